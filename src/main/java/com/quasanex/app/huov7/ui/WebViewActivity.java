/*
 * Shows a web page in a WebView under a title bar. The title and the URL both come from the extras
 * that start() puts on the intent.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/** A web page (a news article, a banner's link) under a title bar. */
public class WebViewActivity extends ImmerseActivity {

    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.tv_titleName)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        // JavaScript is turned on for every page this screen loads.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed inside the page load in this same WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
