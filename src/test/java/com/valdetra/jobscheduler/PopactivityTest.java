/*
 * Checks that Popactivity opens as a floating window sized to 80% of the screen width and 70% of
 * its height, with the expected sizes truncated to int the same way.
 */
package com.valdetra.jobscheduler;

import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PopactivityTest {

    @Test
    public void opensAsAPopUpOf80By70PercentOfTheScreen() {
        Popactivity activity = Robolectric.setupActivity(Popactivity.class);
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams window = activity.getWindow().getAttributes();

        assertTrue(activity.getWindow().isFloating());
        assertEquals((int) (screen.widthPixels * 0.8), window.width);
        assertEquals((int) (screen.heightPixels * 0.7), window.height);
    }

    @After
    public void tearDown() {
        // Starting the activity also starts the app, which adds songs to the static list, so the
        // list is cleared to keep other tests' counts right.
        SongInfo._songs.clear();
    }
}
