/*
 * Shows a scrolling list of articles under a one-image banner. initData fills the shared documents
 * list with five hard-coded entries, binds it through MyAdapter, and starts VideoActivity with the
 * tapped entry's title, info and URL. The banner holds one drawable; tapping it uses checkApkExist
 * to look for a specific installed package, then opens a chat URI or shows a toast. The adapter
 * and the click listener both index the same documents list, so a row's position always matches
 * its entry.
 */
package com.tb.lxquan.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tb.lxquan.R;
import com.jalvatia.xljiangsu.fragment.BaseFragment;
import com.jalvatia.xljiangsu.activity.VideoActivity;
import com.jalvatia.xljiangsu.adapter.SDBaseAdapter;
import com.jalvatia.xljiangsu.bean.LabelsDocuments;
import com.jalvatia.xljiangsu.bean.RaiseKnowledgeHolder;
import com.jalvatia.xljiangsu.widget.ImageCycleView;
import com.jalvatia.xljiangsu.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * getContentViewId supplies the layout, and initData then looks up views under mRootView, so that
 * root must already be inflated when initData runs.
 */
public class IndexFragment1 extends BaseFragment{
	
	private ListViewForScrollView newslsv;
	private MyAdapter adapter;
	/**
	 * Package-private and filled in place, so MyAdapter and the item-click listener see the same
	 * entries in the same order.
	 */
	List<LabelsDocuments> documents = new ArrayList<>();
	@ViewInject(R.id.icv_topView)
	private ImageCycleView mImageCycleView;
	@Override
	public int getContentViewId() {
		return R.layout.fragment_index;
	}

	@Override
	public void initData() {
		newslsv = mRootView.findViewById(R.id.newslsv);
		// Looked up here so that initViewPager, called next, has a view to configure.
		mImageCycleView = mRootView.findViewById(R.id.icv_topView);
		initViewPager(null);
		documents.add(new LabelsDocuments("专栏：追梦-格林到底配不配得上顶薪？","","http://img1.gtimg.com/chinanba/pics/hv1/232/25/2298/149434057.jpg","在格林因对杜兰特的过激言论而遭到禁赛之后，他的下份合同是否配得上顶薪就成为了一个重要的议题。尽管杜兰特在自由球员市场上的决定可能成为一个关键因素，但格林也将迎来在2015年夏天签下的5年8200万合同的最后一年。此前有消息称，由于之前没有拿到顶薪，他可能不会在下一份合同上做出牺牲。与此同时，勇士管理层也可能不会给身高低于联盟内线平均水平的格林开出顶薪报价，因为届时他将年满30岁。\n\n那么年到而立之年的格林还会在场上有怎样的贡献？他是否还配得上顶薪合同？一起来看ESPN专栏作家Kevin Pelton的详细分析：",""));
		documents.add(new LabelsDocuments("重忆旧事 詹姆斯：欧文离队不是我的问题","","http://img1.gtimg.com/chinanba/pics/hv1/91/18/2298/149432131.jpg","奥尔特曼走马上任后并没有在短短一年的时间里与詹姆斯建立起深厚情谊，他在就职后需要即刻着手处理欧文的交易问题，而诸多乱象也令詹姆斯对他在骑士生涯的最后一年感到失望。\n\n如果骑士管理层能够更好地处理欧文的交易申请，那或许骑士与詹姆斯的命运发展会有所不同。依据结果论来看，骑士在关于欧文的这笔交易中所获得的回报是远远不够的，这也致使詹姆斯在总决赛独木难支。需要留意的是，骑士球员坚信勇士在总决赛期间要比想象中更加脆弱，这支卫冕之师容易出现情绪问题，可关键是骑士并没有手段能够把勇士逼迫到情绪崩溃的境地。",""));
		documents.add(new LabelsDocuments("AI体验卡续费成功 伯克致命三分杀死比赛","","http://img1.gtimg.com/chinanba/pics/hv1/13/251/2297/149426443.jpg","上个赛季中途加盟尼克斯的特雷-伯克曾经有十分亮眼的表现，加上他地垄沟”的发型、6尺1寸的身高以及球场上的打法，都很容易让人联想起76人名宿阿伦-艾弗森。然而本赛季至今，伯克的状态只能用“过山车”来形容，不稳定的手感也在比赛中有过10投1中的超鬼表现。\n\n不过最近他的情况越来越好，对阵魔术曾经单场砍下31分，虽然没能帮助球队终结连败，但状态复苏已有迹象，对于处于六连败的尼克斯来说是件好事。\n\n今天比赛开始之后，绿军的手感并不好，他们在三分线外五投零中，首节仅得到18分，尼克斯也暂时得以8分的领先优势进入次节。这也给了伯克第二节在绿军防线中翻江倒海的机会。上半场进行到还剩8分钟左右，伯克终于发难，用一记急停中投将分差拉开到16分，打停凯尔特人。\n\n这只是伯克本场爆发的冲锋号，短短一分钟之后，他在顶弧接到小哈达威的传球，迎着防守命中三分球！随后在塔图姆命中三分球企图气势之际，伯克借冯莱的掩护一个变向将球拉回身前，三分坚决出手，命中！将比分再次拉开到20分，并且让主场球迷的声浪瞬间安静下来。仅这一节，伯克一人便砍下了13分，让尼克斯在半场结束时以65-49领先。",""));
		documents.add(new LabelsDocuments("归期将近 考辛斯计划本周参加球队的全部训练","","http://img1.gtimg.com/chinanba/pics/hv1/131/241/2298/149489036.jpg","北京时间12月3日，据《水星新闻报》的记者Mark Medina报道，勇士主帅史蒂夫-科尔在接受采访时透露，中锋德马库斯-考辛斯已能完成5v5训练，他计划在本周参加球队的全部训练内容。\n\n根据此前报道，考辛斯原先有意在勇士五连客期间回归，但为保险起见，勇士还是决定将他的复出日期推迟到圣诞节后。\n\n据悉，上赛季遭遇左脚跟腱完全撕裂的考辛斯恢复情况良好，勇士之所以推迟他的复出日期是为了让他能以最佳状态重返赛场。\n\n上赛季，考辛斯场均在36.2分钟的出场时间里能贡献25.2分12.9篮板5.4助攻1.6抢断及1.6盖帽。",""));
		documents.add(new LabelsDocuments("浓眉36+19+8沃克仅13分 鹈鹕客场胜黄蜂","","http://img1.gtimg.com/chinanba/pics/hv1/253/242/2298/149489413.jpg","第一节还剩8分28秒时，弗雷泽手滑丢球，被兰姆抢断。还剩4分10秒时，卡明斯基在戴维斯投篮时犯规，送给鹈鹕2次罚球机会。还剩3分11秒时，克拉克送精妙传球，戴维斯三分远投命中。鹈鹕打出流畅配合，此节全队共完成9次助攻，其中朱-霍勒迪一人就为队友送出5次传球。黄蜂在防守端筑起铜墙铁壁，此节送4记盖帽，将对手的投篮命中率压制到47.83%。黄蜂频飙三分，全队本节投12粒三分球，但命中率仅为33.33%。首节战罢，本节比分定格为30-29，黄蜂暂时领先。\n\n次节回来还剩11分9秒时，帕克出现传球失误，被所罗门-希尔抢断。还剩10分11秒时，巴图姆在米勒投篮时犯规，送给鹈鹕3次罚球机会。还剩6分24秒时，戴维斯助攻，弗雷泽三分远投命中。鹈鹕打出流畅配合，此节全队共完成10次助攻，其中戴维斯一人就为队友送出5次传球。黄蜂掉进失误陷阱，失误多达6次。鹈鹕此节手感颇佳，全队投篮命中率达到61.90%，与黄蜂的45.83%相比更胜一筹，其中米勒仅此节得到11分。半场结束，鹈鹕将比分反超至65-56。",""));
		// Runs after the five entries are added, so the first layout already has all rows; entries
		// added later would need the adapter to be told of the change.
		setAdapter();
		newslsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The click position maps straight into documents because every row comes from
				// that list, with no header rows to offset it.
				Intent intent = new Intent(getActivity(),VideoActivity.class);
				intent.putExtra("title1", documents.get(position).getTitle());
				intent.putExtra("info", documents.get(position).getInfo());
				intent.putExtra("urli", documents.get(position).getUrl());
				startActivity(intent);
			}
		});
	}
	/**
	 * Builds the banner from a single local image. It then attaches the click handler and the
	 * per-page view factory.
	 */
	private void initViewPager(List photoList) {
		List<ImageCycleView.ImageInfo> imageList = new ArrayList<ImageCycleView.ImageInfo>();
		// The image field holds a drawable resource id, not a URL. loadAndDisplay turns it back
		// into an int with toString and parseInt, so any non-numeric value here would throw
		// NumberFormatException.
		ImageCycleView.ImageInfo imageInfoItem = new ImageCycleView.ImageInfo(R.drawable.c1,"","");
		imageList.add(imageInfoItem);
		
		// Tapping the banner opens a QQ chat if the QQ app is installed
		mImageCycleView.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {

			@Override
			public void onClick(View imageView, ImageCycleView.ImageInfo imageInfo) {
				// An implicit ACTION_VIEW with that custom scheme only resolves if the package is
				// present. Checking first avoids an ActivityNotFoundException, and the toast
				// covers the missing case instead.
				if (checkApkExist(getActivity(), "com.tencent.mobileqq")) {
					startActivity(new Intent(
					                Intent.ACTION_VIEW,
					                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
				} else {
					Toast.makeText(getActivity(),

							"本机未安装QQ应用", Toast.LENGTH_SHORT).show();
				}

			}

		});
		mImageCycleView.loadData(imageList, new ImageCycleView.LoadImageCallBack() {
			
			@Override
			public ImageView loadAndDisplay(ImageCycleView.ImageInfo imageInfo) {
				BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
                ImageView imageView = new ImageView(getActivity());
                // Auto-cycling is switched off each time a page view is built, so the banner only
                // moves when the user swipes it.
                mImageCycleView.setAutoCycle(false);
                // With R.drawable.c1 stored as an Integer, toString yields its decimal digits and
                // parseInt restores the same id.
                imageView.setImageResource(Integer.parseInt(imageInfo.image.toString()));
                return imageView;
			}
		});
	}
	private void setAdapter() {
		adapter = new MyAdapter(documents, getActivity());
		newslsv.setAdapter(adapter);
	}
	/**
	 * getView reads from the outer documents field rather than the list passed to the constructor;
	 * the two are the same list only because setAdapter passes documents.
	 */
	class MyAdapter extends SDBaseAdapter<LabelsDocuments>{
		public MyAdapter(List<LabelsDocuments> list_item, Activity act) {
			super(list_item, act);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RaiseKnowledgeHolder holder;
			// A recycled row already carries its holder in the tag from an earlier inflate, so the
			// view lookups run once per row view, not once per bind.
			if(convertView != null){
				holder = (RaiseKnowledgeHolder)convertView.getTag();
			}else{
				holder = new RaiseKnowledgeHolder();
				convertView = View.inflate(getActivity(), R.layout.listview_raise_item_1, null);
				holder.tv_raise = convertView.findViewById(R.id.tv_raise);
				holder.tv_info = convertView.findViewById(R.id.tv_info);
				holder.tv_expert = convertView.findViewById(R.id.tv_expert);
				holder.tv_time = convertView.findViewById(R.id.tv_time);
				convertView.setTag(holder);
			}
			// Every bind resets all three texts, so a recycled row shows nothing left over from
			// its last position.
			holder.tv_raise.setText(documents.get(position).getTitle());
			holder.tv_info.setText(documents.get(position).getInfo());
			holder.tv_time.setText(documents.get(position).getCreateDate());
			return convertView;
		}
	}
	/**
	 * Reports whether packageName is installed on this device. Null or empty input returns false
	 * without asking the PackageManager.
	 */
	public boolean checkApkExist(Context context, String packageName){
	    if(packageName == null || "".equals(packageName))
	             return false;
	    try{
	        // Flag 0 matches installed packages only; an absent or removed package throws
	        // NameNotFoundException, which maps to false.
	        context.getPackageManager().getApplicationInfo(packageName, 0);
	             return true;
	         }catch(PackageManager.NameNotFoundException e){
	             return false;
	    }
	}
}
