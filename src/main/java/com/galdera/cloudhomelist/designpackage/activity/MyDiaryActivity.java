/*
 * Shows the current user's diary entries in a list and reloads them from the server each time the
 * screen comes to the foreground. onCreate finds the views and attaches the click handlers; the
 * list adapter itself is only set later, inside the network callback. GetMessage posts the user id
 * to HttpUrl.CHAKANLOG, parses the reply with JsonParser, and on status "Y" replaces mList and
 * rebuilds the adapter. Tapping a row opens MyDiaryDetailActivity with Flag "1"; the add button
 * opens MyWriteDiaryActivity.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.adpater.ShejiMyDiaryAdapter;
import com.galdera.cloudhomelist.designpackage.model.Diary;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyDiaryActivity extends Activity {

	ListView listView;
	TextView addDiary;
	Intent intent;
	ImageView mydiaryback;
	Context mContext;
	/**
	 * Reused across every refresh, so GetMessage clears it before refilling; otherwise each resume
	 * would append duplicate rows.
	 */
	List<Diary.DataEntity> mList=new ArrayList<Diary.DataEntity>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lljmydiary);
		mContext=this;
		// init must run before setAdapter, because setAdapter calls methods on the views that init
		// looks up.
		init();
		data();
		setAdapter();
	}

	private void data() {

	}

	private void init() {
		listView = (ListView) findViewById(R.id.mydiaryLv);
		addDiary = (TextView) findViewById(R.id.addDiary);
		mydiaryback=(ImageView)findViewById(R.id.mydiaryback);
	}

	/**
	 * Attaches the three listeners only; the ListView receives its adapter in GetMessage's
	 * onSuccess.
	 */
	private void setAdapter() {
		mydiaryback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		addDiary.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				intent = new Intent(getApplicationContext(), MyWriteDiaryActivity.class);
				startActivity(intent);
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				intent = new Intent(getApplicationContext(), MyDiaryDetailActivity.class);
				// MyDiaryDetailActivity checks for "1" to read the "data" extra as a
				// Diary.DataEntity.MyLogEntity.
				intent.putExtra("Flag", "1");
				// The row is read from the adapter, which drops a deleted entry that mList keeps.
				intent.putExtra("data",((Diary.DataEntity) parent.getItemAtPosition(position)).getMyLog());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Running the request here rather than in onCreate reloads the list whenever the activity
		// returns to the front, including after MyWriteDiaryActivity closes.
		GetMessage();
	}
	private void GetMessage() {

		RequestParams params=new RequestParams(HttpUrl.CHAKANLOG);
		// The user id comes from shared preferences under key "userid" and travels as a
		// query-string parameter on a POST.
		params.addQueryStringParameter("userId", SharedUtil.getString(this,"userid"));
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
				Log.e("666", "result:"+result);
				if (result!=null){
					Diary json = JsonParser.getParseBean(result, Diary.class);
					if(json.getStatus().equals("Y")){
						// Clearing first makes each successful reply replace the rows instead of
						// adding to them.
						mList.clear();
						List<Diary.DataEntity> list=json.getData();
						mList.addAll(list);
						// A new adapter is built on every success and handed the whole of mList.
						ShejiMyDiaryAdapter adapter=new ShejiMyDiaryAdapter(mContext);
						adapter.addDatas(mList);
						listView.setAdapter(adapter);
					}else if(json.getStatus().equals("N")){
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
				Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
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
