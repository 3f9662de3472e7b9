/*
 * Hosts two tabbed pages, HongBaoFragment and TuiGuangFragment, in a swipeable SViewPager headed
 * by a SlidingTabLayout. onCreate builds the fragment list before setupUI, because the pager
 * adapter reads from it. Selecting a page hides any open soft keyboard. The header taps either
 * close the screen or open ShareMoneyActivity or GetGoldActivity.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopesActivity extends ImmerseActivity {
    /**
     * Indexed by pager position, so the order must match that of list.
     */
    private String[] titles = {"分享开红包", "推广赚金币"};
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    @BindView(R.id.vp_kaifu)
    SViewPager vpKaifu;

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    /**
     * Filled in onCreate before setupUI; getItem reads it by position.
     */
    List<Fragment> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelopes);
        setIsSwipeBackHelper(false);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        list.add(new HongBaoFragment());
        list.add(new TuiGuangFragment());
        setupUI();
    }

    private void setupUI() {
        vpKaifu.setCanScroll(true);
        // A limit of 3 is above the 2 pages, so once created, neither fragment is torn down while
        // swiping.
        vpKaifu.setOffscreenPageLimit(3);
        vpKaifu.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                // Fixed at 2; it must not exceed the sizes of list and titles, or getItem and
                // getPageTitle would index past their ends.
                return 2;
            }
        });

        // Follows setAdapter, because the tab layout takes its tab count and titles from the
        // adapter.
        tablayout.setViewPager(vpKaifu);
        vpKaifu.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each tab change drops the keyboard that a text field on the previous page may
                // have opened.
                hideKeyboard();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    /**
     * The back icon and the title text both close the screen; syxq and getgold each start a new
     * activity over this one.
     */
    @OnClick({R.id.iv_titleLeft,R.id.tv_titleName,R.id.syxq,R.id.getgold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleName:
                finish();
                break;
            case R.id.syxq:
                startActivity(new Intent(mContext,ShareMoneyActivity.class));
                break;
            case R.id.getgold:
                startActivity(new Intent(mContext,GetGoldActivity.class));
                break;
        }
    }
    /**
     * Acts only when the input method is active and a focused view with a window token exists.
     * HIDE_NOT_ALWAYS leaves a keyboard up if it was shown with SHOW_FORCED.
     */
    private void hideKeyboard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
