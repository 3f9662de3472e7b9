/*
 * Hosts the red-packet screens in a two-page pager: HongBaoFragment1 is at position 0 and
 * HongBaoFragment2 at 1. The pages are created when the lazy view is built and are served by an
 * adapter backed by this fragment's child fragment manager.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.BindView;

import cn.youngkaaa.yviewpager.YFragmentPagerAdapter;
import cn.youngkaaa.yviewpager.YViewPager;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class HongBaoFragment extends AutoLazyFragment{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.viewpager)
    YViewPager viewPager;
    List<Fragment> mFragments;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hongbao);
        mFragments = new ArrayList<>();
        mFragments.add(new HongBaoFragment1());
        mFragments.add(new HongBaoFragment2());
        // The child manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
    }

    class FragmentAdapter extends YFragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 2 and must match the size of mFragments, or getItem would index past the
            // list.
            return 2;
        }
    }

}
