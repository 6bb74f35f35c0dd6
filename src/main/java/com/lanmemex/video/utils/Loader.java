package com.lanmemex.video.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinning progress bar in the middle of a layer that covers the screen while something loads.
 */
public class Loader extends FrameLayout {

    public Loader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
