/*
 * Lets the user build two groups of package images, shows each group in its own grid, and posts
 * both groups as id lists to the server. onCreate binds the views and reads the mode and package
 * id from the intent. It then gives each grid its own adapter and, in edit mode, loads the
 * existing ids first. Each add button records its group in a shared field before opening the
 * picker, so the upload result lands in the right list. Tapping a grid item asks for confirmation
 * and removes that id. Next or save requires at least one id in group 0. In add mode, success
 * moves on to the case screen.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.TaocanTupian;
import com.galdera.cloudhomelist.fitmentpackage.overwrite.GridViewForScrollView;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.TaocanDetails_Tupinazhanshi_fragment_Adapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.HttpUrl_y;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.fitmentpackage.utils.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 套餐详情图片: 图片展示 (下标 0, 参数 images) 和产品参数 (下标 1, 参数 cs) 两组, 可添加、点图删除。
 * taocanxiugai "0" 是添加套餐的第二步, 完成后去添加案例; "1" 是修改, 先查出原有图片。套餐 id 为 extra "id"。
 */
public class Fitment_AddTaocan_TaocanDetailsActivity extends Activity implements View.OnClickListener {

	Context mContext;
	Intent mIntent;
	LinearLayout mLinearLayoutLeft;
	TextView mTextViewTitle, mTextViewNext;
	TextView[] mTextViewAdd = new TextView[2];
	GridViewForScrollView[] mGridView = new GridViewForScrollView[2];
	TaocanDetails_Tupinazhanshi_fragment_Adapter[] mAdapters = new TaocanDetails_Tupinazhanshi_fragment_Adapter[2];
	/**
	 * Index 0 holds the display group ids and index 1 the parameter group ids, matching mGridView
	 * and mAdapters. Each list is handed back to its adapter through setDatas after every change.
	 */
	List<String>[] mIds = (List<String>[]) new List[]{new ArrayList<String>(), new ArrayList<String>()};
	/** 等待选图结果的分组 */
	int group = 0;
	/**
	 * Only "1" selects edit mode. Any other value, including null when the extra is absent,
	 * follows the add path.
	 */
	String taocanxiugai = "";
	/**
	 * Read from extra "id" and sent as tcid by both GetMessage and Commit. It is forwarded to the
	 * next screen under the key "tcid".
	 */
	String tcid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_fitment_addtaocan_taocandetails);
		mContext = this;
		init();
	}

	/**
	 * Order matters: FindViewDate uses the title view and grids found by FindViewById. The
	 * adapters must exist before any listener set in FindViewEvent can call them.
	 */
	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Fitment_Addaocan_taocandetails_Layout_Left);
		mTextViewTitle = (TextView) findViewById(R.id.Fitment_Addaocan_taocandetails_TextView_Title);
		mGridView[0] = (GridViewForScrollView) findViewById(R.id.Fitment_Addaocan_taocandetails_GridView_Tupian);
		mGridView[1] = (GridViewForScrollView) findViewById(R.id.Fitment_Addaocan_taocandetails_GridView_Canshu);
		mTextViewAdd[0] = (TextView) findViewById(R.id.Fitment_Addaocan_taocandetails_TextView_AddTupian);
		mTextViewAdd[1] = (TextView) findViewById(R.id.Fitment_Addaocan_taocandetails_TextView_AddCanshu);
		mTextViewNext = (TextView) findViewById(R.id.Fitment_Addaocan_taocandetails_TextView_Next);
	}

	private void FindViewDate() {
		mIntent = getIntent();
		taocanxiugai = mIntent.getStringExtra("taocanxiugai");
		tcid = mIntent.getStringExtra("id");
		mTextViewTitle.setText("套餐详情");
		// Both adapters are created before any data arrives, so GetMessage and upload callbacks
		// can always call setDatas on either one.
		for (int i = 0; i < 2; i++) {
			mAdapters[i] = new TaocanDetails_Tupinazhanshi_fragment_Adapter(mContext);
			mGridView[i].setAdapter(mAdapters[i]);
		}
		// Edit mode relabels the button and fetches the current ids. Add mode starts with both
		// groups empty.
		if ("1".equals(taocanxiugai)) {
			mTextViewNext.setText("保存");
			GetMessage();
		} else {
			mTextViewNext.setText("下一步");
		}
	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(this);
		mTextViewNext.setOnClickListener(this);
		for (int i = 0; i < 2; i++) {
			// A final copy of i, so each listener captures its own group index.
			final int k = i;
			mTextViewAdd[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Kept on the activity because the picker result only arrives later in
					// onActivityResult, which reads this field to pick the list.
					group = k;
					PhotoPicker.show(Fitment_AddTaocan_TaocanDetailsActivity.this);
				}
			});
			mGridView[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
					new AlertDialog.Builder(mContext).setMessage("删除这张图片？")
							.setNegativeButton("取消", null)
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The grid position is used as the index into mIds[k], the
									// same list this adapter was last given. Passing the list
									// again redraws the grid.
									mIds[k].remove(position);
									mAdapters[k].setDatas(mIds[k]);
								}
							}).show();
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.Fitment_Addaocan_taocandetails_Layout_Left:
				finish();
				break;
			case R.id.Fitment_Addaocan_taocandetails_TextView_Next:
				// Only the display group must be non-empty. The parameter group may be empty,
				// which sends an empty cs value.
				if (mIds[0].isEmpty()) {
					Toast.makeText(mContext, "请上传图片展示的图片", Toast.LENGTH_SHORT).show();
				} else {
					Commit();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// getBitmap returns null for results the picker did not start, for cancellations and for
		// read failures. Only a real picture goes on to upload.
		Bitmap bitmap = PhotoPicker.getBitmap(mContext, requestCode, resultCode, data);
		if (bitmap != null) {
			// Copied now because the upload finishes later, and the user may tap the other add
			// button in the meantime.
			final int k = group;
			PhotoPicker.upload(mContext, HttpUrl_y.URL.GetImgID, bitmap, new PhotoPicker.OnUploaded() {
				@Override
				public void onUploaded(String imageid) {
					mIds[k].add(imageid);
					mAdapters[k].setDatas(mIds[k]);
				}
			});
		}
	}

	// 修改时先查出原有的图片
	private void GetMessage() {
		// Appends the server's images and cs ids to the two groups and refreshes both grids. A
		// non-Y status shows the server message. A network error shows a toast and closes the
		// screen.
		RequestParams params = new RequestParams(HttpUrl_y.URL.Chaxuntaocanxiangqingxiugai);
		params.addQueryStringParameter("tcid", tcid);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					TaocanTupian json = JsonParser.getParseBean(result, TaocanTupian.class);
					// addAll appends rather than replaces. This is correct only while the lists
					// are still empty, as they are when onCreate calls this once.
					if (json.getStatus().equals("Y") && json.getData() != null) {
						if (json.getData().getImages() != null) {
							mIds[0].addAll(json.getData().getImages());
						}
						if (json.getData().getCs() != null) {
							mIds[1].addAll(json.getData().getCs());
						}
						mAdapters[0].setDatas(mIds[0]);
						mAdapters[1].setDatas(mIds[1]);
					} else {
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
				Toast.makeText(mContext, "原有图片加载失败", Toast.LENGTH_SHORT).show();
				finish();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	// 添加 insertTaocanXiangqing 或修改 xiangqingXiugai
	private void Commit() {
		// One flag picks both the endpoint and what happens after success.
		final boolean xiugai = "1".equals(taocanxiugai);
		RequestParams params = new RequestParams(xiugai ? HttpUrl_y.URL.UpdataTaocanDetails : HttpUrl_y.URL.ChuangJianTaoCanXiangQing);
		params.addQueryStringParameter("tcid", tcid);
		// Ids are joined with ';'. For example, ids a and b become "a;b", and an empty list
		// becomes "".
		params.addQueryStringParameter("images", TextUtils.join(";", mIds[0]));
		params.addQueryStringParameter("cs", TextUtils.join(";", mIds[1]));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					if (json.getStatus().equals("Y")) {
						if (xiugai) {
							Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
						} else {
							// 最后一步: 添加套餐案例
							mIntent = new Intent(mContext, AddTaoCan_TaocanAnliDetilasActivity.class);
							// The case screen is opened in add mode ("0") with the same package
							// id.
							mIntent.putExtra("taocanxiugai", "0");
							mIntent.putExtra("tcid", tcid);
							startActivity(mIntent);
						}
						// Reached only on a Y status, in both modes. A failed status keeps the
						// screen and its ids so the user can try again.
						finish();
					} else {
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
				Toast.makeText(mContext, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}
}
