package com.jalvatia.xljiangsu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.jalvatia.xljiangsu.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as a person would: start the app, pick a tab, tap a row.
 */
public class Screens {
    /** Points the app's HTTP requests at a closed port on this machine, as if the API were down. */
    public static void withoutServer() throws IOException {
        // Port 0 takes a free port. Once the socket is closed nothing listens there, so
        // connections are refused at once instead of timing out.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        socket.close();
        // These properties apply to http URLs only. An https request would not go to this port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
    }

    public static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This runs only tasks already queued on the main looper. Callbacks that a background
        // thread posts later need waitUntil.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps the tab at that position and returns the root view of its page. */
    public static View openTab(Activity main, int index) {
        RadioGroup tabs = main.findViewById(R.id.tabs);
        tabs.getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        // Gives a NullPointerException if no fragment has the tag "tab" plus the index. This looks
        // in the framework fragment manager, not the support one.
        return main.getFragmentManager().findFragmentByTag("tab" + index).getView();
    }

    /** Taps a row of the list and returns the intent of the screen that it starts. */
    public static Intent tapRow(Activity activity, ListView list, int position) {
        // The row at that position must be laid out, or null is passed as its view.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        // Gives null if the tap started nothing, and takes the intent off the queue, so a second
        // call does not see it again.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, for 10 s at most; then once more. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // This last pass runs callbacks posted after the condition was checked for the last time.
        ShadowLooper.idleMainLooper();
    }
}
