/*
 * Shows the result for one job, identified by the "jianliid" extra, as a description text and a
 * grid. initData creates the list and queues a GET to Path.nimuresultUrl, passing that id as
 * "jianliId". It then attaches a ShuiDianInfoAdapter built on the same list object. For a "Y"
 * response, the callback sets the text from "miaoShu", adds one ShuiDianEntry mapped from the
 * whole data object, and notifies the adapter. An error, a cancelled request or any other status
 * leaves both views as the layout sets them.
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

public class MyNiMuInfoActivity extends Activity {
	private ImageView back;
	private TextView tv;
	private GridView shuoming;
	private Button btn;
	private ArrayList<ShuiDianEntry> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_mynimuinfo);
		initview();
		SetListener();
		initData();
	}

	private void initData() {
		list = new ArrayList<ShuiDianEntry>();
		RequestParams params = new RequestParams(Path.nimuresultUrl());
		// The id goes in the query string under "jianliId", read from the "jianliid" intent extra.
		params.addQueryStringParameter("jianliId", getIntent()
				.getStringExtra("jianliid"));
		x.http().get(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					JSONObject object = new JSONObject(result);
					String status = object.optString("status");
					if ("Y".equals(status)) {
						JSONObject data = object.getJSONObject("data");
						String miaoShu = data.optString("miaoShu");
						tv.setText(miaoShu);
						// Gson maps the whole data object onto a single entry, so each response
						// adds at most one item to the grid.
						list.add(new Gson().fromJson(data.toString(),
								ShuiDianEntry.class));
						((ShuiDianInfoAdapter) shuoming.getAdapter()).notifyDataSetChanged();

					}

				} catch (JSONException e) {
					// A malformed response is only logged, and the views keep what they showed.
					e.printStackTrace();
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
		// Attached after the request is queued. The success callback casts getAdapter to this type
		// and relies on this having already run.
		ShuiDianInfoAdapter adapter = new ShuiDianInfoAdapter(list,
				MyNiMuInfoActivity.this);
		shuoming.setAdapter(adapter);

	}

	private void SetListener() {
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

	}

	private void initview() {
		back = (ImageView) findViewById(R.id.mynimuinfo_back);
		tv = (TextView) findViewById(R.id.mynimuinfo_shuoming);
		shuoming = (GridView) findViewById(R.id.mynimuinfo_shuominggridview);

	}

}
