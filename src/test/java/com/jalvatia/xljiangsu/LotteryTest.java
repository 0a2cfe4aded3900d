/*
 * Checks the lottery flow against the local API server. The tests cover the types list on the
 * first tab, with its loading dialog, pull-to-refresh, refusal and no-server cases. They also
 * cover the draw history opened from a type. Each test gets a fresh server that counts requests.
 * Waits use Screens.waitUntil on conditions such as an adapter appearing, because answers arrive
 * asynchronously.
 */
package com.jalvatia.xljiangsu;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvatia.xljiangsu.activity.LishiActivity;
import com.jalvatia.xljiangsu.activity.MainActivity;
import com.jalvatia.xljiangsu.bean.typeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import lotteryapi.LotteryApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    private LotteryApiServer api;

    @Before
    public void startApi() throws Exception {
        // A new server per test keeps request counts and refusal settings from leaking between
        // tests.
        api = new LotteryApiServer();
        api.useAsProxy();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /**
     * An adapter appearing is the sign that a reply was handled. Both list screens set one only at
     * that point.
     */
    private static Callable<Boolean> loaded(final ListView list) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        };
    }

    /** Pulls the list down by 350 pixels and lets go. */
    private static void pullDown(View refreshLayout) {
        // The events are spaced 10 ms apart at x = 100. The last move and the release are both at
        // y = 400, so the list is let go at full pull. That is 350 px below the touch-down at y =
        // 50.
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {50, 150, 400, 400};
        for (int i = 0; i < actions.length; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, actions[i], 100, ys[i], 0));
        }
    }

    @Test
    public void typesLoadBehindTheProgressDialog() throws Exception {
        // Stopping before resume lets the state between request and answer be checked: the loading
        // dialog is showing and the list has no adapter yet.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertEquals("数据加载中...", ((TextView) hud.findViewById(R.id.message)).getText().toString());
        ListView list = controller.get().findViewById(R.id.zhuanjiazu_lsv);
        assertNull(list.getAdapter());
        // Resuming and making the activity visible lets the reply be handled and the rows be laid
        // out, which getChildAt below needs.
        controller.resume().visible();
        Screens.waitUntil(loaded(list));
        assertFalse(hud.isShowing());
        // The six types must come back in the server's order. Each item is the typeInfo the
        // adapter was built from.
        String[] names = {"双色球", "超级大乐透", "福彩3D", "七乐彩", "排列3", "七星彩"};
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((typeInfo) list.getAdapter().getItem(i)).getLottery_name());
        }
        assertEquals("双色球", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void pullingDownLoadsAgainAndEndsTheRefresh() throws Exception {
        final ListView list = Screens.startApp().findViewById(R.id.zhuanjiazu_lsv);
        Screens.waitUntil(loaded(list));
        // Exactly one request has been made so far. The pull below must cause the second.
        assertEquals(1, api.requestCount());
        pullDown((View) list.getParent());
        // While refreshing, the list is shifted down. When the refresh ends, translationY returns
        // to 0, which the wait below detects.
        assertTrue(list.getTranslationY() > 0);
        Screens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getTranslationY() == 0;
            }
        });
        // The refresh replaced the rows instead of appending: still 6 rows after 2 requests.
        assertEquals(2, api.requestCount());
        assertEquals(0, list.getTranslationY(), 0);
        assertEquals(6, list.getAdapter().getCount());
    }

    @Test
    public void withoutTheServerTheDialogClosesAndTheListStaysEmpty() throws Exception {
        // With no server reachable, each load fails. The dialog must still close and the list
        // settle back at 0, both at start and after a pull.
        Screens.withoutServer();
        final ListView list = Screens.startApp().findViewById(R.id.zhuanjiazu_lsv);
        final Dialog hud = ShadowDialog.getLatestDialog();
        Callable<Boolean> settled = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !hud.isShowing() && list.getTranslationY() == 0;
            }
        };
        Screens.waitUntil(settled);
        assertFalse(hud.isShowing());
        pullDown((View) list.getParent());
        assertTrue(hud.isShowing());
        Screens.waitUntil(settled);
        assertFalse(hud.isShowing());
        assertEquals(0, list.getTranslationY(), 0);
        assertNull(list.getAdapter());
        // No request reached the counting server at all.
        assertEquals(0, api.requestCount());
    }

    @Test
    public void aRefusedKeyLeavesTheListEmpty() throws Exception {
        // On a refused key, the list still gets an adapter, but with zero rows, and the dialog is
        // closed.
        api.refuseKeys();
        ListView list = Screens.startApp().findViewById(R.id.zhuanjiazu_lsv);
        Screens.waitUntil(loaded(list));
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingATypeListsItsDrawsNewestFirst() throws Exception {
        MainActivity main = Screens.startApp();
        ListView types = main.findViewById(R.id.zhuanjiazu_lsv);
        Screens.waitUntil(loaded(types));
        // Tapping row 0 must start LishiActivity with that type's id. The test then builds the
        // activity from the captured intent itself.
        Intent intent = Screens.tapRow(main, types, 0);
        assertEquals(LishiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ssq", intent.getStringExtra("ssid"));
        LishiActivity history = Robolectric.buildActivity(LishiActivity.class, intent).setup().get();
        ListView draws = history.findViewById(R.id.lishi_lsv);
        Screens.waitUntil(loaded(draws));
        // The server returns three draws. The first two rows are checked field by field, with the
        // newer draw number first.
        assertEquals(3, draws.getAdapter().getCount());
        String[][] rows = {{"2026142", "2026-12-10", "02,11,17,20,29,33,05"}, {"2026141", "2026-12-08", "06,07,15,22,24,30,12"}};
        int[] ids = {R.id.tv_no, R.id.tv_date, R.id.tv_res};
        for (int row = 0; row < rows.length; row++) {
            for (int i = 0; i < ids.length; i++) {
                assertEquals(rows[row][i], ((TextView) draws.getChildAt(row).findViewById(ids[i])).getText().toString());
            }
        }
    }

    @Test
    public void historyToastsTheReasonOfARefusalOrAFailure() throws Exception {
        // An unknown id gets a refusal whose reason must be toasted, with no adapter set.
        Intent unknown = new Intent().putExtra("ssid", "nosuchlottery");
        final LishiActivity history = Robolectric.buildActivity(LishiActivity.class, unknown).setup().get();
        Callable<Boolean> toasted = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        };
        Screens.waitUntil(toasted);
        assertEquals("暂不支持该彩种", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) history.findViewById(R.id.lishi_lsv)).getAdapter());
        // Reset so the next wait sees a new toast, not the previous one.
        ShadowToast.reset();
        // With the server gone, the request fails. Only a non-null toast is asserted, since the
        // failure text comes from the HTTP library. putExtra modifies the same intent and returns
        // it.
        api.stop();
        Robolectric.buildActivity(LishiActivity.class, unknown.putExtra("ssid", "ssq")).setup();
        Screens.waitUntil(toasted);
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
