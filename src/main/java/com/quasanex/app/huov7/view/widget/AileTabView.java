/*
 * Keeps a row of equal-width text tabs in step with a ViewPager. setViewPager builds one TextView
 * per title, each jumping to its own index when clicked, and registers this view for page changes.
 * onPageSelected colours the child at the selected index and resets the others; the scroll
 * callbacks do nothing.
 */
package com.quasanex.app.huov7.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

import java.util.List;

/**
 * The bottom tab bar of the main screen: one title per page of the pager; tapping a title opens
 * its page and the current page's title is highlighted.
 */
public class AileTabView extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Set by setViewPager and read by the tab click handlers.
     */
    private ViewPager viewPager;

    public AileTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager, List<String> titles) {
        viewPager = pager;
        // Earlier tabs are removed, so calling again rebuilds the row instead of appending to it.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is captured per tab, and false switches the page without a smooth
                    // scroll.
                    viewPager.setCurrentItem(index, false);
                }
            });
            // Width 0 with weight 1 splits the row evenly, so four titles get a quarter of the
            // width each.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.addOnPageChangeListener(this);
        // Colours the tabs for the current page right away; the listener only reacts to later
        // selections.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        // Casts every child to TextView, which holds because setViewPager is the only place that
        // adds them.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    i == position ? R.color.bg_blue : R.color.text_black));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
