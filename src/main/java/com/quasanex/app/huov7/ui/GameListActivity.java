package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.ui.fragment.GameListFragment;

/** A titled game list: the games of a special (specialId) or of a game type (typeId). */
public class GameListActivity extends ImmerseActivity {

    /**
     * type is the GameListFragment list type. The five ints are flags every caller leaves at 0;
     * the list uses none of them.
     */
    public static void start(Context context, String title, int flag1, int flag2, int flag3, int flag4, int flag5,
                             String specialId, String typeId, int type) {
        Intent starter = new Intent(context, GameListActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("specialId", specialId);
        starter.putExtra("typeId", typeId);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list_v8);
        ((TextView) findViewById(R.id.tv_titleName)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            String typeId = getIntent().getStringExtra("typeId");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_game_list, GameListFragment.newInstance(getIntent().getIntExtra("type", 0),
                            typeId == null ? 0 : Integer.parseInt(typeId), getIntent().getStringExtra("specialId")))
                    .commit();
        }
    }
}
