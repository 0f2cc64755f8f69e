/*
 * Lists the current user's messages. The request URL comes from Path.messageUrl with the id stored
 * under "userid". The GET reply is parsed by hand: when status is "Y", each element of the "data"
 * array is turned into a Message with Gson and handed to the adapter. Any other status, or a reply
 * that is not valid JSON, shows a toast instead.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.adapter.MessageAdapter;
import com.galdera.cloudhomelist.supervisorpackager.Bean.Message;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MessageActivty extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_message);
		initView();
		setListener();
		// setData only starts the request; initData then creates the adapter that getJson needs
		// when the reply arrives later in the callback.
		initData();
	}

	private ImageView backIv;
	private ListView listview;
	/**
	 * Built again for each reply in getJson and handed whole to the adapter.
	 */
	private ArrayList<Message> arrayList;
	private MessageAdapter adapter;

	private void initView() {
		backIv = (ImageView) findViewById(R.id.messageactivity_back);
		listview = (ListView) findViewById(R.id.messageactivity_listview);
	}

	private void initData() {
		setData();
		adapter = new MessageAdapter(MessageActivty.this);
		listview.setAdapter(adapter);
	}

	private void setListener() {
		backIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void setData() {
			x.http().get(new RequestParams
					(Path.messageUrl(SharedUtil.getString(getApplicationContext(),"userid"))), new Callback.CommonCallback<String>() {
				@Override
				public void onSuccess(String result) {
					Log.e("55",result);
					getJson(result);
				}

				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					// String.valueOf turns a null error message into the text "null" instead of
					// failing inside the toast.
					Toast.makeText(MessageActivty.this,String.valueOf(ex.getMessage()),
							Toast.LENGTH_LONG).show();
				}

				@Override
				public void onCancelled(CancelledException cex) {

				}

				@Override
				public void onFinished() {

				}
			});


	}

	private void getJson(String result) {
		arrayList = new ArrayList<>();
		try {
			JSONObject object = new JSONObject(result);
			// optString returns an empty string when "status" is missing, so a reply without it
			// takes the failure branch.
			if(object.optString("status").equals("Y")){
				JSONArray array = object.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					// Each array element is turned back into a JSON string and parsed into a
					// Message by a new Gson instance.
					arrayList.add(new Gson().fromJson(array.get(i).toString(),Message.class));
				}
			}else{
				Toast.makeText(MessageActivty.this,"状态码获取失败",Toast.LENGTH_LONG).show();
			}
			// This runs even after a non-"Y" status, so the adapter then gets an empty list.
			adapter.addDatas(arrayList);
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(MessageActivty.this,"状态码获取失败",Toast.LENGTH_LONG).show();
		}
	}

}
