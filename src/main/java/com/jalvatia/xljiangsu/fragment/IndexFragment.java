/*
 * Loads the lottery type list with a POST to the juhe lottery types endpoint and shows it in a
 * ListView. Both the first load and each pull-to-refresh go through getType, which shows the HUD
 * and replaces the list and adapter when a response arrives. Tapping a row opens LishiActivity
 * with that row's lottery id. initProgressDialog must run before getType, since getType calls show
 * on the HUD.
 */
package com.jalvatia.xljiangsu.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvatia.xljiangsu.R;
import com.jalvatia.xljiangsu.activity.LishiActivity;
import com.jalvatia.xljiangsu.adapter.TypesAdapter;
import com.jalvatia.xljiangsu.bean.Types;
import com.jalvatia.xljiangsu.bean.typeInfo;
import com.jalvatia.xljiangsu.utils.GsonUtil;
import com.jalvatia.xljiangsu.utils.HttpRequestUtil;
import com.jalvatia.xljiangsu.utils.ProgressHUD;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment {
    private ListView zhuanjiazu_lsv;
    /**
     * Replaced on each successful response. The click handler indexes this same list, so it must
     * stay the list the current adapter was built from.
     */
    List<typeInfo> typeInfos = new ArrayList<>();
    private RefreshLayout refreshLayout;
    private TypesAdapter adapter;
    ProgressHUD mProgressHUD;
    @Override
    public int getContentViewId() {
        return  R.layout.fragment_lottery;
    }

    @Override
    public void initData() {
        // Creates mProgressHUD, which getType needs at once.
        initProgressDialog();
        zhuanjiazu_lsv = mRootView.findViewById(R.id.zhuanjiazu_lsv);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // On pull-to-refresh the list is fetched again. Both callbacks call finishRefresh, so the
        // spinner stops on success and on failure.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getType();
            }
        });
        getType();

     zhuanjiazu_lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
             Intent intent=new Intent(getActivity(),LishiActivity.class);
             // Row position i matches typeInfos only because the adapter is built from this same
             // list in onSuccess.
             intent.putExtra("ssid",typeInfos.get(i).getLottery_id());
             startActivity(intent);
         }
     });
    }
    private void initProgressDialog() {
        // Builds the HUD through show and cancels it at once, so it starts hidden and later loads
        // reuse this one instance with show and dismiss.
        mProgressHUD = ProgressHUD.show(getActivity(), "数据加载中...", true, false, null);
        mProgressHUD.cancel();
        mProgressHUD.setCancelable(true);
    }
    public void getType(){
        mProgressHUD.show();
        String url="http://apis.juhe.cn/lottery/types";
        RequestParams params=new RequestParams();
        params.addBodyParameter("key","YOUR_JUHE_API_KEY");
        HttpRequestUtil.sendPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                mProgressHUD.dismiss();
                refreshLayout.finishRefresh();
                Types info = GsonUtil.GsonToBean(responseInfo.result, Types.class);
                // An error body has no result; it shows as an empty list.
                typeInfos = info.getResult() != null ? info.getResult() : new ArrayList<typeInfo>();
                // A new adapter is set on each response instead of notifying the old one, so the
                // ListView always shows the fresh list.
                adapter = new TypesAdapter(getActivity(), typeInfos);
                zhuanjiazu_lsv.setAdapter(adapter);
                Log.i("responseInfo",typeInfos.toString());
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure the list keeps whatever was last loaded; only the HUD and the refresh
                // spinner are cleared.
                mProgressHUD.dismiss();
                refreshLayout.finishRefresh();

            }
        });
    }
}
