package com.jalvatia.xljiangsu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvatia.xljiangsu.R;

/**
 * The article screen that every news row opens: the title, the image at "urli" when one is
 * given, and the body text, scrolling.
 */
public class VideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title1"));
        ((TextView) findViewById(R.id.tv_info)).setText(getIntent().getStringExtra("info"));
        ImageView image = findViewById(R.id.iv_image);
        String url = getIntent().getStringExtra("urli");
        // Without "urli" the image view is taken out of the layout rather than left blank.
        if (url == null) {
            image.setVisibility(View.GONE);
        } else {
            // The launcher icon shows until the image has loaded.
            Glide.with(this).load(url).placeholder(R.mipmap.ic_launcher).into(image);
        }
    }
}
