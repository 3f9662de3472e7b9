/*
 * Hosts two swipeable tabs of game lists, titled from titles, under a header whose text comes from
 * the "name" intent extra. The "ids" extra, 0 when absent, is stored before setupUI runs. It is
 * then handed to each page's GameListFragment1 together with that page's position.
 */
package com.quasanex.app.huov8.ui.singlegame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.ui.fragment.GameListFragment1;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class BigSingleGameActivity extends ImmerseActivity{

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_hot)
    SViewPager vpHot;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    int id;


    private String[] titles = {"最新","热门"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_single_game);
        ButterKnife.bind(this);
        tv_titleName.setText(getIntent().getStringExtra("name"));
        id=getIntent().getIntExtra("ids",0);
        setupUI();
    }

    private void setupUI() {

        vpHot.setCanScroll(true);                            //可以左右滑
        // With only two pages, a limit of 3 keeps both fragments alive when switching tabs.
        vpHot.setOffscreenPageLimit(3);
        vpHot.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // getItem is called only when no fragment exists yet for the position. The
                // position, 0 or 1, is passed along with the shared id.
                return GameListFragment1.newInstance(position,id);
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
        // The tab strip is attached after the adapter is set, because it reads the page count and
        // titles from the adapter.
        tabLayout.setViewPager(vpHot);
    }

    @OnClick({R.id.iv_titleLeft})
    public  void onClick(View view){
        switch (view.getId()){
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }
}
