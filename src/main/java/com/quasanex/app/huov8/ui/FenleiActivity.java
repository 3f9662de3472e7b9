/*
 * Category screen that sets its own title text and, on a first launch only, adds
 * GameFirstClassifyFragment to fl_content; the back arrow closes it.
 */
package com.quasanex.app.huov8.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.GameFirstClassifyFragment;

/**
 * Category screen titled "网游分类": the online game types (GameFirstClassifyFragment) and a back button.
 */
public class FenleiActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenlei);
        ButterKnife.bind(this);
        tvTitleName.setText("网游分类");
        // After recreation the fragment manager restores the fragment already added, so adding
        // again would stack a second copy in fl_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new GameFirstClassifyFragment(2)).commit();
        }
    }

    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
