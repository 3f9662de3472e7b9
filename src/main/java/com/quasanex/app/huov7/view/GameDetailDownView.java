package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;

/**
 * The bar under a game's detail page: downloads the game, shows the progress, and opens the game
 * once installed. The page may instead use it as its booking button (getPbDown, getTvDownStatus).
 */
public class GameDetailDownView extends FrameLayout {
    /** Whether the game of the detail page last shown is installed; commenting requires it. */
    public static boolean isGameInstalled;
    private final ProgressBar pbDown;
    private final TextView tvDownStatus;
    private GameBean gameBean;

    public GameDetailDownView(Context context) {
        this(context, null);
    }

    public GameDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_game_detail_down, this, true);
        pbDown = (ProgressBar) findViewById(R.id.pb_down);
        tvDownStatus = (TextView) findViewById(R.id.tv_down_status);
    }

    public ProgressBar getPbDown() {
        return pbDown;
    }

    public TextView getTvDownStatus() {
        return tvDownStatus;
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        isGameInstalled = false;
    }
}
