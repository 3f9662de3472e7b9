/*
 * Hosts a GiftListFragment under a title bar whose back arrow closes the screen. The fragment is
 * created with a null argument and does all of the loading itself.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.GiftListFragment;

/** The gift centre (home shortcut 福利): the gifts of every game. */
public class FuliGiftActivity extends ImmerseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FuliGiftActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuli_gift);
        ((TextView) findViewById(R.id.tv_titleName)).setText("礼包中心");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the one already added, and adding again would stack a second list in fl_gift_list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_gift_list, GiftListFragment.newInstance(null))
                    .commit();
        }
    }
}
