package com.jalvatia.xljiangsu.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen of the app: inflates its layout into mRootView, then fills it in initData().
 */
public abstract class BaseFragment extends Fragment {
    protected View mRootView;

    public abstract int getContentViewId();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container, false);
        // Runs after mRootView is set, so it can look up views in it. It runs again on every
        // onCreateView.
        initData();
        return mRootView;
    }
}
