/*
 * Shows a list of five built-in football news items and opens VideoActivity with the tapped item's
 * title and body text. initData finds newslsv in mRootView, fills documents, then binds MyAdapter,
 * which builds each row from that same documents list by position. The click listener also indexes
 * documents, so row order and click index always match. getImageDownload posts a paged request for
 * friend-circle posts and parses the JSON reply into FriendCircleEntity objects. It accumulates
 * them in friendCircleEntity and counts pages in pageIndex.
 */
package com.jalvatia.xl567sjbzq.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalvatia.xl567sjbzq.R;
import com.jalvatia.xljiangsu.fragment.BaseFragment;
import com.jalvatia.xljiangsu.activity.VideoActivity;
import com.jalvatia.xljiangsu.adapter.SDBaseAdapter;
import com.jalvatia.xljiangsu.adapter.ZhuanJiaZuAdapter;
import com.jalvatia.xljiangsu.bean.DianZanInfo;
import com.jalvatia.xljiangsu.bean.FriendCircleEntity;
import com.jalvatia.xljiangsu.bean.LabelsDocuments;
import com.jalvatia.xljiangsu.bean.RaiseKnowledgeHolder;
import com.jalvatia.xljiangsu.bean.Url;
import com.jalvatia.xljiangsu.bean.imageUrl;
import com.jalvatia.xljiangsu.utils.HttpRequestUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专家组fragment页面
 *
 */

public class GuankongFragment extends BaseFragment {
    private ListView zhuanjiazu_lsv;
    private ListView newslsv;
    private MyAdapter adapter;
    /**
     * Advanced once for each successful non-empty reply in getImageDownload; while it is 0, a
     * successful reply first clears friendCircleEntity. The request body itself sends the literal
     * page 0.
     */
    private int pageIndex = 0;
    private ZhuanJiaZuAdapter zhuanJiaZuAdapter;
    /**
     * Accumulates parsed posts across replies; it is only cleared while pageIndex is still 0.
     */
    private List<FriendCircleEntity> friendCircleEntity = new ArrayList<>();
    /**
     * Backing data for both the row views and the click handler, so an item's index here is its
     * row position in newslsv.
     */
    List<LabelsDocuments> documents = new ArrayList<>();

    @Override
    public int getContentViewId() {
        // Layout resource id this fragment uses for its content view.
        return R.layout.activity_zhuan_jia_zu;
    }

    @Override
    public void initData() {
        // Must be assigned before setAdapter and setOnItemClickListener, which both dereference
        // newslsv.
        newslsv= mRootView.findViewById(R.id.newslsv);
        // Items are appended in display order. MyAdapter reads the image with getUrl, the heading
        // with getTitle and the body with getInfo.
        documents.add(new LabelsDocuments("德甲本轮最佳阵：多特三人上榜", "", "https://img1.dongqiudi.com/fastdfs2/M00/6B/46/ChOqM1rd5eyANYYRAADZFRasbYM699.jpg", "凭借霍尔特比的进球，拿到三分的汉堡击败了保级直接竞争对手弗赖堡，依然保留着一线生机。多特蒙德则凭借罗伊斯的梅开二度、英格兰小将桑乔以及菲利普的进球，完胜欧冠资格直接竞争对手勒沃库森。\n" +
                "德甲官方第31轮最佳阵容：\n" +
                "门将：波勒斯贝克(汉堡)\n" +
                "后卫：贝尔纳特(拜仁)、帕帕多普洛斯(汉堡)、聚勒(拜仁/本轮实际出任后腰)、皮什切克(多特)\n" +
                "中场：霍尔特比(汉堡)、根特纳(斯图加特)、罗伊斯(多特)\n" +
                "前锋：桑乔(多特)、芬博阿松(奥格斯堡)、乌特(霍芬海姆)", ""));
        documents.add(new LabelsDocuments("韩国球员在欧洲：权昶勳遭德英豪强哄抢，英伦双将遭重磅打击", "", "https://img1.dongqiudi.com/fastdfs2/M00/6B/50/ChNy21rd5MiAMGH7AAFT7d4uMX8515.jpg", "我们首先把目光投向法甲。在17-18赛季法甲第34轮较量中，权昶勳效力的第戎在主场迎来了强敌里昂的挑战。由于近期的出色表现，权昶勳所在的第戎俱乐部收到了来自德甲弗莱堡、门兴格莱德巴赫以及英超托特纳姆热刺俱乐部的求购议案，而德甲门兴格莱德巴赫的球探还专程来到第戎观看这场比赛。但遗憾的是，权昶勳本场比赛虽然表现积极主动，却没有能够再次攻破对手球门，最终第戎以2-5的比分惨败。但权昶勳依旧获得了球队全场最高分，在第戎俱乐部主帅看来，这位韩国少年很可能世界杯后就“留不住”了。", ""));
        documents.add(new LabelsDocuments("目标俄罗斯，中超外援最后冲刺，为世界杯留力？说法不存在", "", "https://img1.dongqiudi.com/fastdfs2/M00/6B/50/ChNy21rd5NOAOO-OAAH7nt32z5k430.jpg", "随着俄罗斯世界杯时间越来越近，32支参赛队的主帅们，也在抓紧时间为5月中旬敲定己队最终世界杯名单而做最后努力。目前，在中超效力，并有希望随国家队征战世界杯的外援有很多，但也正是因为世界杯的临近，这些外援国脚们有着怎样的发挥也备受人们关注——他们除了要努力表现证明自己配得上一张飞往俄罗斯的机票外，更要防伤防病，避免世界杯大计在最后一刻功亏一篑。对于这些外援而言，要想做到两全其美的确很困难，因此一旦表现不佳，为世界杯留力的阴谋论就开始在坊间流传。", ""));
        documents.add(new LabelsDocuments("穆斯塔菲：不理会别人的批评，我就是自己的最大批评者", "", "https://img1.dongqiudi.com/fastdfs2/M00/6B/42/ChOqM1rd3KWAfcnOAAElMfOlifw546.jpg", "当问到是否会留在阿森纳的时候，这名中后卫说：“我很庆幸我能在这样一家俱乐部踢球，我想在我感到快乐的地方踢球，我在这里过得很开心，当我健康时总能首发上场。”\n不过，穆斯塔菲也承认自己的赛季不稳定，与俱乐部情况相似。\n他说：“这有点像阿森纳，状态起伏不定，但最终我依然上场去。”\n“我并没有真正去理会那些批评，这没必要，因为我就是我自己最大的批评者。而且事实就是这样，人们喜欢谈论消极的事。”\n穆斯塔菲还赞扬温格：“他已经取得如此巨大的成就，俱乐部亏欠他许多。22年了，这在今天的足坛是独一无二的，一个时代已经过去了。”\n “我非常感谢他对我的信任，并签下了我。当然，我们希望能以一个奖杯送别他。”\n穆斯塔菲相信，即使下赛季无缘欧冠比赛，像厄齐尔和奥巴梅扬这样的球员还是能够帮助俱乐部在夏天吸引高质量的引援。\n“是的，现在跟我当初从瓦伦西亚转会来时没什么不同，那时我们仍然可以踢欧冠。但有奥巴梅扬、厄齐尔、姆希塔良、拉卡泽特这样的球员(在这)，每个人都想和他们一起踢球。”", ""));
        documents.add(new LabelsDocuments("官方：埃尔内尼脚踝韧带受伤", "", "https://img1.dongqiudi.com/fastdfs2/M00/6B/45/ChOqM1rd48iAVNHxAAJVVGQ4yfA595.jpg", "海埃尔内尼是在上周日阿森纳主场4-1战胜西汉姆联的英超联赛中受伤的，他在上半场就被奈尔斯替换下场。\n阿森纳官方并没有透露埃尔内尼具体的缺阵时间，他们表示希望球员能够在本赛季结束前复出，此外他们也会与埃及足协保持联系。\n现年25岁的埃尔内尼只在本赛季的英超联赛出场了12次，此外他分别在欧联杯和国内杯赛出场了12次和7次。\n阿森纳将在当地时间周四的欧联杯半决赛首回合比赛主场面对马德里竞技，随后他们将在周日的英超联赛客场挑战曼联。", ""));
        // Binding happens after all five add calls, so the first layout already shows every item
        // and needs no notifyDataSetChanged.
        setAdapter();

        newslsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is used directly as an index into documents; this works because the shown code
                // adds no header views to newslsv.
                Intent intent=new Intent(getActivity(), VideoActivity.class);
                // Only the title and body are passed on; the image URL is not sent.
                intent.putExtra("title1",documents.get(i).getTitle());
                intent.putExtra("info",documents.get(i).getInfo());
                startActivity(intent);
            }
        });
    }
    private void getImageDownload() {
        String url = "http://203.0.113.1:9000/phone/obtainfriendcircle";

        RequestParams params = new RequestParams();
        // Form body fields; size asks for up to 100 posts per page.
        params.addBodyParameter("userid", "5013");
        params.addBodyParameter("size", "100");
        params.addBodyParameter("page", String.valueOf(0));


        // The reply arrives asynchronously in one of the two callbacks below.
        HttpRequestUtil.sendPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // On the first page, old posts are dropped so a reload does not duplicate them.
                if (pageIndex == 0) {
                    friendCircleEntity.clear();
                }
                Log.i("222", responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Any other code value skips parsing entirely: no toast, no list change, no
                    // page advance.
                    if (jsonObject.getString("code").equals("10000")) {
                        Log.i("222", "11111111111");
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = dataObj.getJSONArray("List");
                        // Example: a first reply with 3 posts clears the list, moves pageIndex
                        // from 0 to 1 and adds 3. A second reply with 2 posts keeps them, giving 5
                        // and pageIndex 2. An empty reply only shows the toast.
                        if (jsonArray.length() == 0) {
                            Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                        } else {
                            pageIndex++;
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FriendCircleEntity friendCircleEntity1 = new FriendCircleEntity();
                            List<imageUrl> imageUrlList = new ArrayList<>();
                            List<Url> urlList = new ArrayList<>();
                            // Each getInt or getString throws JSONException on a missing key. That
                            // ends the whole loop, so posts added earlier stay in the list but
                            // notifyDataSetChanged is not reached.
                            JSONObject item = (JSONObject) jsonArray.opt(i);
                            friendCircleEntity1.setIsAction(item.getInt("isAction"));
                            friendCircleEntity1.setMsg(item.getString("msg"));
                            friendCircleEntity1.setUserName(item.getString("userName"));
                            friendCircleEntity1.setImgUrl(item.getString("imgUrl"));
                            friendCircleEntity1.setType(item.getInt("type"));
                            friendCircleEntity1.setTopCount(item.getInt("topCount"));
                            friendCircleEntity1.setFriendId(item.getInt("friendId"));
                            friendCircleEntity1.setDiscussCount(item.getInt("discussCount"));
                            friendCircleEntity1.setCreateDate(item.getString("createDate"));
                            friendCircleEntity1.setUserId(item.getInt("userId"));
                            friendCircleEntity1.setPhone(item.getString("phone"));
                            // Each entry of the jay array becomes one DianZanInfo built from its
                            // topimgurl, topuserid and topusername fields.
                            JSONArray jayarry = item.getJSONArray("jay");
                            List<DianZanInfo> dianZanInfos = new ArrayList<>();
                            for (int p = 0; p < jayarry.length(); p++) {
                                JSONObject jay = (JSONObject) jayarry.opt(p);
                                DianZanInfo dianZanInfo = new DianZanInfo(jay.getString("topimgurl"), jay.getInt("topuserid"), jay.getString("topusername"));
                                dianZanInfos.add(dianZanInfo);
                            }
                            friendCircleEntity1.setDianZanInfos(dianZanInfos);
                            // Only types 2 and 3 carry a photoList, and type 2 also has a title
                            // and jumpUrl. For any other type, setImageUrl and setUrl are never
                            // called.
                            if (item.getInt("type") == 2 || item.getInt("type") == 3) {
                                if (item.getInt("type") == 2) {
                                    friendCircleEntity1.setHttp_title(item.getString("title"));
                                    friendCircleEntity1.setJumpUrl(item.getString("jumpUrl"));

                                }
                                JSONArray jsonArray2 = item.getJSONArray("photoList");

                                // Both lists are filled from the same photo entry on each pass, so
                                // imageUrlList[j] and urlList[j] stay paired and equal in size.
                                for (int j = 0; j < jsonArray2.length(); j++) {
                                    imageUrl imageUrl1 = new imageUrl();
                                    Url url = new Url();
                                    JSONObject photo = (JSONObject) jsonArray2.opt(j);
                                    imageUrl1.setImageurl(photo.getString("imgUrl"));
                                    imageUrlList.add(imageUrl1);
                                    url.setUrl(photo.getString("url"));
                                    urlList.add(url);
                                }
                                Log.i("sss", "" + imageUrlList.size());
                                Log.i("sss", "" + urlList.size());

                                friendCircleEntity1.setImageUrl(imageUrlList);
                                friendCircleEntity1.setUrl(urlList);
                            }
                            // Added whatever its type, including posts without photos.
                            friendCircleEntity.add(friendCircleEntity1);
                        }
                        zhuanJiaZuAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


    }
    private void setAdapter() {
        // The adapter receives the same documents instance, so changes to that list reach the rows
        // once the adapter is notified.
        adapter = new MyAdapter(documents, getActivity());
        newslsv.setAdapter(adapter);
    }
    /**
     * Builds each news row from documents, reusing recycled views through a RaiseKnowledgeHolder
     * kept in the view's tag.
     */
    class MyAdapter extends SDBaseAdapter<LabelsDocuments> {
        public MyAdapter(List<LabelsDocuments> list, Activity activity) {
            super(list, activity);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RaiseKnowledgeHolder holder;
            // A recycled row already holds its looked-up child views in its tag, so the
            // findViewById calls run only once per inflated row.
            if (convertView != null) {
                holder = (RaiseKnowledgeHolder) convertView.getTag();
            } else {
                holder = new RaiseKnowledgeHolder();
                // Inflated without a parent, so the ListView supplies the layout params when it
                // attaches the row.
                convertView = View.inflate(GuankongFragment.this.getActivity(), R.layout.listview_raise_item, null);
                holder.iv_raise = convertView.findViewById(R.id.iv_raise);
                holder.tv_raise = convertView.findViewById(R.id.tv_raise);
                holder.tv_expert = convertView.findViewById(R.id.tv_expert);
                holder.tv_time = convertView.findViewById(R.id.tv_time);
                holder.tv_info= convertView.findViewById(R.id.tv_info);
                convertView.setTag(holder);
            }
            try {
                // Shows the launcher icon until the image loads. Any exception is caught, so the
                // text fields below are still filled.
                Glide.with(GuankongFragment.this.getActivity()).load(documents.get(position).getUrl()).placeholder(R.mipmap.ic_launcher).into(holder.iv_raise);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reads from the fragment's documents field, which is the list passed to the
            // constructor in setAdapter.
            holder.tv_raise.setText(documents.get(position).getTitle());
            holder.tv_expert.setText(documents.get(position).getUserName());
            holder.tv_time.setText(documents.get(position).getCreateDate());
            holder.tv_info.setText(documents.get(position).getInfo());
            return convertView;
        }

    }

}
