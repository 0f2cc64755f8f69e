/*
 * Lists the cases for the stored user id. It fetches them from the server, parses them into mList
 * and shows them in a ListView. Tapping a row opens AnLiFinishActivity with that row's case id,
 * and the add icon opens AddAnLiActivity. GetMessage runs from both onCreate and onResume, so the
 * list is requested twice on first open and again after returning from any screen.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.adapter.AnLiAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GzAnliLookMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AnLiActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{

	private ImageView add,back;
	private Context mContext;
	private ListView listview;
	/**
	 * The adapter is filled from this list, so a click position indexes the same entry that is
	 * shown in that row.
	 */
	private ArrayList<GzAnliLookMessage.DataEntity> mList=new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_anli);
		mContext=this;
		initview();
		setListener();
		initData();
	}

	/**
	 *加载数据
	 */
	private void initData() {
	   GetMessage();
	}

	//设置监听
	private void setListener() {
		back.setOnClickListener(this);
		add.setOnClickListener(this);
		listview.setOnItemClickListener(this);
	}

	//初始化View控件
	private void initview() {
		 back=(ImageView)findViewById(R.id.anliactivity_back);
		 add=(ImageView)findViewById(R.id.anliactivity_add);
		 listview=(ListView)findViewById(R.id.anliactivity_listview);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.anliactivity_back:
				finish();
				break;
			case R.id.anliactivity_add:
				Intent intent = new Intent(this,AddAnLiActivity.class);
				startActivity(intent);
				break;
		}
	}

	/**
	 * 点击完成获取详细的信息
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		  Intent intent=new Intent(this,AnLiFinishActivity.class);
		  // Passes the clicked case's id as the "id" extra that the detail screen reads.
		  intent.putExtra("id",mList.get(position).getAlid());
		  startActivity(intent);
	}

	/**
	 * 返回此界面时重新获取数据
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Refetches here so a case added on the add screen appears when the user comes back.
		GetMessage();
	}

	/**
	 * 访问网络,获取数据
	 */
	private void GetMessage() {

		RequestParams params=new RequestParams("http://203.0.113.10/app-server/gongzhang.kl?method=queryGzal");
		// The key here is "userId" with a capital I. The value comes from the "userid" entry in
		// SharedUtil.
		params.addParameter("userId", SharedUtil.getString(mContext,"userid"));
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
				Log.e("666","result:"+result);
				if(result!=null){
					GzAnliLookMessage json = JsonParser.getParseBean(result, GzAnliLookMessage.class);
					if(json.getStatus().equals("Y")){
						// Clearing before addAll replaces the old rows instead of adding to them.
						// A fresh adapter is then set each time.
						mList.clear();
						List<GzAnliLookMessage.DataEntity> list=json.getData();
						mList.addAll(list);
						AnLiAdapter adapter=new AnLiAdapter(mContext);
						adapter.addDatas(mList);
						listview.setAdapter(adapter);
					}
					else if(json.getStatus().equals("N")&&json.getData()==null){
						
					}  
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Errors are only logged, and the list keeps whatever it showed before.
				Log.e("666","失败");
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
