/*
 * Shows two KaifuTypeFragment pages, built with 0 and 1, under swipeable tabs titled from titles,
 * with a title-bar back view that finishes the activity.
 */
package com.quasanex.app.huov8.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov8.ui.fragment.KaifuTypeFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class TestGameActivity extends AppCompatActivity {


    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_hot)
    SViewPager vpHot;

    /**
     * Tab titles by position; getCount uses this array's length, so it must match the size of
     * list.
     */
    private String[] titles = {"开测", "开服"};
    List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game);
        ButterKnife.bind(this);
        // The fragments are created before setupUI because the pager adapter reads list.
        list = new ArrayList<>();
        list.add(KaifuTypeFragment.newInstance(0));
        list.add(KaifuTypeFragment.newInstance(1));

        setupUI();
    }

    private void setupUI(){
        vpHot.setCanScroll(true);
        // A limit of 3 is more than the two pages, so both pages stay loaded once they have been
        // created.
        vpHot.setOffscreenPageLimit(3);
        vpHot.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

        });
        // setViewPager reads the pager's adapter and its page titles, so it must come after
        // setAdapter.
        tabLayout.setViewPager(vpHot);
    }


    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
