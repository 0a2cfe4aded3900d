package com.jalvatia.xljiangsu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * The banner: one page per image, cycling through them while auto-cycling is on.
 */
public class ImageCycleView extends ViewFlipper {
    private OnPageClickListener onPageClickListener;

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
    }

    public void setAutoCycle(boolean autoCycle) {
        if (autoCycle) {
            // Flips through the pages added by loadData at the ViewFlipper's interval.
            startFlipping();
        } else {
            stopFlipping();
        }
    }

    /**
     * Replaces the pages with one view per entry, as the callback builds it.
     */
    public void loadData(List<ImageInfo> list, LoadImageCallBack callBack) {
        // Old pages are removed first, so a second call replaces them instead of appending. An
        // empty list leaves no pages.
        removeAllViews();
        for (final ImageInfo info : list) {
            // The callback must return a fresh view each time; a view that already has a parent
            // cannot be added.
            ImageView page = callBack.loadAndDisplay(info);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read when the click happens, so it may be set after
                    // loadData.
                    if (onPageClickListener != null) {
                        onPageClickListener.onClick(view, info);
                    }
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * One page: its image (a resource id or an address), a text and a value.
     */
    public static class ImageInfo {
        public Object image;
        public String text;
        public String value;

        public ImageInfo(Object image, String text, String value) {
            this.image = image;
            this.text = text;
            this.value = value;
        }
    }

    public interface OnPageClickListener {
        void onClick(View imageView, ImageInfo imageInfo);
    }

    public interface LoadImageCallBack {
        ImageView loadAndDisplay(ImageInfo imageInfo);
    }
}
