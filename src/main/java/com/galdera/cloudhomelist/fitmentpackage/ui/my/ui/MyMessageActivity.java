/*
 * Shows the current user's messages in a list loaded from the server. onCreate inflates the layout
 * and calls init, which binds the views, starts a single request and makes the back area close the
 * screen. The request posts the stored user id with offset 0 and limit 10. On a "Y" status the
 * parsed entries replace the contents of mList and are shown through a new adapter. An "N" status
 * or a network error hides the list.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.Xiaoxi;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.MyMessageAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyMessageActivity extends Activity {
	Context mContext;
	Intent mIntent;

	LinearLayout mLinearLayoutLeft;
	ListView mListView;
	
	/**
	 * Holds the entries now shown. It is cleared before each refill so a repeated success replaces
	 * rows instead of adding duplicates.
	 */
	List<Xiaoxi.DataEntity> mList = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_my_message);
		mContext = this;
		init();
	}
	
	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}
	
	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.MyMessage_Layout_Left);
		mListView = (ListView) findViewById(R.id.MyMessage_ListView);
	}
	
	private void FindViewDate() {
		GetMessage();
	}
	
	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void GetMessage(){
		// Asks only for the first page: offset 0 with limit 10 means entries 0 to 9 at most.
		RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/tongyong.kl?method=queryMyXiaoXi");
		params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userid"));
		params.addQueryStringParameter("offset", "0");
		params.addQueryStringParameter("limit", "10");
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
				Log.e("666" , "result:" +result);
				if (result != null) {
					Xiaoxi json = JsonParser.getParseBean(result, Xiaoxi.class);
					// A status other than "Y" or "N" leaves the list's visibility and contents as
					// they were.
					if (json.getStatus().equals("Y")) {
						// Visibility is reset here because an earlier "N" or error may have hidden
						// the list.
						mListView.setVisibility(View.VISIBLE);
						mList.clear();
						List<Xiaoxi.DataEntity> list = json.getData();
						mList.addAll(list);
						// A fresh adapter is built on each success, filled from mList and
						// attached, so it replaces any previous adapter.
						MyMessageAdapter adapter = new MyMessageAdapter(mContext);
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
				// Hides the list on failure, the same as an "N" status.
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
}
