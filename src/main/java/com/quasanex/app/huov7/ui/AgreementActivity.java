/*
 * Shows a fixed layout holding the agreement text. The code only sets the title and makes the back
 * arrow close the screen, with no loading or state involved.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/** The user agreement, opened from AboutActivity like PrivacyActivity. */
public class AgreementActivity extends ImmerseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AgreementActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ((TextView) findViewById(R.id.tv_titleName)).setText("用户协议");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
    }
}
