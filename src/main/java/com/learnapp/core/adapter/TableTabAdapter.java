/*
 * Reuses the page building of TablePagerAdapter to make twenty tappable number tabs, and each tab
 * reports its table number to a TableListener.
 */
package com.learnapp.core.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

// The strip of table numbers 1 to 20, tabCount of them in view, on the pages of a TablePagerAdapter.
public class TableTabAdapter extends TablePagerAdapter {

    public interface TableListener {
        void onTableSelect(int table);
    }

    private final int tabCount;
    private final TableListener listener;

    public TableTabAdapter(Context context, int tabCount, TableListener listener) {
        // A width of 0 makes the inherited pixel text size 0, which instantiateItem then replaces
        // with 20.
        super(context, 0);
        this.tabCount = tabCount;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return 20;
    }

    @Override
    public float getPageWidth(int position) {
        // With tabCount 5, each tab takes 0.2 of the pager's width.
        return 1f / tabCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView tab = (TextView) super.instantiateItem(container, position);
        // Overwrites the product text set by the parent; the tab at position 6 reads 7 and selects
        // table 7.
        tab.setText(String.valueOf(position + 1));
        tab.setTextSize(20);
        tab.setOnClickListener(view -> listener.onTableSelect(position + 1));
        return tab;
    }
}
