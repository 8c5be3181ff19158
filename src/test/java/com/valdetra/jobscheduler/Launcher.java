/*
 * Boots the app under Robolectric and finds the launcher activity through the package manager's
 * launch intent. It drives that activity through setup, then prints its title, the adapter's song
 * count and each laid-out row's text.
 */
package com.valdetra.jobscheduler;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as Android does: App from the manifest, then the launcher
 * activity. It prints the song rows that the main screen shows and asserts nothing, so it stays out
 * of the test run; README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolving the class by name from the launch intent follows whichever activity the
        // manifest marks as launcher, and asSubclass fails fast if it is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        System.out.println(activity.getTitle() + ": " + list.getAdapter().getItemCount() + " songs");
        // Only children currently laid out are printed, which can be fewer than the item count.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println((i + 1) + ". " + ((TextView) list.getChildAt(i)).getText().toString().trim());
        }
    }
}
