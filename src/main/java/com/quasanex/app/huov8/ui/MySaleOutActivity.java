/*
 * Shows a three-tab pager of sale listings. onCreate inflates and binds the views, then setupUI
 * builds a pager whose adapter creates one SaleOutFragment per title index and links the tab strip
 * to it. start() passes a starting tab index as the "pos" extra, and setupUI reads it last to
 * select that page.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.ui.fragment.SaleOutFragment;

/**
 * 描述:我卖出的
 */
public class MySaleOutActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.sliding_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * The array length sets both the page count and the tab labels. Adding a title adds a page,
     * and each fragment gets its index (0, 1 or 2) as its only input.
     */
    private String[] titles = {"全部", "正在卖出", "已经卖出"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sale_out);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("我卖出的");
            /*适配器*/
            vp.setOffscreenPageLimit(titles.length);
            vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return SaleOutFragment.newInstance(position);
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
            tabLayout.setupWithViewPager(vp);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            // Runs after the adapter exists. For example, start(ctx, 2) opens the third tab, while
            // a launch without the extra falls back to 0 and opens the first.
            vp.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }

    public static void start(Context mContext, int pos) {
        Intent intent = new Intent(mContext, MySaleOutActivity.class);
        intent.putExtra("pos", pos);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.iv_titleLeft)
    public void titleLeft() {
        this.finish();
    }
}
