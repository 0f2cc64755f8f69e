/*
 * Shows one of four request lists, chosen by the tab index. ChooseTab stores the index, colours
 * the tabs, empties mList, installs that tab's adapter over the empty list and starts GetMessage.
 * When the reply arrives for the tab that is still current, mList is refilled and SetAdapter
 * builds a fresh adapter over it. A row tap opens the current tab's detail screen with that row's
 * entry as the "data" extra.
 */
package com.galdera.cloudhomelist.designpackage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.activity.DingDanDetailActivity;
import com.galdera.cloudhomelist.designpackage.activity.WeiBaoJiaDetailActivity;
import com.galdera.cloudhomelist.designpackage.activity.YiBaoJiaDetailActivity;
import com.galdera.cloudhomelist.designpackage.activity.YiGuanBiDetailActivity;
import com.galdera.cloudhomelist.designpackage.adpater.DaiDingJiaAdapter;
import com.galdera.cloudhomelist.designpackage.adpater.WeiBaoJIaAdapter;
import com.galdera.cloudhomelist.designpackage.adpater.YiBaoJiaAdapter;
import com.galdera.cloudhomelist.designpackage.adpater.YiGuanBiAdapter;
import com.galdera.cloudhomelist.designpackage.model.YeZhuXuqiu;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 需求: 待抢单 / 未报价 / 已报价 / 已关闭 四个列表, 点一行打开它的详情。
 * 每次回到这一页都重新查询当前列表 (抢单、报价会在别的页面改变列表)。
 */
public class XuQiuFragment extends Fragment implements View.OnClickListener {

	Context mContext;
	/**
	 * The index equals the tab number, so ChooseTab can colour the selected tab by comparing i
	 * with item.
	 */
	TextView[] mTextViews = new TextView[4];
	ListView listView;
	/** 当前列表的数据, 行的位置就是它的下标 */
	List<YeZhuXuqiu.DataEntity> mList = new ArrayList<YeZhuXuqiu.DataEntity>();
	/** 0 待抢单, 1 未报价, 2 已报价, 3 已关闭 */
	int tab = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lljxuqiu, container, false);
		mContext = getActivity();
		init(view);
		return view;
	}

	private void init(View view) {
		mTextViews[0] = (TextView) view.findViewById(R.id.xuqiu_daiqiangdan);
		mTextViews[1] = (TextView) view.findViewById(R.id.xuqiu_weibaojia);
		mTextViews[2] = (TextView) view.findViewById(R.id.xuqiu_yibaojia);
		mTextViews[3] = (TextView) view.findViewById(R.id.xuqiu_yiguanbi);
		listView = (ListView) view.findViewById(R.id.xuqiuLv);
		for (int i = 0; i < 4; i++) {
			mTextViews[i].setOnClickListener(this);
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Any tab other than 0, 1 or 2 falls to the last screen, matching the else
				// branches in SetAdapter and GetMessage.
				Class<?> cls = tab == 0 ? DingDanDetailActivity.class
						: tab == 1 ? WeiBaoJiaDetailActivity.class
						: tab == 2 ? YiBaoJiaDetailActivity.class : YiGuanBiDetailActivity.class;
				Intent intent = new Intent(mContext, cls);
				// The position indexes mList directly; this holds because every adapter is built
				// from mList in SetAdapter.
				intent.putExtra("data", mList.get(position));
				startActivity(intent);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the tab chosen last (0 on the first show) rather than resetting to the first
		// tab.
		ChooseTab(tab);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.xuqiu_daiqiangdan:
				ChooseTab(0);
				break;
			case R.id.xuqiu_weibaojia:
				ChooseTab(1);
				break;
			case R.id.xuqiu_yibaojia:
				ChooseTab(2);
				break;
			case R.id.xuqiu_yiguanbi:
				ChooseTab(3);
				break;
		}
	}

	private void ChooseTab(int item) {
		tab = item;
		for (int i = 0; i < 4; i++) {
			mTextViews[i].setTextColor(getResources().getColor(i == item ? R.color.lljbackOrange : R.color.grey));
		}
		// The list is emptied and a new adapter is set before the request, so the previous tab's
		// rows disappear while the new ones load.
		mList.clear();
		SetAdapter();
		GetMessage(item);
	}

	// 用当前 mList 建立这一页的适配器
	private void SetAdapter() {
		if (tab == 0) {
			// Tabs 0 and 1 hand mList itself to their adapter constructors, while tabs 2 and 3 add
			// its rows with addDatas.
			listView.setAdapter(new DaiDingJiaAdapter(mContext, mList));
		} else if (tab == 1) {
			listView.setAdapter(new WeiBaoJIaAdapter(mContext, mList));
		} else if (tab == 2) {
			YiBaoJiaAdapter adapter = new YiBaoJiaAdapter(mContext);
			adapter.addDatas(mList);
			listView.setAdapter(adapter);
		} else {
			YiGuanBiAdapter adapter = new YiGuanBiAdapter(mContext);
			adapter.addDatas(mList);
			listView.setAdapter(adapter);
		}
	}

	private void GetMessage(final int item) {
		// Same index mapping for URLs: 0 DAIQIANGDAN, 1 WEIBOJIA, 2 Yibaojia, any other value
		// Yiguanbi.
		String url = item == 0 ? HttpUrl.DAIQIANGDAN : item == 1 ? HttpUrl.WEIBOJIA
				: item == 2 ? HttpUrl.Yibaojia : HttpUrl.Yiguanbi;
		RequestParams params = new RequestParams(url);
		params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				// 切换到别的页签后才到的结果不再显示
				if (result != null && item == tab && isAdded()) {
					// mList is cleared before it is filled, so a failed status or null data leaves
					// the list empty instead of showing the previous load.
					YeZhuXuqiu json = JsonParser.getParseBean(result, YeZhuXuqiu.class);
					mList.clear();
					if (json.getStatus().equals("Y") && json.getData() != null) {
						mList.addAll(json.getData());
					}
					// A new adapter is built instead of notifying the old one, since for tabs 2
					// and 3 the rows only reach the adapter through addDatas.
					SetAdapter();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A failure is only logged, leaving the empty list that ChooseTab installed.
				Log.e("666", "失败");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}
}
