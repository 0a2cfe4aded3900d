package com.jalvatia.xljiangsu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalvatia.xljiangsu.R;
import com.jalvatia.xljiangsu.utils.ToastUtil;

/**
 * The feedback screen. The app names no place to send feedback to, so submitting only thanks the
 * user and closes.
 */
public class FeedBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        final EditText feedback = findViewById(R.id.et_feedback);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text counts as empty, and the screen then stays open.
                if (feedback.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入您的意见或建议");
                } else {
                    ToastUtil.showToast("感谢您的反馈");
                    // Closes only after a non-blank submission; the text is neither sent nor
                    // stored.
                    finish();
                }
            }
        });
    }
}
