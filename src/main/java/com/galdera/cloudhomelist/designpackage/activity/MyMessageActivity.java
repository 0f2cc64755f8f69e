/*
 * Loads the current user's messages once, in onCreate, by posting userId, offset and limit to
 * HttpUrl.MYMESSGE, and lists them through MyMessageAdapter. The reply is parsed by hand with
 * org.json. On status "Y", each element of the "data" array becomes a Message added to mList. Any
 * other status, a JSON parse error, or a network error shows a toast instead. Parse problems and
 * network errors show different toast texts. The user id is read through the design package's own
 * SharedUtil.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.adpater.MyMessageAdapter;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.environmentpackage.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyMessageActivity extends Activity {
	ImageView back;
	ListView mymessageLv;
	/**
	 * Holds the most recently built Message; each loop pass creates a fresh instance before adding
	 * it, so the list entries are distinct objects.
	 */
	Message message = null;
	/**
	 * Only appended to, never cleared; since addDatas runs once from onCreate, it starts empty for
	 * each load.
	 */
	List<Message> mList = new ArrayList<Message>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lljmymessage);
		init();
		addDatas();
	}

	private void init() {
		mymessageLv = (ListView) findViewById(R.id.mymessageLv);
		back = (ImageView) findViewById(R.id.mymessageback);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void addDatas() {
		final RequestParams params = new RequestParams(
				HttpUrl.MYMESSGE);
		// Asks for at most 10 messages starting at offset 0.
		params.addQueryStringParameter("userId", SharedUtil.getString(this, "userid"));
		params.addQueryStringParameter("offset", "0");
		params.addQueryStringParameter("limit", "10");
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Log.e("sheji", " sheji " + result);
				try {
					JSONObject object = new JSONObject(result);
					// getString throws JSONException when "status" is missing. That case, like
					// malformed JSON, ends in the catch below, which shows a toast.
					String status = object.getString("status");
					if (status.equals("Y")) {
						// getJSONArray throws when "data" is missing or is not an array, which
						// also ends in the catch toast.
						JSONArray array = object.getJSONArray("data");
						for (int i = 0; i < array.length(); i++) {
							JSONObject jsonObject = array.getJSONObject(i);
							message = new Message();
							// optString yields an empty string for a missing key, so an incomplete
							// element still produces a row rather than aborting the loop.
							message.setFrom(jsonObject.optString("from"));
							message.setMessage(jsonObject.optString("message"));
							message.setTime(jsonObject.optString("time"));
							message.setUserId(jsonObject.optString("userId"));
							message.setXiaoXiId(jsonObject
									.optString("xiaoXiId"));
							mList.add(message);
						}
						// The adapter is built only after the whole array has been read, so the
						// list appears in one step.
						MyMessageAdapter adapter = new MyMessageAdapter(
								getApplicationContext());
						adapter.addDatas(mList);
						mymessageLv.setAdapter(adapter);
					} else {
						Toast.makeText(
								getApplicationContext(),
								"无法获取数据",
								Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(
							getApplicationContext(),
							"无法获取数据",
							Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(
						getApplicationContext(),
						"请求失败", Toast.LENGTH_LONG)
						.show();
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
