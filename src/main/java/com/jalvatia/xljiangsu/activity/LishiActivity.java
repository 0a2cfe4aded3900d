/*
 * Fetches one page of draws for the lottery id passed in the "ssid" extra and lists them. The
 * server's JSON goes through a status check and then per-draw field copying into maps. A
 * SimpleAdapter binds those maps to the row views. A refused request or a network failure becomes
 * a toast. A malformed answer is only logged. In each of these cases the list is left without an
 * adapter.
 */
package com.jalvatia.xljiangsu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.jalvatia.xljiangsu.R;
import com.jalvatia.xljiangsu.utils.HttpRequestUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The draw history of the lottery whose id comes in as "ssid": each draw's number, date and
 * winning numbers.
 */
public class LishiActivity extends Activity {
    /**
     * These keys do two jobs: they are read from each draw's JSON, and they are the SimpleAdapter
     * "from" keys. They pair by position with tv_no, tv_date and tv_res below, so reordering one
     * array without the other swaps the columns.
     */
    private static final String[] FIELDS = {"lottery_no", "lottery_date", "lottery_res"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lishi);
        final ListView list = findViewById(R.id.lishi_lsv);
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", "YOUR_JUHE_API_KEY");
        params.addBodyParameter("lottery_id", getIntent().getStringExtra("ssid"));
        // Only page 1 with up to 50 draws is ever requested. Older draws beyond that are not
        // fetched.
        params.addBodyParameter("page_size", "50");
        params.addBodyParameter("page", "1");
        HttpRequestUtil.sendPost("http://apis.juhe.cn/lottery/history", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject answer = new JSONObject(responseInfo.result);
                    // A non-zero error_code means the server refused the request. Its "reason"
                    // text is shown and no adapter is set. A missing error_code throws and ends in
                    // the catch below.
                    if (answer.getInt("error_code") != 0) {
                        Toast.makeText(LishiActivity.this, answer.getString("reason"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A missing "result" or "lotteryResList" throws JSONException, which leaves
                    // the list empty rather than half-filled.
                    JSONArray draws = answer.getJSONObject("result").getJSONArray("lotteryResList");
                    List<Map<String, String>> rows = new ArrayList<>();
                    for (int i = 0; i < draws.length(); i++) {
                        JSONObject draw = draws.getJSONObject(i);
                        Map<String, String> row = new HashMap<>();
                        for (String field : FIELDS) {
                            // getString also turns numeric values into text. If one draw lacks a
                            // field, the whole loop aborts into the catch, so no rows at all are
                            // shown.
                            row.put(field, draw.getString(field));
                        }
                        rows.add(row);
                    }
                    // The adapter is set only after every draw parsed. Rows keep the server's
                    // order, and tests rely on that order being newest first.
                    list.setAdapter(new SimpleAdapter(LishiActivity.this, rows, R.layout.item_lishi, FIELDS,
                            new int[]{R.id.tv_no, R.id.tv_date, R.id.tv_res}));
                } catch (JSONException e) {
                    // Parse errors are only printed. The user sees no message, and the list stays
                    // without an adapter.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The message shown is whatever text the HTTP library passes with the failure.
                Toast.makeText(LishiActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
