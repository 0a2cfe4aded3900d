/*
 * Wires the three rows of the "me" page. The first shows the HUD for one second and then toasts
 * that the app is already the latest version, with no request made. The second opens
 * FeedBackActivity and the third opens HuangliActivity. The HUD is created hidden in
 * initProgressDialog before any click can show it.
 */
package com.jalvatia.xljiangsu.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvatia.xljiangsu.R;
import com.jalvatia.xljiangsu.activity.FeedBackActivity;
import com.jalvatia.xljiangsu.activity.HuangliActivity;
import com.jalvatia.xljiangsu.utils.IntentUtil;
import com.jalvatia.xljiangsu.utils.ProgressHUD;
import com.jalvatia.xljiangsu.utils.ToastUtil;

public class MeFragment extends BaseFragment{
    private LinearLayout setting,setting1,setting2;
    ProgressHUD mProgressHUD;
    @Override
    public int getContentViewId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initData() {
        initProgressDialog();
        setting = mRootView.findViewById(R.id.setting);
        setting1 = mRootView.findViewById(R.id.setting1);
        setting2 = mRootView.findViewById(R.id.setting2);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProgressHUD.show();
                  // Delay in milliseconds before the HUD is dismissed and the toast appears.
                  Integer time=1000;
                // A no-argument Handler binds to the looper of the current thread, here the UI
                // thread running the click, so the delayed Runnable can touch the HUD.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        mProgressHUD.dismiss();
                        ToastUtil.showToast("已经是最新版本");
                    }
                }, time);

            }
        });
        setting1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startActivity(getActivity(),FeedBackActivity.class);
            }
        });
        setting2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startActivity(getActivity(),HuangliActivity.class);
            }
        });
    }
    private void initProgressDialog() {
        // Same pattern as in IndexFragment: created hidden, then shown and dismissed on click.
        mProgressHUD = ProgressHUD.show(getActivity(), "连接服务器...", true, false, null);
        mProgressHUD.cancel();
        mProgressHUD.setCancelable(true);
    }
}
