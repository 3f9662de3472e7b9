/*
 * Hosts a DealFragment full screen: onCreate inflates the layout and places a new DealFragment in
 * its fl container, and start() launches the screen with no extras.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.ui.fragment.DealFragment;

public class DealActivity extends ImmerseActivity {
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        // replace() removes any fragment already in the container, such as one restored after
        // recreation, leaving only the new DealFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl,new DealFragment())
                .commit();
    }


    public static void start(Context context){
        Intent intent = new Intent(context,DealActivity.class);
        context.startActivity(intent);
    }
}
