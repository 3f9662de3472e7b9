/*
 * Shows a points-shop goods page in a WebView and lets that page start an exchange through a
 * JavaScript bridge. On creation it reads the goods name, points and title from the intent, sets
 * up the WebView, then requests the goods detail. The response supplies the page URL, whose host
 * is remembered, and a default address. When the page calls orderit(), the call goes ahead only if
 * the page now showing was started from that remembered host. A dialog then collects an address
 * and posts the buy request. The host fields are volatile because the bridge method reads them off
 * the UI thread.
 */
package com.quasanex.app.huov8.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.ui.jifen.AddressActivity;
import com.quasanex.app.huov8.ui.newgame.GeiGoodsDialog;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

public class WelfareActivity1 extends ImmerseActivity {




    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.webView)
    WebView webView; int id; String address = "";
    String goodsname;
    String jifen;
    /**
     * Host of the URL returned by the detail request; while it is null, orderit() does nothing.
     */
    private volatile String detailHost;
    /**
     * Host of the page most recently started in the WebView, rewritten on every navigation.
     */
    private volatile String currentHost;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);
        ButterKnife.bind(this);
        id=getIntent().getIntExtra("id",0);
        goodsname=getIntent().getStringExtra("goodsname");
        jifen=getIntent().getStringExtra("jifen");
        tvTitleName.setText(getIntent().getStringExtra("titleName"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);//清除缓存设置不可用，这里设置应用缓存bu可用
        // With LOAD_NO_CACHE every load goes to the network, so the page always reflects current
        // stock and points.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);
        // the page calls orderit() through the "huosdk" JavaScript object
        webView.addJavascriptInterface(this,"huosdk");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded at page start so orderit() checks the page actually on screen; a null
                // URL gives a null host, which never matches.
                currentHost = url == null ? null : Uri.parse(url).getHost();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL is left to the WebView's default handling.
                if (url == null) return false;

                // Each non-null link is loaded in this same WebView and reported as handled, so
                // browsing stays inside the activity; if loadUrl throws, false hands the URL back
                // to the WebView.
                try {
                    view.loadUrl(url);
                    return true;
                } catch (Exception e) { }
                return false;
            }


            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
            }
        });
        // Called after the client is installed, so the detail page's own start is tracked in
        // currentHost.
        geturl();

    }

    @JavascriptInterface  //仍然必不可少
    public void orderit() {
        // Copied once so the null test and the comparison see the same value. The comparison
        // ignores case: if the detail URL had host A and the page has since moved to host B, the
        // call is dropped.
        String host = detailHost;
        if (host == null || !host.equalsIgnoreCase(currentHost)) {
            return;
        }
        // The bridge calls in on the WebView's own thread; the dialog is made and shown on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new GeiGoodsDialog(WelfareActivity1.this, goodsname,jifen, address)
                        .setListener(new GeiGoodsDialog.IListener() {
                            @Override
                            public void success(String enteredAddress) {
                                // The buy request sends the goods id from the intent, the address
                                // typed in the dialog, and the name and phone saved through
                                // AddressActivity, each defaulting to "".
                                HttpParams params = AppApi.getCommonHttpParams("jifen/goods/buy");
                                params.put("id", getIntent().getIntExtra("id", 0));
                                params.put("address", enteredAddress);
                                params.put("name", AddressActivity.SPGetString(WelfareActivity1.this, "name", ""));
                                params.put("tel", AddressActivity.SPGetString(WelfareActivity1.this, "phone", ""));
                                NetRequest.with(this).setParams(params).setShowDialog(true).execute(AppApi.getUrl("jifen/goods/buy"), new HttpJsonCallBackDialog<JSONObject>() {
                                    @Override
                                    public void onDataSuccess(JSONObject data) {
                                        // Only codes 200 and 203 give feedback: 200 shows a fixed
                                        // success toast and 203 shows the server's msg. Any other
                                        // code shows nothing.
                                        if (data.getInteger("code") == 200) {
                                            T.show(WelfareActivity1.this, "兑换成功");

                                        }else if (data.getInteger("code") == 203){
                                            T.show(WelfareActivity1.this, data.getString("msg"));
                                        }

                                    }
                                });
                            }
                        })
                        .show();
            }
        });


    }


    /**
     * Fetches the goods detail for the intent's id and loads its "html" URL into the WebView.
     */
    private void geturl() {

        HttpParams params = AppApi.getCommonHttpParams("jifen/goods/detail");
        params.put("id", getIntent().getIntExtra("id", 0));
        NetRequest.with(this).setParams(params).setShowDialog(true).execute(AppApi.getUrl("jifen/goods/detail"), new HttpJsonCallBackDialog<JSONObject>() {
            @Override
            public void onDataSuccess(JSONObject data) {
                // A null response leaves the page blank and detailHost null, so the bridge stays
                // disabled.
                if (data != null) {
                    String html = data.getJSONObject("data").getString("html");
                    // Set before loadUrl so the reference host is already known when the page can
                    // first call orderit(); a null URL leaves it null.
                    detailHost = html == null ? null : Uri.parse(html).getHost();
                    webView.loadUrl(html);

                    address = data.getJSONObject("data").getString("address");
                }
            }
        });


    }

    /**
     * The title bar's back arrow closes the activity.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
