/*
 * Runs in three steps. start packs url, title and an optional id into the Intent; onCreate posts
 * them and loads the answer into a script-enabled WebView; then the page's script ends the flow
 * through payResult.
 */
package com.quasanex.app.huov7.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.game.sdk.log.T;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.ui.PayResultActivity;

/**
 * The web pay page: posts the member's params (and the item id, when one is given) to the url and
 * shows the page the backend answers. The page hands the order it created back through the
 * "huosdk" JavaScript object: payResult(orderId) opens PayResultActivity for that order.
 */
public class ChargeActivityForWap extends ImmerseActivity {
    private WebView webView;

    /**
     * A null id leaves the extra out entirely, and onCreate detects that with hasExtra. For
     * example, id 7 is posted as id=7.
     */
    public static void start(Context context, String url, String title, Integer id) {
        Intent intent = new Intent(context, ChargeActivityForWap.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (id != null) {
            intent.putExtra("id", id.intValue());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_for_wap);
        ((TextView) findViewById(R.id.tv_titleName)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        webView = findViewById(R.id.webView);
        // JavaScript must be on for the page's script to reach huosdk.payResult.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "huosdk");
        final String url = getIntent().getStringExtra("url");
        // The common params are built for this url first and id is added after, so the post
        // carries both.
        HttpParams params = AppApi.getCommonHttpParams(url);
        if (getIntent().hasExtra("id")) {
            params.put("id", getIntent().getIntExtra("id", 0));
        }
        RxVolley.post(url, params, new HttpCallback() {
            @Override
            public void onSuccess(String page) {
                // Passing url as the base URL makes the page's relative links and scripts resolve
                // against the pay url.
                webView.loadDataWithBaseURL(url, page, "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String body) {
                // On failure nothing is loaded, so the WebView stays empty and the user can only
                // go back.
                T.show(mContext, "网络连接失败，请稍后重试");
            }
        });
    }

    @JavascriptInterface
    public void payResult(String orderId) {
        startActivity(new Intent(this, PayResultActivity.class).putExtra("orderId", orderId));
        finish();
    }
}
