/*
 * Supplies count, items and ids from one list held by reference. Subclasses only have to build
 * rows in getView.
 */
package com.jalvatia.xljiangsu.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over the given list; subclasses build the rows.
 */
public abstract class SDBaseAdapter<T> extends BaseAdapter {
    /**
     * The caller's list is kept, not copied, so later changes to it appear once the adapter is
     * notified.
     */
    protected List<T> mList;
    protected Activity mActivity;

    public SDBaseAdapter(List<T> list, Activity activity) {
        mList = list;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable if the list is reordered.
        return position;
    }
}
