/*
 * Shows an about screen with a fixed title and the app's version name, and routes taps on the back
 * icon, the agreement row and the privacy row. onCreate inflates the layout, binds the annotated
 * fields through ButterKnife, then fills the text views. The static start method opens this screen
 * from any Context.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.liang530.utils.BaseAppUtil;

public class AboutActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.text_version)
    TextView tvVersion;
    @BindView(R.id.lay_agreement)
    LinearLayout agreementLay;
    @BindView(R.id.lay_privacy)
    LinearLayout privacyLay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView so the bound ids exist in the inflated layout, and must
        // precede initViews, which dereferences fields that stay null until binding.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitleName.setText("关于我们");
        tvVersion.setText(BaseAppUtil.getVersionName());
    }

    @OnClick({R.id.iv_titleLeft, R.id.lay_agreement, R.id.lay_privacy})
    public void onClick(View view) {
        // Any other id falls through with no action.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.lay_agreement:
                AgreementActivity.start(this);
                break;
            case R.id.lay_privacy:
                PrivacyActivity.start(this);
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }
}
