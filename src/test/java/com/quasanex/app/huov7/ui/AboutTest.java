/*
 * Walks the about page, the user agreement and the privacy policy, checking their titles and
 * texts. Each page is built through next from the intent the previous page started, so a click
 * that opens the wrong activity fails at the class-name check rather than later.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quasanex.app.huov7.ui.MineTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /**
     * getNextStartedActivity returns null when nothing was started, so the class-name check throws
     * in that case too; passing the intent to buildActivity hands the page its extras.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreement() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineTabTest.openMineTab(main);
        main.findViewById(R.id.ll_about).performClick();
        AboutActivity about = next(main, AboutActivity.class);

        assertEquals("关于我们", text(about.getWindow().getDecorView(), R.id.tv_titleName));
        assertEquals("1.0.0", text(about.getWindow().getDecorView(), R.id.text_version));
        about.findViewById(R.id.lay_agreement).performClick();
        AgreementActivity agreement = next(about, AgreementActivity.class);
        assertEquals("用户协议", text(agreement.getWindow().getDecorView(), R.id.tv_titleName));
        assertTrue(text(agreement.getWindow().getDecorView(), R.id.text_agreement).contains("用户行为规范"));
    }

    @Test
    public void privacyPolicyShowsTenParagraphsWithDarkHeadings() {
        // Built without an intent, since setup needs no extras for this page.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.lay_privacy).performClick();
        PrivacyActivity privacy = next(about, PrivacyActivity.class);

        assertEquals("隐私政策", text(privacy.getWindow().getDecorView(), R.id.tv_titleName));
        Spanned first = (Spanned) ((TextView) privacy.findViewById(R.id.text_1)).getText();
        // Takes the first foreground-color span the text reports; the array index throws if the
        // paragraph carries no such span.
        ForegroundColorSpan heading = first.getSpans(0, first.length(), ForegroundColorSpan.class)[0];
        assertEquals("设备权限调用", first.subSequence(first.getSpanStart(heading), first.getSpanEnd(heading)).toString());
        // parseColor adds full alpha, so #333333 compares as 0xFF333333.
        assertEquals(Color.parseColor("#333333"), heading.getForegroundColor());
        assertTrue(text(privacy.getWindow().getDecorView(), R.id.text_10).contains("读取您手机安装的应用"));

        // The title bar's back icon finishes the page, which isFinishing reports at once.
        privacy.findViewById(R.id.iv_titleLeft).performClick();
        assertTrue(privacy.isFinishing());
    }
}
