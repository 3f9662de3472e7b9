/*
 * Hosts three tabbed pages, for new arrivals, reservations and YuYueFragment, in a swipeable pager
 * linked to a SlidingTabLayout. The intent extra "num" picks the starting tab and defaults to 0.
 * ButterKnife.bind runs after setContentView so the bound fields exist before setupUI uses them.
 */
package com.quasanex.app.huov8.ui.newgame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewGameActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager vpKaifu;

    List<Fragment> list;
    /**
     * Titles must stay in the same order and number as list, since getCount uses titles.length
     * while getItem indexes list.
     */
    private String[] titles = {"最新上架", "新游预约", "新游榜单"};
    int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game2);
        ButterKnife.bind(this);
        tvTitleName.setText("新游中心");
        list = new ArrayList<>();
        list.add(new NewArrivalFragment());
        list.add(new NewGameReservationFragment());
        list.add(new YuYueFragment());
        // Read before setupUI, which applies it to the tab layout.
        currentTab = getIntent().getIntExtra("num", 0);
        setupUI();
    }

    private void setupUI() {

        vpKaifu.setCanScroll(true);
        // A limit of 3 keeps the other pages alive while swiping, so none of the three fragments
        // is rebuilt on a tab change.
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
                return titles.length;
            }
        });


        // The pager gets its adapter first; the tab layout is then linked to it and moved to
        // currentTab.
        tablayout.setViewPager(vpKaifu);
        tablayout.setCurrentTab(currentTab);
    }

    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
