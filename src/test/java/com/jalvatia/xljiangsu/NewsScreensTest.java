/*
 * Robolectric tests that drive MainActivity the way a user would, through the Screens helpers:
 * pick a tab by its radio-button position, tap a list row or banner, then check the Intent that
 * was started and what VideoActivity shows for it. Before each test, HTTP is sent through a closed
 * local port, so no request gets an answer. Every list count and row text checked here therefore
 * has to appear without any network reply. openTab finds each tab's page through the fragment
 * tagged "tab" plus its index, so these constants must match the order of the tab radio buttons.
 */
package com.jalvatia.xljiangsu;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvatia.xljiangsu.activity.MainActivity;
import com.jalvatia.xljiangsu.activity.VideoActivity;
import com.jalvatia.xljiangsu.widget.ImageCycleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {
    /**
     * These are positions in the tab RadioGroup, and 0 is the first tab, labelled 彩种. The seventh
     * tab, at index 6, is never opened by these tests.
     */
    private static final int NEWS = 1, FOOTBALL = 2, RULES = 3, BASKETBALL = 4, SERVICE = 5;

    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        // withoutServer has to run before startApp. The activity may send requests while it is
        // being set up, and they would not go through the closed port if the proxy were set
        // afterwards.
        Screens.withoutServer();
        main = Screens.startApp();
    }

    /**
     * getChildAt counts the row views the list has laid out, not adapter items. So row is a
     * position on screen, and it matches the adapter position only while the list is scrolled to
     * the top.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void startsOnTheFirstOfSevenTabsAndEachPageKeepsItsRows() {
        RadioGroup tabs = main.findViewById(R.id.tabs);
        assertEquals(7, tabs.getChildCount());
        assertEquals("彩种", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
        // The refresh layout is visible only while tab 0's page is the one shown. The loop below
        // checks that it is hidden on every other tab.
        assertTrue(main.findViewById(R.id.refreshLayout).isShown());
        // These are expected row counts indexed by tab constant, so rows[RULES] is 6. Index 0 is a
        // placeholder because the loop starts at NEWS.
        int[] rows = {0, 5, 5, 6, 5};
        // The second round goes back to pages that were already filled. It checks they keep the
        // same row count and do not lose rows or add duplicates.
        for (int round = 0; round < 2; round++) {
            for (int tab = NEWS; tab <= BASKETBALL; tab++) {
                View page = Screens.openTab(main, tab);
                assertTrue(page.isShown());
                assertFalse(main.findViewById(R.id.refreshLayout).isShown());
                assertEquals(rows[tab], ((ListView) page.findViewById(R.id.newslsv)).getChildCount());
            }
        }
        // Going back to tab 0 shows its page again after the other pages.
        assertTrue(Screens.openTab(main, 0).isShown());
    }

    @Test
    public void rulesListsItsSixEntriesAndOpensTheTappedOne() {
        ListView list = Screens.openTab(main, RULES).findViewById(R.id.newslsv);
        String[] titles = {"斗地主游戏规则", "锄大地游戏规则", "《中国象棋》玩法规则", "《中国象棋》对局规定",
                "《中国象棋》比赛通则", "《中国象棋》比赛组织"};
        for (int row = 0; row < titles.length; row++) {
            assertEquals(titles[row], text(list, row, R.id.tv_raise));
        }
        // tapRow returns the next Intent the activity started, or null if the tap started nothing.
        // The later calls on it would then fail with a NullPointerException rather than a clear
        // assertion.
        Intent intent = Screens.tapRow(main, list, 1);
        // The article screen gets its data as the string extras title1, info and urli.
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("锄大地游戏规则", intent.getStringExtra("title1"));
        assertTrue(intent.getStringExtra("info").contains("同花顺：每张牌的花色都相同的顺称为同花顺。"));
        assertTrue(intent.getStringExtra("urli").startsWith("https://timgsa.baidu.com/timg?image"));
    }

    @Test
    public void bannerOpensQqChatOnlyWhenQqIsInstalled() {
        // With no QQ package present, a banner tap on either page shows a toast and starts no
        // activity.
        for (int tab : new int[]{RULES, BASKETBALL}) {
            ImageCycleView banner = Screens.openTab(main, tab).findViewById(R.id.icv_topView);
            banner.getCurrentView().performClick();
            assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // This registers a package named com.tencent.mobileqq, with its applicationInfo filled in,
        // in Robolectric's shadow package manager. The second loop expects that to make the app's
        // installed check succeed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(main.getPackageManager()).installPackage(qq);
        for (int tab : new int[]{RULES, BASKETBALL}) {
            ImageCycleView banner = Screens.openTab(main, tab).findViewById(R.id.icv_topView);
            banner.getCurrentView().performClick();
            Intent chat = shadowOf(main).getNextStartedActivity();
            // The chat opens as an ACTION_VIEW intent on an mqqwpa URI, not by naming a component.
            assertEquals(Intent.ACTION_VIEW, chat.getAction());
            assertEquals("mqqwpa", chat.getData().getScheme());
        }
    }

    @Test
    public void basketballListsTitleAndTextAndOpensTheTappedEntry() {
        ListView list = Screens.openTab(main, BASKETBALL).findViewById(R.id.newslsv);
        assertEquals(5, list.getChildCount());
        assertEquals("重忆旧事 詹姆斯：欧文离队不是我的问题", text(list, 1, R.id.tv_raise));
        assertTrue(text(list, 1, R.id.tv_info).startsWith("奥尔特曼走马上任后"));
        // Position 4 is the last of the five rows counted above.
        Intent intent = Screens.tapRow(main, list, 4);
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("浓眉36+19+8沃克仅13分 鹈鹕客场胜黄蜂", intent.getStringExtra("title1"));
        assertTrue(intent.getStringExtra("info").startsWith("第一节还剩8分28秒时"));
        assertEquals("http://img1.gtimg.com/chinanba/pics/hv1/253/242/2298/149489413.jpg", intent.getStringExtra("urli"));
    }

    @Test
    public void newsAndFootballOpenTheTappedArticleWithoutImage() {
        ListView news = Screens.openTab(main, NEWS).findViewById(R.id.newslsv);
        assertEquals(5, news.getChildCount());
        assertEquals("2018-4-09", text(news, 0, R.id.tv_time));
        Intent intent = Screens.tapRow(main, news, 2);
        assertEquals("沉寂五年 双色球760万大奖空降泾阳", intent.getStringExtra("title1"));
        assertTrue(intent.getStringExtra("info").startsWith("迈入狗年以来"));
        // News articles carry no urli extra, and the article test below relies on this to check
        // the hidden image.
        assertFalse(intent.hasExtra("urli"));

        ListView football = Screens.openTab(main, FOOTBALL).findViewById(R.id.newslsv);
        assertEquals(5, football.getChildCount());
        // Football rows open VideoActivity the same way as basketball rows.
        intent = Screens.tapRow(main, football, 4);
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("官方：埃尔内尼脚踝韧带受伤", intent.getStringExtra("title1"));
        assertTrue(intent.getStringExtra("info").startsWith("海埃尔内尼是在上周日"));
    }

    @Test
    public void articleShowsItsTitleAndTextAndTheImageOnlyWhenGiven() {
        // Row 0 of the rules tab carries a urli extra and row 0 of the news tab does not. Both
        // intents are captured first, then each builds its own VideoActivity.
        Intent withImage = Screens.tapRow(main, (ListView) Screens.openTab(main, RULES).findViewById(R.id.newslsv), 0);
        Intent withoutImage = Screens.tapRow(main, (ListView) Screens.openTab(main, NEWS).findViewById(R.id.newslsv), 0);
        VideoActivity article = Robolectric.buildActivity(VideoActivity.class, withImage).setup().get();
        assertEquals("斗地主游戏规则", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(withImage.getStringExtra("info"), ((TextView) article.findViewById(R.id.tv_info)).getText().toString());
        // isShown is true only if the view and all of its ancestors are visible. So this checks
        // that the image appears when urli is present and stays hidden when it is not.
        assertTrue(article.findViewById(R.id.iv_image).isShown());
        article = Robolectric.buildActivity(VideoActivity.class, withoutImage).setup().get();
        assertEquals("陕西福彩中心三提升教育活动取得圆满成功", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(article.findViewById(R.id.iv_image).isShown());
    }

    @Test
    public void serviceTabShowsItsPage() {
        // The cast holds only while the service tab's page root is a single TextView.
        TextView page = (TextView) Screens.openTab(main, SERVICE);
        assertTrue(page.isShown());
        assertEquals("服务", page.getText().toString());
    }
}
