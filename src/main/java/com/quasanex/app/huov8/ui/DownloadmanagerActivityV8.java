/*
 * App-management screen with two swipeable tabs, each a DownloadGameListFragment: index 0 lists
 * downloading tasks and index 1 installed ones, titled in the same order by titleNames. VpAdapter
 * joins the fragments and titles to the pager, and the SlidingTabLayout is tied to the pager last.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class DownloadmanagerActivityV8 extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.vp)
    SViewPager vp;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Must match fragmentList in order and length: position 0 is the downloading tab and position
     * 1 the installed tab.
     */
    private String[] titleNames = {"下载中","已安装"};
    private VpAdapter vpAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_v8);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("应用管理");

        //初始化Fragment
        vp.setCanScroll(true);
        vp.setCurrentItem(0);
        fragmentList.add(DownloadGameListFragment.newInstance(DownloadGameListFragment.DOWNLOADING));
        fragmentList.add(DownloadGameListFragment.newInstance(DownloadGameListFragment.INSTALLED));
        vpAdapter = new VpAdapter(getSupportFragmentManager(), fragmentList, titleNames);
        vp.setAdapter(vpAdapter);
        // Bound after setAdapter so the tab strip reads pages and titles from an adapter that is
        // already in place.
        tablayout.setViewPager(vp);
    }


    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        }
    }

    public static void start(Context context){
        Intent intent = new Intent(context,DownloadmanagerActivityV8.class);
        context.startActivity(intent);
    }
}
