/*
 * Shows one inspection result fetched from the server for the id passed in the launching intent
 * under "jianliid", as a description text plus a grid backed by a list of ShuiDianEntry. onCreate
 * looks up the views, wires the back button, then calls initData. initData creates the shared
 * list, starts an asynchronous GET, and only then attaches the adapter. The success callback fills
 * the shared list and refreshes the adapter, so the adapter has to be attached before the response
 * is handled.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Bean.ShuiDianEntry;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.supervisorpackager.adapter.ShuiDianInfoAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen that displays the fetched result and closes when the back image is tapped.
 */
public class MyYouQiInfoActivity extends Activity {
	private ImageView back;
	private TextView tv;
	private GridView shuoming;
	private Button btn;
	/**
	 * Shared between the response callback, which adds to it, and the adapter, which reads it; the
	 * adapter is built over this same instance.
	 */
	private ArrayList<ShuiDianEntry>list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_myyouqiinfo);
		initview();
		setListener();
		initData();
	}

	private void initData() {
		list=new ArrayList<>();
		RequestParams params = new RequestParams(Path.youqiresultUrl());
		// The server expects the id under "jianliId", while the intent extra is read from the
		// lower-case key "jianliid".
		params.addQueryStringParameter("jianliId",getIntent().getStringExtra("jianliid"));
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					JSONObject object = new JSONObject(s);
					String status = object.optString("status");
					// Any status other than "Y" leaves the description and the grid empty, with no
					// message to the user.
					if("Y".equals(status)){
						// getJSONObject throws if "data" is missing or not an object; the catch
						// below then only logs it.
						JSONObject data = object.getJSONObject("data");
						String miaoShu = data.optString("miaoShu");
						tv.setText(miaoShu);
						// The whole data object becomes a single entry, so one successful response
						// adds one grid item.
						list.add(new Gson().fromJson(data.toString(),ShuiDianEntry.class));
						((ShuiDianInfoAdapter) shuoming.getAdapter()).notifyDataSetChanged();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {

			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
		// Built over the list that the callback fills, so a later add plus notifyDataSetChanged
		// shows the new entry.
		ShuiDianInfoAdapter adapter = new ShuiDianInfoAdapter(list,MyYouQiInfoActivity.this);
		shuoming.setAdapter(adapter);
	}


	private void setListener() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	private void initview() {
		back = (ImageView) findViewById(R.id.myyouqiinfo_back);
		tv = (TextView) findViewById(R.id.myyouqiinfo_shuoming);
		shuoming = (GridView) findViewById(R.id.myyouqiinfo_shuominggridview);
	}
}
