/*
 * Shows the user's points. It fetches the point entries from the server, lists them, and shows
 * their sum as the total, or shows an empty-state panel when there are none. Pulling the refresh
 * layout waits two seconds on a worker thread; the handler then re-runs the fetch on the main
 * thread and ends the refresh animation.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.overwrite.ChongXieScrollView;
import com.galdera.cloudhomelist.userpackage.overwrite.ListViewForScrollView;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.JiFenDetailAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.MyJiFenModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.tuesda.walker.circlerefresh.CircleRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**	我的积分 */
@ContentView(R.layout.lc_ac_my_jifen)
public class MyJifenAy extends BaseActivity {
	private Context mContext;
	@ViewInject(R.id.tv_jifen)
	private TextView tv_jifen;
	@ViewInject(R.id.ll_no_data)
	private LinearLayout ll_no_data;  //暂无积分明细
	private ChongXieScrollView scrollView;
	private ListViewForScrollView lv_jifen;
	private CircleRefreshLayout mRefresh;

	private List<MyJiFenModel.DataBean> list = new ArrayList<MyJiFenModel.DataBean>();
	private JiFenDetailAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		initView();
		initData();
		initEvent();
	}

	private void initView() {
		scrollView = (ChongXieScrollView) findViewById(R.id.scrollView);
		lv_jifen = (ListViewForScrollView) findViewById(R.id.lv_jifen_detail);

	}

	private void initData() {

		RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//user.kl?method=queryJiFen");
		// Unlike the bank-card screen, this screen sends the user id in the request body.
		params.addBodyParameter("userid", SharedUtil.getString(mContext, "userId"));
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				if (result != null) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						String status = jsonObject.getString("status");
						if ("Y".equals(status)) {
							MyJiFenModel model = new Gson().fromJson(result, MyJiFenModel.class);
							list = model.getData();
							/** 当没有积分明细时  **/
							if ("".equals(list.toString()) || ("[null]".equals(list.toString())) || ("[]".equals(list.toString()))) { 
								ll_no_data.setVisibility(View.VISIBLE);
							} else {
								ll_no_data.setVisibility(View.GONE);
							}
							// The total is the sum of every entry's jifen; for example, entries of
							// 10, 5 and 20 give "积分:35", and an empty list gives 0.
							int jifen = 0;
							for (int i = 0; i < list.size(); i++) {
								jifen += list.get(i).getJifen();
							}
							tv_jifen.setText("积分:" + jifen);	//积分总额
							adapter = new JiFenDetailAdapter(mContext);
							adapter.setDatas(list);
							lv_jifen.setAdapter(adapter);
						} else {
							// A status other than "Y" shows only the empty panel, and the total
							// text and the list keep what they held.
							ll_no_data.setVisibility(View.VISIBLE);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ex.printStackTrace();
				Toast.makeText(mContext, "积分加载失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}
		});

	}

	private void initEvent() {
		mRefresh = (CircleRefreshLayout) findViewById(R.id.refresh_ac_my_jifen);
		mRefresh.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
			@Override
			public void completeRefresh() {
			}

			@Override
			public void refreshing() {
				// A new single-thread executor is made for each refresh. Calling shutdown right
				// after execute still lets the queued sleep finish, and then the thread ends.
				ExecutorService executorService = Executors.newSingleThreadExecutor();
				executorService.execute(new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(2000);
							// The message carries only what=1. It is handled on the main thread,
							// because the no-argument Handler belongs to the thread that built
							// this activity.
							handler.sendEmptyMessage(1);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				});
				executorService.shutdown();
			}
		});

	}

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				initData();
				// finishRefreshing runs as soon as the new request is posted, not when its reply
				// arrives.
				mRefresh.finishRefreshing();
				break;
			}
		};
	};

	@Event(value = R.id.ib_return, type = View.OnClickListener.class)
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_return:
			finish();
			break;
		}
	}

}
