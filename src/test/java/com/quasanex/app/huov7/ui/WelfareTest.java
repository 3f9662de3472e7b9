/*
 * Opens the red-packet hub as a logged-in user and taps its rules link (R.id.gz). The
 * WelfareActivity it starts must show the rules title and load the redpack rules path from
 * AppApi.getUrl in a WebView with JavaScript enabled. Tapping the title bar's back icon must
 * finish it.
 */
package com.quasanex.app.huov7.ui;

import android.webkit.WebView;
import android.widget.TextView;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.ui.WelfareActivity;
import com.quasanex.app.huov8.ui.hongbao.RedEnvelopesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelfareTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    @Test
    public void theRedPacketRulesLinkShowsItsPageUnderItsTitle() {
        backend.loginAs("test001");
        RedEnvelopesActivity hub = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
        hub.findViewById(R.id.gz).performClick();
        WelfareActivity rules = Robolectric.buildActivity(WelfareActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();

        assertEquals("红包开启规则", ((TextView) rules.findViewById(R.id.tv_titleName)).getText().toString());
        WebView page = rules.findViewById(R.id.webView);
        // Comparing against AppApi.getUrl makes the expected URL follow whatever base address the
        // app builds, rather than a fixed one.
        assertEquals(AppApi.getUrl("ruledisplay/redpack"), shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        rules.findViewById(R.id.iv_titleLeft).performClick();
        assertTrue(rules.isFinishing());
    }
}
