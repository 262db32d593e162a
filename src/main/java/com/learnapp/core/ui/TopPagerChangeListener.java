/*
 * Turns a selected top-pager position into a table number, so position 11 gives table 12, and then
 * has the activity rebuild its pager.
 */
package com.learnapp.core.ui;

import androidx.viewpager.widget.ViewPager;

import com.syrenex.learnMath.ui.LearnTableActivity;

public class TopPagerChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final LearnTableActivity activity;

    public TopPagerChangeListener(LearnTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tableNumber = position + 1;
        activity.setupPager();
    }
}
