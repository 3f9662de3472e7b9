/*
 * showLoading and showFail both go through show, which makes the view visible and leaves exactly
 * one of its two centred children showing. showSuccess hides the whole view. A tap on the failure
 * text switches back to loading before calling the listener, so the caller only reloads and then
 * calls showSuccess or showFail. A new view starts in the loading state.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * Covers a screen while its data loads: a spinner while loading, a tap-to-retry text after a
 * failure, and nothing (gone) once the data is shown.
 */
public class LoadStatusView extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView failText;
    /**
     * Optional; a tap on the failure text works without it but only shows the spinner.
     */
    private OnLoadRefreshListener onLoadRefreshListener;

    public interface OnLoadRefreshListener {
        void onLoadRefresh();
    }

    public LoadStatusView(Context context) {
        this(context, null);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so taps land on this view instead of on the views it covers while shown.
        setClickable(true);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        failText = new TextView(context);
        failText.setText(R.string.commons_load_fail);
        failText.setGravity(Gravity.CENTER);
        addView(failText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        failText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches first, which hides the text so a second tap cannot fire before the
                // reload finishes.
                showLoading();
                if (onLoadRefreshListener != null) {
                    onLoadRefreshListener.onLoadRefresh();
                }
            }
        });
        // A freshly built view shows the spinner.
        showLoading();
    }

    public void setOnLoadRefreshListener(OnLoadRefreshListener onLoadRefreshListener) {
        this.onLoadRefreshListener = onLoadRefreshListener;
    }

    public void showLoading() {
        show(true);
    }

    public void showFail() {
        show(false);
    }

    /**
     * Only the container is hidden; its children keep their last visibility until the next show
     * call.
     */
    public void showSuccess() {
        setVisibility(GONE);
    }

    private void show(boolean loading) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        failText.setVisibility(loading ? GONE : VISIBLE);
    }
}
