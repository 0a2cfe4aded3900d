/*
 * Builds each lottery type row from an inflated item_types layout, writing the type's name and
 * remarks into its two text views.
 */
package com.jalvatia.xljiangsu.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvatia.xljiangsu.R;
import com.jalvatia.xljiangsu.bean.typeInfo;

import java.util.List;

/**
 * One row per lottery type: its name over its remarks.
 */
public class TypesAdapter extends SDBaseAdapter<typeInfo> {
    public TypesAdapter(Activity activity, List<typeInfo> list) {
        super(list, activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused. Both texts are rewritten on every call, so a reused row never
        // keeps the previous item's values.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_types, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getLottery_name());
        ((TextView) convertView.findViewById(R.id.tv_remarks)).setText(getItem(position).getRemarks());
        return convertView;
    }
}
