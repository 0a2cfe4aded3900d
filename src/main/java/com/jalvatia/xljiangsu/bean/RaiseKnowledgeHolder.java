package com.jalvatia.xljiangsu.bean;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one news row, kept in the row's tag.
 */
public class RaiseKnowledgeHolder {
    public ImageView iv_raise;
    /**
     * Public fields with no constructor; all of them start as null.
     */
    public TextView tv_raise, tv_expert, tv_time, tv_info;
}
