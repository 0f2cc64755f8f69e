/*
 * Loads the current user's withdrawal records and lists them. On creation it posts the user id
 * stored under "userid" to the queryTiXian server method. A reply with status "Y" is parsed into
 * GZMessageDataList, its records are copied into mList, and a new JiLuAdapter built from mList is
 * set on the list view. Tapping the left layout closes the screen.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.adapter.JiLuAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GZMessageDataList;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class JiLuActivity extends Activity {
	LinearLayout mLinearLayoutLeft;
	Context mContext;
	ListView mListView;
	Intent mIntent;
	/**
	 * Holds the records from the latest good reply; it is cleared before each fill, so a second
	 * reply replaces the records instead of adding to them.
	 */
	private List<GZResultMessage> mList = new ArrayList<GZResultMessage>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_jilu);
		mContext = this;
		init();
	}

	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
		
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.JiLu_Layout_Left);
		mListView = (ListView) findViewById(R.id.Jilu_ListView);
	}

	private void FindViewDate() {
		GetMessage();
	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	/** 请求提现记录数据  */
	private void GetMessage() {
		RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/gongzhang.kl?method=queryTiXian");
		// The user id comes from shared storage under the "userid" key, so this screen shows
		// records only for the user saved there.
		params.addParameter("userId", SharedUtil.getString(mContext,"userid"));
		x.http().post(params, new Callback.ProgressCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					GZMessageDataList json = JsonParser.getParseBean(result,
							GZMessageDataList.class);
					if (json.getStatus().equals("Y")) {
						mList.clear();
						List<GZResultMessage> list = json.getData();
						mList.addAll(list);
						// A new adapter is built and set on each good reply instead of updating
						// the old one.
						JiLuAdapter adapter = new JiLuAdapter(mContext);
						adapter.addDatas(mList);
						mListView.setAdapter(adapter);
					} else if (json.getStatus().equals("N")) {
						// A status of "N" changes nothing on screen; the list keeps whatever it
						// showed before.
						if (json.getData() == null) {
							
						}
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A failed request is only logged, and the list stays as it was.
				Log.e("666", "失败");
			}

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
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}
}
