/*
 * A Toolbar whose titles go to its own centered, wrap-content TextView, because the override of
 * setTitle(CharSequence) bypasses the built-in title.
 */
package com.syrenex.learnMath.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class CenteredToolbar extends Toolbar {

    private final TextView titleView;

    public CenteredToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
