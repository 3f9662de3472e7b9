/*
 * Shows a web page under a title, both taken from the launching intent: "titleName" gives the
 * header text and "apiName" gives the address, and a back view finishes the activity.
 */
package com.quasanex.app.huov8.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * 查看介绍
 */
public class WelfareActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welfare);
        ButterKnife.bind(this);

        tvTitleName.setText(getIntent().getStringExtra("titleName"));

        // Scripts, DOM storage, zoom and wide viewport are turned on and caching is turned off, so
        // each visit loads the page from the network.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);

        geturl();
    }

    private void geturl(){

        // The "apiName" extra is used directly as the page address.
        webView.loadUrl(getIntent().getStringExtra("apiName"));

    }


    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
