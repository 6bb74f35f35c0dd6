/*
 * An AppCompatEditText that adds no behaviour of its own, with only the two-argument constructor
 * that layout inflation calls.
 */
package com.lanmemex.video.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The search field of SearchVideoActivity.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
