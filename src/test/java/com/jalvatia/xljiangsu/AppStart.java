/*
 * Launches MainActivity under Robolectric against the local lottery API server. It then waits for
 * the types list on the first tab to receive its adapter. Next it prints every visible text on the
 * screen and renders the window into a PNG. The server is stopped in finally, whatever happens.
 */
package com.jalvatia.xljiangsu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvatia.xljiangsu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import lotteryapi.LotteryApiServer;

/**
 * Starts the app as a host would: the lottery API stand-in behind the JVM's HTTP proxy, the
 * launcher activity under Robolectric; then prints the texts that the first tab shows and writes
 * the window to target/screen.png. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        LotteryApiServer api = new LotteryApiServer();
        // Routes the app's HTTP requests to the local server through the JVM proxy, so the URLs in
        // the app need no change.
        api.useAsProxy();
        try {
            // setup() runs create, start, resume and visible, so the first tab's request is sent
            // and the window is laid out.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            final ListView types = activity.findViewById(R.id.zhuanjiazu_lsv);
            // The adapter is set only once the types answer has been handled. Waiting for it makes
            // the printout and the image include the rows.
            Screens.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return types.getAdapter() != null;
                }
            });
            View window = activity.getWindow().getDecorView();
            printTexts(window);
            // The bitmap takes the decor view's laid-out size. NATIVE graphics mode makes draw()
            // produce real pixels instead of an empty image.
            Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(screen));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote target/screen.png");
        } finally {
            api.stop();
        }
    }

    /**
     * Walks the view tree depth first. Only TextViews that are actually shown are printed, so the
     * hidden tabs' texts stay out. Buttons and EditTexts are TextViews too, so their labels print.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
