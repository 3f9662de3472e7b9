/*
 * Shows two earnings pages, ShareMoneyFragment1 and ShareMoneyFragment2, in a swipeable SViewPager
 * with a SlidingTabLayout above it; the back icon closes the screen.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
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

public class ShareMoneyActivity extends ImmerseActivity {
    /**
     * Tab titles by pager position, in the same order as list.
     */
    private String[] titles = {"分享收益", "推广收益"};
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    @BindView(R.id.vp_kaifu)
    SViewPager vpKaifu;

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    List<Fragment> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharemoney);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        // The fragments are added before setupUI, since the adapter's getItem reads list.
        list.add(new ShareMoneyFragment1());
        list.add(new ShareMoneyFragment2());
        setupUI();
    }

    private void setupUI() {
        vpKaifu.setCanScroll(true);
        // With only 2 pages, a limit of 3 keeps both fragments alive.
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
                // Hard-coded to 2, matching the sizes of list and titles.
                return 2;
            }
        });

        // Must run after setAdapter so the tabs can read the count and titles.
        tablayout.setViewPager(vpKaifu);
    }
    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked(View view) {
        // Only iv_titleLeft is bound to this handler, so the single case covers every tap it gets.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }
}
