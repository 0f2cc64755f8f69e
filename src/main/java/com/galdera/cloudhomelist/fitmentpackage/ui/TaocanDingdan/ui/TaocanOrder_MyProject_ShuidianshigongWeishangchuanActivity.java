/*
 * Four-group form of the drawing upload. The Shuidian extra picks the title and four group names,
 * and each group gets its own grid and adapter. A picked image is uploaded, then added to the
 * group that opened the picker. Submit checks that every group has at least one image id, then
 * posts ddid plus one JSON array built from the four groups to one of two endpoints. The group
 * field carries the waiting group across the picker round trip, and the static
 * PhotoActivity.bitmap collects picks from all four groups.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.SubmitJson;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.adapter.TaocanOrder_MyProject_GridAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.HttpUrl_y;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.fitmentpackage.utils.PhotoPicker;
import com.galdera.cloudhomelist.utils.DirectoryNoScrollGridView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 上传套餐订单的水电施工 (Shuidian "0") 或泥木施工 (Shuidian "1") 图片: 四个分组,
 * 每组填写描述并至少选一张图片, 一次提交。下标 i 的分组名、描述框、网格和适配器属于同一组。
 * PhotoActivity.bitmap 在这里存四组选中的全部图片。
 */
public class TaocanOrder_MyProject_ShuidianshigongWeishangchuanActivity extends Activity implements View.OnClickListener {

	Context mContext;
	Intent mIntent;
	LinearLayout mLinearLayoutLeft;
	TextView mTextViewTitle, mTextViewCommit;
	/**
	 * All four arrays are indexed by group and sized 4, to match the fixed loops and the four
	 * names set in FindViewDate.
	 */
	TextView[] mTextViewName = new TextView[4];
	EditText[] mEditText = new EditText[4];
	DirectoryNoScrollGridView[] mGridView = new DirectoryNoScrollGridView[4];
	TaocanOrder_MyProject_GridAdapter[] mAdapters = new TaocanOrder_MyProject_GridAdapter[4];
	String Shuidian = "";
	String ddid = "";
	/** 等待选图结果的分组 */
	int group = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_taocan_order__my_project__shuidianshigong_weishangchuan);
		mContext = this;
		init();
	}

	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_Layout_left);
		mTextViewTitle = (TextView) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_TextView_Title);
		mTextViewCommit = (TextView) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_TextView_Commit);
		mTextViewName[0] = (TextView) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_TextView_Name1);
		mTextViewName[1] = (TextView) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_TextView_Name2);
		mTextViewName[2] = (TextView) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_TextView_Name3);
		mTextViewName[3] = (TextView) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_TextView_Name4);
		mEditText[0] = (EditText) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_EditText_1);
		mEditText[1] = (EditText) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_EditText_2);
		mEditText[2] = (EditText) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_EditText_3);
		mEditText[3] = (EditText) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_EditText_4);
		mGridView[0] = (DirectoryNoScrollGridView) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_GridView_1);
		mGridView[1] = (DirectoryNoScrollGridView) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_GridView_2);
		mGridView[2] = (DirectoryNoScrollGridView) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_GridView_3);
		mGridView[3] = (DirectoryNoScrollGridView) findViewById(R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_GridView_4);
	}

	private void FindViewDate() {
		mIntent = getIntent();
		// Only "1" is tested, so a missing extra (null) falls to the second branch.
		Shuidian = mIntent.getStringExtra("Shuidian");
		ddid = mIntent.getStringExtra("ddid");
		String[] names;
		// Only "1" selects the first name set and its endpoint; any other value, null included,
		// gives the second set.
		if ("1".equals(Shuidian)) {
			mTextViewTitle.setText("泥木施工");
			names = new String[]{"吊顶", "木工制作", "防水验收", "泥木铺砖"};
		} else {
			mTextViewTitle.setText("水电施工");
			names = new String[]{"开工", "结构改造", "水管布置", "电线布置"};
		}
		// Cleared once for all four groups, so afterwards the shared list holds picks in the order
		// they were made across groups, not sorted by group.
		PhotoActivity.bitmap.clear();
		for (int i = 0; i < 4; i++) {
			mTextViewName[i].setText(names[i]);
			// Each adapter is bound to the grid with the same index, keeping group i's name, grid
			// and adapter together.
			mAdapters[i] = new TaocanOrder_MyProject_GridAdapter(mContext, mGridView[i]);
			mAdapters[i].gridviewInit();
		}
	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(this);
		mTextViewCommit.setOnClickListener(this);
		for (int i = 0; i < 4; i++) {
			// k is a final copy of i for the listener to capture, since i itself changes as the
			// loop runs.
			final int k = i;
			mGridView[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Only the cell after a group's last image reacts. Tapped images do not open
					// the viewer here, because a position within one grid does not match an index
					// in the shared list that mixes all four groups.
					if (position == mAdapters[k].mbmp.size()) {
						// Recorded before the picker opens, because onActivityResult has no other
						// way to know which grid asked. A later tap in another group overwrites
						// it.
						group = k;
						PhotoPicker.show(TaocanOrder_MyProject_ShuidianshigongWeishangchuanActivity.this);
					}
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_Layout_left:
				finish();
				break;
			case R.id.TaocnaOrder_MyProject_ShuidianshigongWeishangchuan_TextView_Commit:
				// Stops at the first empty group: if the first and third groups are empty, only
				// the first group's name is shown.
				for (int i = 0; i < 4; i++) {
					if (mAdapters[i].mdrr.isEmpty()) {
						Toast.makeText(mContext, "请为" + mTextViewName[i].getText() + "上传图片", Toast.LENGTH_SHORT).show();
						// return rather than break, so Commit is skipped when any group lacks an
						// id.
						return;
					}
				}
				Commit();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		final Bitmap bitmap = PhotoPicker.getBitmap(mContext, requestCode, resultCode, data);
		if (bitmap != null) {
			// The adapter is read now, while group still names the group that opened the picker,
			// and captured for the callback, so a later change of group cannot redirect this
			// image.
			final TaocanOrder_MyProject_GridAdapter adapter = mAdapters[group];
			PhotoPicker.upload(mContext, HttpUrl_y.URL.GetImgID, bitmap, new PhotoPicker.OnUploaded() {
				@Override
				public void onUploaded(String imageid) {
					PhotoActivity.bitmap.add(bitmap);
					adapter.mbmp.add(bitmap);
					adapter.mdrr.add(imageid);
					adapter.gridviewInit();
				}
			});
		}
	}

	// 提交四组: sd = [{xuhao, name, miaoshu, image}]
	private void Commit() {
		// One SubmitJson per group, in index order.
		List<SubmitJson> sd = new ArrayList<SubmitJson>();
		for (int i = 0; i < 4; i++) {
			SubmitJson json = new SubmitJson();
			// xuhao counts from 1: the group at index 0 is sent as "1".
			json.setXuhao(String.valueOf(i + 1));
			json.setName(mTextViewName[i].getText().toString());
			json.setMiaoshu(mEditText[i].getText().toString());
			// Ids within a group are joined in pick order: ids a and b give image "a;b".
			json.setImage(TextUtils.join(";", mAdapters[i].mdrr));
			sd.add(json);
		}
		RequestParams params = new RequestParams("1".equals(Shuidian)
				? HttpUrl_y.URL.ShangChuanNiMuShiGongTu : HttpUrl_y.URL.ShangChuanShuiDianShiGongTu);
		params.addQueryStringParameter("ddid", ddid);
		// Gson turns the list into a four-element array such as
		// [{"xuhao":"1","name":...,"miaoshu":"","image":"a;b"}, ...]. All four groups go in a
		// single parameter.
		params.addQueryStringParameter("sd", new Gson().toJson(sd));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					// "Y" clears the shared list and closes the page; any other status shows the
					// server's message and keeps all four groups as they are.
					if (json.getStatus().equals("Y")) {
						Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();
						PhotoActivity.bitmap.clear();
						finish();
					} else {
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The exception is logged, and every group's picks stay, so submit can simply be
				// pressed again.
				Log.e("666", "失败", ex);
				Toast.makeText(mContext, "上传失败, 请重试", Toast.LENGTH_SHORT).show();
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
