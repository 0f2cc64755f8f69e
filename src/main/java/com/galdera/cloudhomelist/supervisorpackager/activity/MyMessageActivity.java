/*
 * Lists messages for the user whose id SharedUtil stores under "userid". onCreate binds the views
 * and the back button. initData then queues a GET to Path.messageUrl and creates the
 * MyMessageAdapter for the list. When the response arrives, getJson parses the "data" array into
 * Message objects with Gson and hands them to that adapter. getJson therefore depends on initData
 * having assigned the adapter first. Request failures show a toast with the error text.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.supervisorpackager.Bean.Message;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.supervisorpackager.adapter.MyMessageAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyMessageActivity extends Activity {
	private ImageView backIv;
	private ListView listview;
	private MyMessageAdapter adapter;
	private ArrayList<Message> arrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_message);
		initView();
		setListener();
		initData();

	}

	private void initView() {
		backIv = (ImageView) findViewById(R.id.messageactivity_back);
		listview = (ListView) findViewById(R.id.messageactivity_listview);
	}

	private void initData() {
		// The request is only queued here. The adapter is created and attached on the next lines,
		// in the same call, before the response is handled.
		setData();
		adapter = new MyMessageAdapter(MyMessageActivity.this);
		listview.setAdapter(adapter);
	}

	private void setData() {
		x.http().get(
				new RequestParams(Path.messageUrl(SharedUtil.getString(
						getApplicationContext(), "userid"))),
				new Callback.CommonCallback<String>() {

					@Override
					public void onSuccess(String result) {
						Log.e("2222", result);
						getJson(result);

					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						// String.valueOf turns a null error message into the text "null" instead
						// of failing.
						Toast.makeText(MyMessageActivity.this,
								String.valueOf(ex.getMessage()),
								Toast.LENGTH_LONG).show();

					}

					@Override
					public void onCancelled(Callback.CancelledException cex) {

					}

					@Override
					public void onFinished() {

					}
				});
	}

	private void getJson(String result) {
		// A fresh list per response, so the rows passed to addDatas come only from this response.
		arrayList = new ArrayList<Message>();
		JSONObject object;
		try {
			object = new JSONObject(result);
			// A status other than "Y" skips parsing, yet addDatas below still runs with the empty
			// list.
			if (object.optString("status").equals("Y")) {
				JSONArray data = object.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					// Each element is turned back into JSON text so Gson can map it onto Message.
					arrayList.add(new Gson().fromJson(data.get(i).toString(),
							Message.class));
				}
			}
			adapter.addDatas(arrayList);
		} catch (JSONException e) {
			// A malformed response is only logged, and nothing reaches the adapter.
			e.printStackTrace();
		}

	}

	private void setListener() {
		backIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
}
