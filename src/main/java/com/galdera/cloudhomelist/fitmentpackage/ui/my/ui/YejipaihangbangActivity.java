/*
 * Shows a ranking list loaded from the server with the time of its first entry, or an empty-state
 * layout when no data comes back. onCreate sets the layout, then init runs three steps in order:
 * bind the views, start the request, then attach the back-button listener. GetMessage posts with
 * no parameters through xUtils. Its onSuccess parses the reply into Yejipaihang and, on status
 * "Y", refills mList and installs a new YeJipaihangbangAdapter. Status "N" and onError both hide
 * the ListView and show mLinearLayoutbom instead.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.Yejipaihang;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.YeJipaihangbangAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class YejipaihangbangActivity extends Activity
{
	ImageView mImageViewLeft;
	ListView mListView;
	Intent mIntent;
	TextView mTextViewTimeGenxin;//更新时间
	LinearLayout mLinearLayoutbom;//暂无列表
	Context mContext;
	
	/**
	 * Backing list for the adapter; onSuccess clears it before adding the new data, so a second
	 * load replaces the rows instead of appending to them.
	 */
	List<Yejipaihang.DataEntity> mList = new ArrayList<Yejipaihang.DataEntity>();
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_yejipaihangbang);
		mContext = this;
		init();
	}
	private void init()
	{
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}
	
	private void FindViewById()
	{
		mImageViewLeft = (ImageView)findViewById(R.id.Yejipaihangbang_Img_Left);
		mListView = (ListView)findViewById(R.id.Yejipaihangbang_ListView);
		mTextViewTimeGenxin = (TextView)findViewById(R.id.Yejipaihangbang_TextView_TimeGenxin);
		mLinearLayoutbom = (LinearLayout)findViewById(R.id.Yejipaihangbang_bom);
	}

	private void FindViewDate() {
		GetMessage();
	}

	private void FindViewEvent()
	{	
		//返回
		mImageViewLeft.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		});
	}
	/**
	 * 请求网络获取数据
	 */
	public void GetMessage()
	{
        String mUrl = "http://203.0.113.1/yunjiahui-server/zhuangxiugongsi.kl?method=queryRanking";
        RequestParams params = new RequestParams(mUrl);
		x.http().post(params, new Callback.ProgressCallback<String>()
		{

			@Override
			public void onWaiting()
			{
			}

			@Override
			public void onStarted()
			{
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading)
			{
			}

			@Override
			public void onSuccess(String result)
			{
				Log.e("666", "result:"+result);
				// The ListView is made visible before the status is checked; status "N" hides it
				// again, while any other status leaves the list showing with whatever adapter it
				// already had.
				if (result!=null)
				{
					mListView.setVisibility(View.VISIBLE);
					mLinearLayoutbom.setVisibility(View.GONE);
					Yejipaihang json = JsonParser.getParseBean(result, Yejipaihang.class);
					if (json.getStatus().equals("Y"))
					{
						mList.clear();
						List<Yejipaihang.DataEntity> list = json.getData();
						mList.addAll(list);
						// A fresh adapter is built on each successful load and handed mList,
						// rather than an existing adapter being refreshed.
						YeJipaihangbangAdapter adapter = new YeJipaihangbangAdapter(mContext);
						adapter.addDatas(mList);
						mListView.setAdapter(adapter);
						// Builds the update time from the first entry only. 1900 is added to the
						// year value and 1 to the month value, and only the minutes get a leading
						// zero, so 9 hours 5 minutes reads 9:05 while month 3 stays 3, not 03.
						String timeRaw = (mList.get(0).getInsertDatetime().getYear()+1900)+"-"+(mList.get(0).getInsertDatetime().getMonth()+1)+"-"+mList.get(0).getInsertDatetime().getDate()+" "+mList.get(0).getInsertDatetime().getHours()+":"+(mList.get(0).getInsertDatetime().getMinutes()<10?"0":"")+mList.get(0).getInsertDatetime().getMinutes();
						mTextViewTimeGenxin.setText("更新于"+timeRaw);
					}else if(json.getStatus().equals("N")){
						mListView.setVisibility(View.GONE);
						mLinearLayoutbom.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				mListView.setVisibility(View.GONE);
				mLinearLayoutbom.setVisibility(View.VISIBLE);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{
			}

			@Override
			public void onFinished()
			{
			}
			
		});
	}

}
