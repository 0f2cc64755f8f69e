/*
 * Fetches a list of orders for the stored user with a POST request and shows them in a ListView,
 * opening one of two screens when a row is tapped. onCreateView finds the list, starts the request
 * and sets the tap handler. onResume marks the fragment prepared and, through lazyLoad, repeats
 * both steps whenever the fragment is visible, so the list reloads on each visible resume. The
 * request callback fills mList, which the tap handler later reads by row position. A row's mark
 * picks the target: "0" sends its fields as intent extras, while "1" writes them through
 * SharedUtil before launching.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.Shenhezhong1Adapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.BaojiaZhongActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.CommitOrderDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Shenhezhong1Fragment extends LazyFragment{
	public static final String TAG = Shenhezhong1Fragment.class.getSimpleName();
	private Context mContext;
	ListView mListView;
	/**
	 * Holds the rows from the latest "Y" response. It is cleared and refilled in place and never
	 * reassigned, so the tap handler always reads the current rows.
	 */
	List<ResultMessage> mList=new ArrayList<>();
	Intent mIntent;
	/**
	 * Starts false and becomes true in the first onResume; lazyLoad returns early until then.
	 */
	private boolean isPrepared;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.y_daifukuan1_fragment, container, false);
		mContext = getActivity();
		FindViewById(layout);
		FindViewDate();
		FindViewEvent();
		return layout;
	}

	private void FindViewById(View layout) {
		mListView = (ListView) layout.findViewById(R.id.Daifukuan1_Fragment_ListView);
	}
	
	private void FindViewDate() {
		GetMessage();
	}

	private void FindViewEvent() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A mark of "0" opens the details screen with the row's own fields and Shenhe set
				// to "0". A mark other than "0" or "1" makes the tap do nothing.
				if (mList.get(position).getMark().equals("0")) {//判断--未定标的显示--不需要请求网络
					mIntent = new Intent(mContext, CommitOrderDetailsActivity.class);
					mIntent.putExtra("Shenhe", "0");
					mIntent.putExtra("time", mList.get(position).getTime());
					mIntent.putExtra("fengge", mList.get(position).getFengge());
					mIntent.putExtra("name", mList.get(position).getName());
					mIntent.putExtra("mobile", mList.get(position).getMobile());
					mIntent.putExtra("mianji", mList.get(position).getMianji());
					mIntent.putExtra("fangwu_type", mList.get(position).getFangwu_type());
					mIntent.putExtra("fanwei", mList.get(position).getFanwei());
					mIntent.putExtra("dizhi", mList.get(position).getDizhi());
					mIntent.putExtra("xiangxidizhi", mList.get(position).getXiangxidizhi());
					mIntent.putExtra("beizhu", mList.get(position).getBeizhu());
					startActivity(mIntent);
				}
				else if (mList.get(position).getMark().equals("1")) {//判断--若为1则跳转至报价中
					mIntent = new Intent(mContext, BaojiaZhongActivity.class);
					// For mark "1" the row's fields go under fixed SharedUtil keys rather than
					// onto the intent, with BaojiaZhong set to "2" and idd taken from getShejiid.
					// Each such tap overwrites the values left by the previous one.
					SharedUtil.putString(mContext, "time", mList.get(position).getTime());
					SharedUtil.putString(mContext, "fengge", mList.get(position).getFengge());
					SharedUtil.putString(mContext, "name", mList.get(position).getName());
					SharedUtil.putString(mContext, "mobile", mList.get(position).getMobile());
					SharedUtil.putString(mContext, "mianji", mList.get(position).getMianji());
					SharedUtil.putString(mContext, "fangwu_type", mList.get(position).getFangwu_type());
					SharedUtil.putString(mContext, "fanwei", mList.get(position).getFanwei());
					SharedUtil.putString(mContext, "dizhi", mList.get(position).getDizhi());
					SharedUtil.putString(mContext, "xiangxidizhi", mList.get(position).getXiangxidizhi());
					SharedUtil.putString(mContext, "beizhu", mList.get(position).getBeizhu());
					SharedUtil.putString(mContext, "BaojiaZhong", "2");
					SharedUtil.putString(mContext, "idd", mList.get(position).getShejiid());
					startActivity(mIntent);
				}

			}
		});

	}
	@Override
	public void onResume() {
		super.onResume();
		isPrepared = true;
		lazyLoad();
	}

	private void GetMessage() {
		RequestParams params=new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=querySheJiOrder");
		params.addParameter("userId", SharedUtil.getString(mContext, "userid"));
		// The type parameter is fixed at "1" for this query.
		params.addParameter("type", "1");
		x.http().post(params, new Callback.ProgressCallback<String>() {
			@Override
			public void onWaiting() {
			}
			@Override
			public void onStarted() {
			}
			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
			}
			@Override
			public void onSuccess(String result) {
				//成功
				Log.e("666", "result:"+result);
				// A null result changes nothing. Otherwise the list is made visible before
				// parsing, so a status other than "Y" or "N" leaves the previous rows showing.
				if (result != null) {
					mListView.setVisibility(View.VISIBLE);
					DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
					if (json.getStatus().equals("Y")) {
						// Clearing before addAll stops repeated loads, on create and on each
						// visible resume, from stacking duplicate rows.
						mList.clear();
						List<ResultMessage> list=json.getData();
						mList.addAll(list);
						// A new adapter is built on every successful load. It is constructed with
						// "0", where Shenhezhong2Fragment passes "1" to the same adapter class.
						Shenhezhong1Adapter adapter=new Shenhezhong1Adapter(mContext, "0");
						adapter.addDatas(mList);
						mListView.setAdapter(adapter);
					}else if (json.getStatus().equals("N")) {
						mListView.setVisibility(View.GONE);
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
				// A failed request hides the list entirely, while mList keeps its previous rows.
				mListView.setVisibility(View.GONE);
			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
			@Override
			public void onFinished() {
			}
		});
	}
	
	@Override
	protected void lazyLoad(){
		// isVisible is inherited from LazyFragment. Both flags must be true before the fetch and
		// the listener setup run again.
		if (!isPrepared || !isVisible) {
			return;
		}else {
			FindViewDate();
			FindViewEvent();
		}
	}

}
