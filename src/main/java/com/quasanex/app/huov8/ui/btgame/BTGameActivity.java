/*
 * Hosts one MainKaifuFragment in the fragment_hello container and keeps a public reference to it.
 * On first creation it adds the fragment in a transaction that is also put on the back stack. On
 * recreation it looks up the restored fragment instead of adding a second copy. Back closes the
 * whole activity.
 */
package com.quasanex.app.huov8.ui.btgame;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.ui.singlegame.MainKaifuFragment;

public class BTGameActivity extends ImmerseActivity {
    public MainKaifuFragment kaifuFragment;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btgame);
        ButterKnife.bind(this);
        FragmentManager fm = getSupportFragmentManager();
        // Adding only when there is no saved state keeps the container from holding two fragments
        // after a rotation.
        if (savedInstanceState == null) {
            kaifuFragment = MainKaifuFragment.newInstance();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fragment_hello, kaifuFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            // Recreated: the fragment manager has already put the fragment back in its container.
            kaifuFragment = (MainKaifuFragment) fm.findFragmentById(R.id.fragment_hello);
        }
    }
    /**
     * Because super is not called, Back never pops the fragment entry; it finishes the activity
     * straight away.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
