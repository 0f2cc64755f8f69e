/*
 * Lists the current user's log entries, lets the user delete one or open one in detail, and offers
 * a button to add a new entry. Loading starts in initData, which sends an asynchronous GET keyed
 * by the stored user id. The response reaches getJson, which parses it into arrayList and hands
 * that list to the adapter. A delete in WriteAdapter sends its own request, and on success it
 * calls initData again, so the list is rebuilt from the server. The same reload runs in onRestart.
 * Row clicks read arrayList by position, so that list and the adapter's rows must stay in the same
 * order.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.supervisorpackager.Bean.DataEntity;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.supervisorpackager.adapter.AllBaseAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WriteActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private ImageView back;
	private ListView listview;
	private WriteAdapter adapter;
	private TextView add;
	/**
	 * Entries from the last parsed list response, in the order given to the adapter. Null until
	 * the first response has been parsed.
	 */
	private ArrayList<DataEntity> arrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_write);
		initview();
		setLisetener();
		// Views must be found and listeners attached before initData uses listview.
		initData();
	}

	private void initData() {
		// The URL is built from the "userid" string saved through SharedUtil. The request is
		// asynchronous, so this method returns before any data arrives.
		RequestParams params = new RequestParams(Path.chankanrizhiUrl(SharedUtil.getString(getApplicationContext(),"userid")));
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				getJson(s);
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				// String.valueOf turns a null error message into the text "null", so makeText
				// always receives a string.
				Toast.makeText(WriteActivity.this, String.valueOf(throwable.getMessage()), Toast.LENGTH_LONG).show();
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
		// The adapter is created and attached before the response arrives, and the response fills
		// it later. Each call, including reloads after a delete or from onRestart, attaches a new
		// adapter instance.
		adapter=new WriteAdapter(this);
		listview.setAdapter(adapter);
	}

	private void getJson(String s) {
		// A new list on every parse, so row positions refer only to the latest response.
		arrayList=new ArrayList<>();
		try {
			JSONObject object=new JSONObject(s);
			String status=object.optString("status");
			// getJSONArray throws if "data" is missing or is not an array. The catch below then
			// leaves the list empty, and that empty list still reaches the adapter.
			JSONArray array=object.getJSONArray("data");
			if (status.equals("Y")){
				for (int i=0;i<array.length();i++){
					// Each array element is turned back into JSON text and mapped onto a
					// DataEntity by Gson.
					arrayList.add(new Gson().fromJson(array.get(i).toString(),DataEntity.class));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs whether or not parsing succeeded.
		adapter.addDatas(arrayList);
	}

	private void setLisetener() {
		back.setOnClickListener(this);
		add.setOnClickListener(this);
		listview.setOnItemClickListener(this);
	}

	private void initview() {
		back= (ImageView) findViewById(R.id.write_back);
		add= (TextView) findViewById(R.id.write_add);
		listview= (ListView) findViewById(R.id.write_listview);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.write_back:
				finish();
				break;
			case R.id.write_add:
				Intent intent=new Intent(this,AddRiZhiActivity.class);
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		Intent intent=new Intent(this,WriteInfoActivity.class);
		// These extra keys must match the ones WriteInfoActivity reads. Position i indexes
		// arrayList, so it relies on the adapter showing entries in that list's order.
		intent.putExtra("log",arrayList.get(i).getLog());
		intent.putStringArrayListExtra("image",arrayList.get(i).getMyLog().getImages());
		intent.putExtra("photo",arrayList.get(i).getMyLog().getPhotoId());
		intent.putExtra("name",arrayList.get(i).getMyLog().getName());
		intent.putExtra("time",arrayList.get(i).getMyLog().getTime());
		startActivity(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads the list on return, for example from AddRiZhiActivity, so a newly added entry
		// appears.
		initData();
	}

	/**
	 * A non-static inner class, so its delete handler can call back into the enclosing activity's
	 * initData.
	 */
	class WriteAdapter extends AllBaseAdapter<DataEntity>{
		/**
		 * These view fields point only at the row currently being bound, and bindDatas reassigns
		 * them before setData reads them.
		 */
		private TextView content;
		private TextView time;
		private ImageView iamge;
		private ImageView delete;
		private WriteActivity activity;
		private ImageOptions options;

		public WriteAdapter(Context context) {
			super(context, R.layout.lyj_activity_write_lsitview);
			this.context=context;
		}
		private Context context;

		@Override
		public void bindDatas(ViewHolder viewHolder, final DataEntity data) {
			delete= (ImageView) viewHolder.getView(R.id.write_lsitview_del);
			iamge= (ImageView) viewHolder.getView(R.id.write_lsitview_img);
			content= (TextView) viewHolder.getView(R.id.write_lsitview_content);
			time= (TextView) viewHolder.getView(R.id.write_lsitview_time);
			setData(data);
			delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					deleteLog(data);
				}
			});
		}

		private void deleteLog(DataEntity data) {
			// The delete request is keyed by the entry's MyLog id.
			RequestParams params=new RequestParams(Path.shanchurizhiUrl(data.getMyLog().getMyLogId()));
			x.http().get(params, new Callback.CommonCallback<String>() {
				@Override
				public void onSuccess(String s) {
					// This resolves to WriteAdapter.getJson rather than the activity's, because
					// the nearer enclosing class declares that name.
					getJson(s);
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
		}

		private void getJson(String s) {
			try {
				JSONObject jsonObject=new JSONObject(s);
				String status=jsonObject.optString("status");
				String message=jsonObject.optString("message");
				// optString returns an empty string for a missing status, so that case takes the
				// toast branch. Only "Y" triggers a full reload.
				if (status.equals("Y")){
					WriteActivity.this.initData();
				}else {
					Toast.makeText(context, message, Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		private void setData(final DataEntity data) {
			options=new ImageOptions.Builder().setUseMemCache(true).build();
			x.image().bind(iamge, Path.photoUrl(data.getImage()));
			content.setText(data.getLog());
			time.setText(data.getTime());
		}
	}
}
