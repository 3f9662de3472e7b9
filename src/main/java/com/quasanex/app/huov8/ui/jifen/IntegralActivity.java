/*
 * Points mall screen with two tabs, one for each fragment, plus a title bar. onCreate binds the
 * views, sets the titles, creates both fragments once, and wires the right title to
 * DuiHuanActivity before setupUI connects the pager and tab strip. The back icon closes the
 * screen.
 */
package com.quasanex.app.huov8.ui.jifen;

import android.content.Intent;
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
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

// 积分商城
public class IntegralActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager viewPager;
    List<Fragment> list;
    private String[] titles = {"实物商品", "虚拟商品"};
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        // Binding has to follow setContentView so the annotated views exist in the window.
        ButterKnife.bind(this);
        tvTitleName.setText("积分商城");
        tvTitleRight.setText("兑换记录");
        tvTitleRight.setVisibility(View.VISIBLE);
        // The list must be filled before setupUI, because the pager adapter's getItem reads from
        // it.
        list = new ArrayList<>();
        list.add(new Integral1Fragment());
        list.add(new Integral2Fragment());
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IntegralActivity.this, DuiHuanActivity.class);
                startActivity(intent);
            }
        });
        setupUI();
    }

    private void setupUI() {
        viewPager.setCanScroll(true);
        // With only two pages, a limit of 3 keeps both fragments attached, so switching tabs does
        // not tear either one down.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built in onCreate instead of creating new ones.
                return list.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                // Fixed at 2 to match both titles and list, so a new tab must be added in all
                // three places.
                return 2;
            }

        });
        // Must run after the adapter is set, since the tab labels come from getPageTitle.
        tablayout.setViewPager(viewPager);

    }


    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
