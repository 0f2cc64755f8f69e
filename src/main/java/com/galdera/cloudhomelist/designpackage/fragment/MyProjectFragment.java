/*
 * Lists the designer's projects, filtered by completion status and sorted by time. The spinner
 * position sets status: "2" for the first item, "1" for the second. The time row toggles paiXu
 * between ASC and DESC. Every change calls GetMessage, which posts the stored userId with offset 0
 * and limit 10 and replaces mList and the adapter. requestSeq tags each request so only the newest
 * response updates the list. Tapping an item opens the detail screen with that entry's shejiid and
 * mark.
 */
package com.galdera.cloudhomelist.designpackage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.activity.MyProjectDetailActivity;
import com.galdera.cloudhomelist.designpackage.adpater.MyProjectAdapter;
import com.galdera.cloudhomelist.designpackage.adpater.SpinnerAdapter;
import com.galdera.cloudhomelist.designpackage.model.Project;
import com.galdera.cloudhomelist.designpackage.model.SpinnerBean;
import com.galdera.cloudhomelist.designpackage.model.YeZhuXuqiu;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的项目Fragment
 */
public class MyProjectFragment extends LazyFragment{


	// 完成状态筛选
	Spinner spinner;
	List<SpinnerBean> data;
	
	// 项目列表
	ListView listView;
	MyProjectAdapter adapter;
	/**
	 * Shared by the response callback and the item click listener. A click position indexes this
	 * list, so it must match what the current adapter shows.
	 */
	List<YeZhuXuqiu.DataEntity> mList = new ArrayList<>();
	Project project = null;

	Context mContext;

	View view;
	
	LinearLayout mLinearLayoutTime;
	ImageView mImageViewTime;
	/**
	 * "0" means descending order with the daoxu icon, "1" means ascending with the nixu icon. It
	 * starts at "0" to match paiXu "DESC".
	 */
	String Flag = "0";

	/**
	 * The status value sent to the server. It starts at "2" to match the spinner's first item.
	 */
	String content = "2";
	String paiXu = "DESC";

	/**
	 * Set only in onResume. lazyLoad returns early until then.
	 */
	private boolean isPrepared;

	/**
	 * Incremented once per request. A callback compares its own captured value against this field
	 * to tell whether it is still the latest request.
	 */
	private int requestSeq = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.lljmyprojectfragment, null, false);
		mContext = getActivity();
		// init must run first, because setSpinner uses the spinner and the time row that init
		// binds.
		init(view);
		setSpinner();
		addDatasd();
		setAdapter();
		return view;
	}



	@Override
	public void init(View view) {
		spinner = (Spinner) view.findViewById(R.id.spinner);
		listView = (ListView) view.findViewById(R.id.myprojectLv);
		mLinearLayoutTime = (LinearLayout) view.findViewById(R.id.myproject_Layout_time);
		mImageViewTime = (ImageView) view.findViewById(R.id.project_img);
	}

	public void setSpinner() {
		
		data = new ArrayList<SpinnerBean>();
		SpinnerBean bean = new SpinnerBean("已完成");
		SpinnerBean bean1 = new SpinnerBean("未完成");
		data.add(bean);
		data.add(bean1);
		final SpinnerAdapter adapter = new SpinnerAdapter(mContext);
		adapter.addDatas(data);
		spinner.setAdapter(adapter);
		mLinearLayoutTime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Trace: Flag "0" and one click give "1", ASC and the nixu icon. A second click
				// gives "0", DESC and daoxu again. Either way a fresh request follows.
				if (Flag.equals("0")) {
					mImageViewTime.setBackgroundResource(R.mipmap.llj_project_nixu);
					Flag = "1";
					paiXu = "ASC";
				}else if(Flag.equals("1")){
					mImageViewTime.setBackgroundResource(R.mipmap.llj_project_daoxu);
					Flag = "0";
					paiXu = "DESC";
				}
				GetMessage();
			}
		});
		// Android normally reports a spinner's initial selection too, so attaching this listener
		// usually triggers one more GetMessage.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions other than 0 and 1 leave content unchanged, but the request is still
				// sent.
				switch (position) {
				case 0:
					
					content = "2";
					
					break;
				case 1:
					
					content = "1";

					break;
				}
				GetMessage();
			}


			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}
	
	
	public void addDatasd() {
		GetMessage();
	}

	@Override
    public void onResume() {
        super.onResume();
        // Marks the view ready, requests the list, then calls lazyLoad. If the inherited isVisible
        // flag is set, lazyLoad rebuilds the spinner and listeners and requests again.
        isPrepared = true;
        GetMessage();
        lazyLoad();
    }
	
	/**
     * 视图已准备好且当前可见时才加载内容
     */
    @Override
	protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
		setSpinner();
		addDatasd();
		setAdapter();
	}
	
    
    

	/**
	 * Only installs the item click listener. The adapter itself is created fresh in each
	 * successful response.
	 */
	private void setAdapter() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						MyProjectDetailActivity.class);
				intent.putExtra("shejiid", mList.get(position).getShejiid());
				intent.putExtra("mark", mList.get(position).getMark());
				startActivity(intent);
			}
		});
	}

	
	
	private void GetMessage() {
		RequestParams params = new RequestParams(HttpUrl.Chakanwodedingdan);
		params.addQueryStringParameter("userId",
				SharedUtil.getString(mContext, "userid"));
		params.addQueryStringParameter("status", content);
		params.addQueryStringParameter("paiXu", paiXu);
		params.addQueryStringParameter("offset", "0");
		params.addQueryStringParameter("limit","10");
		// Example: a status change sends seq 1, then a sort toggle sends seq 2. If response 1
		// arrives afterwards, 1 != 2, so it is dropped and cannot overwrite the newer list.
		final int seq = ++requestSeq;
		x.http().post(params, new Callback.ProgressCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (seq != requestSeq) {
					return;
				}
				if (result != null) {
					YeZhuXuqiu json = JsonParser.getParseBean(result,
							YeZhuXuqiu.class);
					// "Y" replaces mList with the returned entries. "N" empties it. Both cases
					// install a new adapter over the same mList.
					if (json.getStatus().equals("Y")) {
						mList.clear();
						List<YeZhuXuqiu.DataEntity> list = json.getData();
						mList.addAll(list);
						adapter = new MyProjectAdapter(mContext, mList);
						listView.setAdapter(adapter);
					} else if (json.getStatus().equals("N")) {
						mList.clear();
						adapter = new MyProjectAdapter(mContext, mList);
						listView.setAdapter(adapter);
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Only logs. The list keeps its previous contents.
				Log.e("666", "失败");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onWaiting() {

			}

			@Override
			public void onStarted() {

			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {

			}

		});
	}

}
