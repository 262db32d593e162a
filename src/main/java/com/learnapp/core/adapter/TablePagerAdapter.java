/*
 * Pages through one multiplication table: page p shows tableNumber × (p+1) and its product, for
 * ten pages, with text sized to a tenth of the given screen width in pixels. Each page view is its
 * own key: instantiateItem adds it, isViewFromObject matches it by identity and destroyItem
 * removes it.
 */
package com.learnapp.core.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.*;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

public class TablePagerAdapter extends PagerAdapter {

    public int tableNumber = 1;
    private final Context context;
    private final int screenWidth;

    public TablePagerAdapter(Context context, int screenWidth) {
        this.context = context;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf(position + 1);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        // The text is set once, when the page is made; for tableNumber 7 at position 2 it reads 7
        // × 3 = 21.
        page.setText(tableNumber + " × " + (position + 1) + " = " + tableNumber * (position + 1));
        page.setGravity(Gravity.CENTER);
        page.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 10f);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
