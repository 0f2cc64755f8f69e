/*
 * Shows the list of quotes fetched from the server and opens a detail screen for the tapped row.
 * onCreateView inflates the layout, binds the ListView, starts the request in GetMessage and then
 * attaches the click listener. The shared-preference value "BaojiaZhong" decides both which
 * endpoint GetMessage posts to and which branch a click takes. When the asynchronous callback
 * succeeds, it refills mList and sets a new ShejiBaojiaAdapter. For "2" the tapped row's fields
 * are written to SharedUtil before LookBaojiaActivity starts; for "3" the row itself is passed as
 * a Serializable extra to Gongzhang_Boajia_DetialsActivity.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.LookBaojiaActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.adapter.ShejiBaojiaAdapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui.Gongzhang_Boajia_DetialsActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Sheji_BaojiaDetials_Fragment extends BaseFragment{
	public static final String TAG = Sheji_BaojiaDetials_Fragment.class
			.getSimpleName();
	private Context mContext;
	ListView mListView;
	/**
	 * Holds the rows of the last successful response and starts empty. The click handler reads it
	 * by position, so it has to stay in step with the rows handed to the adapter.
	 */
	List<ResultMessage> mList = new ArrayList<ResultMessage>();
	Intent mIntent;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.y_sheji_baojiadetails_fragment, container, false);
		// mContext is set before FindViewDate because GetMessage and the click handler read
		// SharedUtil through it.
		mContext = getActivity();
		FindViewById(view);
		FindViewDate();
		FindViewEvent();
		return view;
	}

	private void FindViewById(View view) {
		mListView = (ListView) view.findViewById(R.id.Sheji_BaojiaDetails_Fragment_ListView);
	}
	private void FindViewDate() {
		GetMessage();
	}

	private void FindViewEvent() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 设计师
				if (SharedUtil.getString(mContext, "BaojiaZhong").equals("2")) {
					// A row with a non-empty sjsbjid opens the detail screen. Otherwise the dialog
					// appears only when getMark() is exactly "", so a row with no sjsbjid and a
					// non-empty mark does nothing on tap.
					if (!TextUtils.isEmpty(mList.get(position).getSjsbjid())) {
						mIntent = new Intent(mContext, LookBaojiaActivity.class);
						// The detail screen gets these values through shared preferences, not
						// intent extras, so they must be written before startActivity; each tap
						// overwrites the values of the row tapped before.
						SharedUtil.putString(mContext, "Shejishoufei", mList
								.get(position).getShejishoufei());
						SharedUtil.putString(mContext, "Zhucaipeigou", mList
								.get(position).getZhucaipeigou());
						SharedUtil.putString(mContext, "Ruanzhuangpeigou", mList
								.get(position).getRuanzhuangpeigou());
						SharedUtil.putString(mContext, "Qita", mList.get(position)
								.getQita());
						SharedUtil.putString(mContext, "Yiqi", mList.get(position).getYiqi());
						SharedUtil.putString(mContext, "Erqi", mList.get(position).getErqi());
						SharedUtil.putString(mContext, "Sanqi", mList.get(position).getSanqi());
						SharedUtil.putString(mContext, "Heji", mList.get(position).getHeji());
						SharedUtil.putString(mContext, "sjsbjid", mList.get(position).getSjsbjid());
						startActivity(mIntent);
					} else if (mList.get(position).getMark().equals("")) {
						ShowDialog("该设计师未报价！");
					}
				} else if (SharedUtil.getString(mContext, "BaojiaZhong")
						.equals("3")) {
					// A null getGzBaojia() stops here with only a toast, and no screen is opened.
					if (mList.get(position).getGzBaojia() == null) {
						Toast.makeText(mContext, "该工长未报价！", Toast.LENGTH_SHORT)
								.show();
					} else {
						mIntent = new Intent(mContext,
								Gongzhang_Boajia_DetialsActivity.class);
						Bundle bundle = new Bundle();
						// The whole ResultMessage goes in under "gongzhang", and gzbjid is also
						// added as a separate string extra.
						bundle.putSerializable("gongzhang", mList.get(position));
						mIntent.putExtras(bundle);
						mIntent.putExtra("gzbjid", mList.get(position).getGzbjid());
						startActivity(mIntent);
					}
				}
			}
		});
		
	}


	/**
	 * 得到报价
	 */
	public void GetMessage() {
		RequestParams params = null;
		// The same "BaojiaZhong" value picks the endpoint: "2" posts the stored "idd" as shejiId
		// to queryShejiBaoJia, and "3" posts it as yygzId to queryGongZhangBaoJiaList.
		if (SharedUtil.getString(mContext, "BaojiaZhong").equals("2")) {
			params = new RequestParams("http://203.0.113.10/yunjiahui-server/"
					+ "zhuangxiugongsi.kl?method=queryShejiBaoJia");
			params.addQueryStringParameter("shejiId",
					SharedUtil.getString(mContext, "idd"));
			Log.d("Tag", SharedUtil.getString(mContext, "idd") + "设计id");
		} else if (SharedUtil.getString(mContext, "BaojiaZhong").equals("3")) {
			params = new RequestParams("http://203.0.113.10/yunjiahui-server/"
					+ "zhuangxiugongsi.kl?method=queryGongZhangBaoJiaList");
			params.addQueryStringParameter("yygzId",
					SharedUtil.getString(mContext, "idd"));
			Log.d("Tag", SharedUtil.getString(mContext, "idd") + "工长id");
		}
		// The post runs asynchronously, so FindViewEvent attaches the listener before any data
		// exists, and the list has no adapter until onSuccess runs.
		x.http().post(params, new Callback.ProgressCallback<String>() {
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "error:" + ex);
				// A failure only shows a toast, and the rows already on screen stay as they were.
				Toast.makeText(mContext, "数据加载失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
			}

			@Override
			public void onStarted() {
			}

			@Override
			public void onWaiting() {
			}

			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataListMessage mDataListMessage = JsonParser
							.getParseBean(result, DataListMessage.class);
					// Only status "Y" replaces the rows; "N" and any other status leave mList and
					// the current adapter unchanged.
					if (mDataListMessage.getStatus().equals("Y")) {
						// Clearing before addAll keeps rows from doubling up if the public
						// GetMessage is called again.
						mList.clear();
						List<ResultMessage> list = mDataListMessage.getData();
						mList.addAll(list);

						// Each successful response builds a new adapter and sets it on the
						// ListView.
						ShejiBaojiaAdapter mAdapter = new ShejiBaojiaAdapter(mContext, getActivity());
						mAdapter.addDatas(mList);
						mListView.setAdapter(mAdapter);
					} else if (mDataListMessage.getStatus().equals("N")) {

					}
				}
			}
		});
	}

	public void ShowDialog(String content) {
		// create() returns the dialog itself, held as a final local so the button's listener can
		// dismiss it; the inflated layout supplies both the message text and the only button.
		final AlertDialog builder = new AlertDialog.Builder(mContext).create();
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		View view_DialogView = mInflater.inflate(R.layout.y_baojia_weibaojia_dialog, null);
		TextView mTextViewContent = (TextView) view_DialogView.findViewById(R.id.Shejishiweibao_TextView_Content);
		TextView mTextView = (TextView) view_DialogView.findViewById(R.id.Shejishiweibao_TextView_Yes);
		builder.setView(view_DialogView);
		mTextViewContent.setText(content);
		mTextView.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				builder.dismiss();
			}
		});
		builder.show();
	}


}
