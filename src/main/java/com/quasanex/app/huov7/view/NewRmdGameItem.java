/*
 * Built in code from a context alone. setGameBean fills the icon and name and makes the whole tile
 * open the game's detail page by its game id.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;

/** A game tile: icon over name, for the grids and strips of the home page. */
public class NewRmdGameItem extends LinearLayout {
    private final ImageView ivGameImg;
    private final TextView tvGameName;

    public NewRmdGameItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The layout is attached into this vertical, horizontally centred LinearLayout, so the two
        // views looked up next are found inside it.
        LayoutInflater.from(context).inflate(R.layout.view_new_rmd_game_item, this, true);
        ivGameImg = findViewById(R.id.iv_game_img);
        tvGameName = findViewById(R.id.tv_game_name);
    }

    public void setGameBean(final GameBean gameBean) {
        GlideDisplay.display(ivGameImg, gameBean.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(gameBean.getGamename());
        // Each call replaces the click listener, and the lambda keeps the GameBean passed in.
        setOnClickListener(v -> GameDetailV8Activity.start(getContext(), gameBean.getGameid()));
    }
}
