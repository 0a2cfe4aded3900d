/*
 * Shows today's Gregorian date with its weekday in the China locale, and the same day in the
 * Chinese calendar. The lunar line's "U" field gives the year as a stem-branch pair, and the
 * "d=hanidays" override writes the day as Chinese numerals.
 */
package com.jalvatia.xljiangsu.activity;

import android.app.Activity;
import android.icu.text.SimpleDateFormat;
import android.icu.util.ULocale;
import android.os.Bundle;
import android.widget.TextView;

import com.jalvatia.xljiangsu.R;

import java.util.Date;

/**
 * The almanac: today's date and its Chinese lunar date, with the year's stem-branch name.
 */
public class HuangliActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huangli);
        // One Date feeds both formats, so the two lines always describe the same instant, even
        // across midnight.
        Date today = new Date();
        ((TextView) findViewById(R.id.tv_date)).setText(
                new SimpleDateFormat("yyyy年M月d日 EEEE", ULocale.CHINA).format(today));
        ((TextView) findViewById(R.id.tv_lunar)).setText(
                new SimpleDateFormat("U年MMMd", "d=hanidays", new ULocale("zh_CN@calendar=chinese")).format(today));
    }
}
