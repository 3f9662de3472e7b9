/*
 * Opens the customer-service screen: a titled layout whose back arrow finishes the activity, with
 * ServiceFragment placed in fl_content.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.ui.fragment.ServiceFragment;

/** The customer-service screen: a title bar over ServiceFragment. */
public class ServiceActivity extends ImmerseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_service);
        ((TextView) findViewById(R.id.tv_titleName)).setText("客服中心");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the earlier fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new ServiceFragment()).commit();
        }
    }
}
