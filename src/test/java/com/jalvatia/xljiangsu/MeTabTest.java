/*
 * Exercises the last tab's three entries. The update check shows a dialog for exactly one second
 * and then a toast. Feedback refuses empty text and then finishes. The almanac shows today and a
 * lunar date. Each test starts the app without a lottery server, since none of these need lottery
 * data.
 */
package com.jalvatia.xljiangsu;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvatia.xljiangsu.activity.FeedBackActivity;
import com.jalvatia.xljiangsu.activity.HuangliActivity;
import com.jalvatia.xljiangsu.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private MainActivity main;
    private View page;

    @Before
    public void openMeTab() throws Exception {
        Screens.withoutServer();
        main = Screens.startApp();
        // Tab 6 is the last of MainActivity's fragments, MeFragment.
        page = Screens.openTab(main, 6);
    }

    @Test
    public void updateCheckShowsTheDialogForASecondThenSaysLatest() {
        page.findViewById(R.id.setting).performClick();
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertEquals("连接服务器...", ((TextView) hud.findViewById(R.id.message)).getText().toString());
        // At 999 ms the dialog must still be showing. One more millisecond closes it, which pins
        // the delay at exactly 1000 ms.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertTrue(hud.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(hud.isShowing());
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackAsksForTextThenThanksAndCloses() {
        page.findViewById(R.id.setting1).performClick();
        // The started intent is only recorded, not launched, so the feedback screen is built from
        // it by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        // With the box empty, the user gets a prompt and the screen stays open. Once text is
        // entered, the thanks toast appears and the activity finishes.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望增加开奖提醒");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void almanacShowsTodayAndItsLunarDate() {
        page.findViewById(R.id.setting2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HuangliActivity.class.getName(), intent.getComponent().getClassName());
        HuangliActivity almanac = Robolectric.buildActivity(HuangliActivity.class, intent).setup().get();
        Calendar today = Calendar.getInstance();
        String date = ((TextView) almanac.findViewById(R.id.tv_date)).getText().toString();
        // startsWith, because the weekday follows the day number.
        assertTrue(date, date.startsWith(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月"
                + today.get(Calendar.DAY_OF_MONTH) + "日"));
        String lunar = ((TextView) almanac.findViewById(R.id.tv_lunar)).getText().toString();
        // The pattern requires a stem and a branch before the year mark, and an optional leap
        // mark. It then requires a month name and a two-character day, such as one starting with
        // the early-month, tens or twenties prefix.
        assertTrue(lunar, lunar.matches("[甲乙丙丁戊己庚辛壬癸][子丑寅卯辰巳午未申酉戌亥]年闰?[正二三四五六七八九十冬腊一]+月[初十廿三][一二三四五六七八九十]"));
    }
}
