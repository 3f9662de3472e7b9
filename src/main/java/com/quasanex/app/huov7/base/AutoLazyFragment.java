/*
 * Defers building content. onCreateView returns an empty FrameLayout, and createLazy fills it at
 * once if the fragment is already visible, or later when setUserVisibleHint reports it visible.
 * created records whether onCreateViewLazy has run for the current view, so the resume and destroy
 * hooks fire only after it; onDestroyView resets everything so a recreated view goes through the
 * lazy path again.
 */
package com.quasanex.app.huov7.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. The content is built only once the fragment is shown to the user
 * (onCreateViewLazy), so the tabs of a pager load when first opened; onResumeLazy and
 * onDestroyViewLazy follow it. setContentView inflates the layout and binds its views.
 */
public class AutoLazyFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    private FrameLayout container;
    private View contentView;
    private Unbinder unbinder;
    private Bundle savedState;
    private boolean created;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        // Kept for onCreateViewLazy, which may run long after onCreateView has returned.
        savedState = savedInstanceState;
        // True when the fragment is outside a pager or is the current page, so its content is
        // built immediately.
        if (getUserVisibleHint()) {
            createLazy();
        }
        return container;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A non-null container means the view exists; without it onCreateView handles the case
        // later. !created stops the content being built twice when the user swipes back to the
        // tab.
        if (isVisibleToUser && container != null && !created) {
            createLazy();
            // If the tab becomes visible after onResume has already run, this is the only call to
            // the resume hook.
            if (isResumed()) {
                onResumeLazy();
            }
        }
    }

    private void createLazy() {
        created = true;
        onCreateViewLazy(savedState);
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (created) {
            onResumeLazy();
        }
    }

    @Override
    public void onDestroyView() {
        if (created) {
            onDestroyViewLazy();
        }
        // Releases ButterKnife bindings so the destroyed layout's views are not kept.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        created = false;
        contentView = null;
        container = null;
        super.onDestroyView();
    }

    public void setContentView(int layoutResID) {
        // Clears earlier content first; valid only while the view exists, because container is
        // null before onCreateView and after onDestroyView.
        container.removeAllViews();
        contentView = LayoutInflater.from(mContext).inflate(layoutResID, container, false);
        container.addView(contentView);
        unbinder = ButterKnife.bind(this, contentView);
    }

    public View findViewById(int id) {
        // Searches only the inflated content and returns null before setContentView.
        return contentView == null ? null : contentView.findViewById(id);
    }

    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the system does not define the resource.
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
