/*
 * Shows activity_popactivity in a window resized to 80% of the screen width and 70% of its height.
 */
package com.valdetra.jobscheduler;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

public class Popactivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popactivity);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        Window window = getWindow();
        // The products are truncated to int, e.g. a 1080 by 1920 pixel screen gives a window of
        // 864 by 1344.
        window.setLayout((int)(width * 0.8),(int)(height * 0.7));

    }
}
