/*
 * Supplies the fragment_service layout to BaseFragment; initData loads nothing.
 */
package com.jalvatia.xljiangsu.fragment;

import com.jalvatia.xljiangsu.R;

public class ServiceFragment extends BaseFragment {
    @Override
    public int getContentViewId() {
        return R.layout.fragment_service;
    }

    @Override
    public void initData() {

    }
}
