/*
 * Shows one job's report, identified by the "jianliid" extra, as a description and an image grid.
 * initData starts a fresh list and queues a GET to Path.shuidianresultUrl, passing that id as
 * "jianliId". The callback copies "miaoShu" into the text view and turns each entry of the
 * "images" array into its own ShuiDianEntry. Only after parsing does the callback build a
 * shuidianAdapter over that list and attach it to the grid. The adapter loads each cell's picture
 * through xUtils. A failed or cancelled request does nothing, so the grid gets no adapter.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Bean.ShuiDianEntry;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.supervisorpackager.adapter.AllBaseAdapter;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyShuiDianInfoActivity extends Activity {
	private ImageView back;
	private TextView tv;
	private GridView shuoming;
	private Button btn;
	private ArrayList<ShuiDianEntry> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_myshuidianinfo);
		initview();
		SetListener();
		initData();
	}

	private void initData() {
		// A new list per call. The callback adds to this instance and hands it to the adapter.
		list = new ArrayList<ShuiDianEntry>();
		RequestParams params = new RequestParams(Path.shuidianresultUrl());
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
						// one cell per image of the report
						JSONArray images = data.getJSONArray("images");
						for (int i = 0; i < images.length(); i++) {
							ShuiDianEntry entry = new ShuiDianEntry();
							// singletonList gives each entry an unmodifiable list with exactly one
							// path, which bindDatas reads at index 0. Example: an "images" array
							// of three paths gives three entries, one per grid cell.
							entry.setImages(Collections.singletonList(images.getString(i)));
							list.add(entry);
						}

					}
					// The adapter is built inside the callback, so the grid gets the list only
					// after parsing. A non-"Y" status gives it an empty list. A JSON error binds
					// whatever was parsed and tells the user.
					shuidianAdapter shuidianAdapter = new shuidianAdapter(
							getApplicationContext());
					shuidianAdapter.setDatas(list);
					shuoming.setAdapter(shuidianAdapter);

				} catch (JSONException e) {
					// Entries parsed before the failure stay in the list. If reading the third
					// image fails, the first two cells still appear. If "images" is absent, the
					// text is already set but the grid is empty.
					e.printStackTrace();
					shuidianAdapter shuidianAdapter = new shuidianAdapter(
							getApplicationContext());
					shuidianAdapter.setDatas(list);
					shuoming.setAdapter(shuidianAdapter);
					Toast.makeText(MyShuiDianInfoActivity.this, "数据加载失败",
							Toast.LENGTH_SHORT).show();
				}

			}

			// Network errors are neither shown nor logged, and no adapter is attached.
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
		back = (ImageView) findViewById(R.id.myshuidianinfo_back);
		tv = (TextView) findViewById(R.id.myshuidianinfo_shuoming);
		shuoming = (GridView) findViewById(R.id.myshuidianinfo_shuominggridview);
	}

	/**
	 * Grid adapter with one lyj_shuidian_item cell per entry, each showing a single remote image.
	 */
	public class shuidianAdapter extends AllBaseAdapter<ShuiDianEntry> {
		private ImageView iamge;

		public shuidianAdapter(Context context) {
			super(context, R.layout.lyj_shuidian_item);

		}

		@Override
		public void bindDatas(ViewHolder viewHolder, ShuiDianEntry data) {
			// The field is overwritten on every bind, so it only refers to the image view of the
			// most recently bound cell.
			iamge = (ImageView) viewHolder.getView(R.id.iv);
			// Only the first path of each entry is shown, so getImages must return a non-empty
			// list. The callback above builds every entry with exactly one path. That path goes
			// through Path.photoUrl before x.image() loads it into the cell.
			x.image().bind(iamge,
					Path.photoUrl(data.getImages().get(0)));
		}

	}
}
