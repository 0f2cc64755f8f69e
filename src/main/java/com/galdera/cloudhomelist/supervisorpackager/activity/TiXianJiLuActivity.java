/*
 * Lists the withdrawal history. It builds the request URL from the stored user id, fetches it with
 * a GET, parses each element of the JSON "data" array into a TiXianJiLu with Gson, and hands the
 * list to the adapter. The back row closes the screen.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.supervisorpackager.Bean.TiXianJiLu;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.supervisorpackager.adapter.TiXianJiLuAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 提现记录页面
 */
public class TiXianJiLuActivity extends Activity {

	LinearLayout mLinearLayoutLeft;
	Context mContext;
	Intent mIntent;
	ListView mListView;
	private ArrayList<TiXianJiLu> list;
	private TiXianJiLuAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_jilu);
		mContext = this;
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.JiLu_Layout_Left);
		mListView = (ListView) findViewById(R.id.Jilu_ListView);
	}

	/**
	 * 赋值
	 */
	private void FindViewDate() {

		// The user id is read under "userid" through this package's SharedUtil and embedded in the
		// URL by Path.
		RequestParams requestParams = new RequestParams(
				Path.tixianjiluUrl(SharedUtil.getString(getApplicationContext(),
						"userid")));
		x.http().get(requestParams, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// String.valueOf turns a null exception message into the text "null", so the toast
				// always has a string.
				Toast.makeText(TiXianJiLuActivity.this,
						String.valueOf(ex.getMessage()), Toast.LENGTH_LONG).show();
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				getJson(result);
			}
		});
		// The adapter is attached right after the request starts, and getJson calls addDatas on it
		// when the reply arrives.
		adapter = new TiXianJiLuAdapter(mContext);
		mListView.setAdapter(adapter);
	}

	private void getJson(String result) {
		list = new ArrayList<TiXianJiLu>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			String status = jsonObject.optString("status");
			// Any status other than "Y" still reaches addDatas, with an empty list. A "Y" reply
			// without a "data" array throws before addDatas, so the adapter keeps its previous
			// contents.
			if (status.equals("Y")) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					Object object = jsonArray.get(i);
					// Each element is turned back into text with toString and parsed again. Gson
					// fills TiXianJiLu by matching the JSON keys to its fields.
					Gson gson = new Gson();
					TiXianJiLu tiXianJiLu = gson.fromJson(object.toString(),
							TiXianJiLu.class);
					list.add(tiXianJiLu);
				}
			}
			adapter.addDatas(list);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
}
