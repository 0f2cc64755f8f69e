/*
 * Lets the user attach painting-work photos and a description to the order named by the "ddid"
 * extra, then posts them all in one request. Each picked photo is uploaded at once through
 * PhotoPicker. Only after the upload returns an image id is the bitmap added to the static
 * PhotoActivity.bitmap list and to adapter.mbmp, and the id to adapter.mdrr, so the three lists
 * stay index-aligned. A grid click either opens the picker or opens PhotoActivity at that
 * position, and Commit sends the ids joined by ";". The static list is cleared when the screen
 * opens and again after a successful submit.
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
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.adapter.TaocanOrder_MyProject_GridAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.HttpUrl_y;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.fitmentpackage.utils.PhotoPicker;
import com.galdera.cloudhomelist.utils.DirectoryNoScrollGridView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 上传套餐订单的油漆施工图片: 选图片、填写描述后提交。
 * 每选一张图片就上传, 它的 imageid 放在 adapter.mdrr 的同一位置。
 */
public class TaocanOrder_Myproject_YouqishigongActivity extends Activity implements View.OnClickListener {

	Context mContext;
	Intent mIntent;
	LinearLayout mLinearLayoutLeft;
	TextView mTextViewTitle, mTextViewCommit;
	EditText mEditTextMiaoshu;
	DirectoryNoScrollGridView mGridView;
	TaocanOrder_MyProject_GridAdapter adapter;
	/**
	 * Order id from the launching intent, sent as the ddid parameter by Commit.
	 */
	String ddid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_taocan_order__my_project__youqishigong);
		mContext = this;
		init();
	}

	/**
	 * Views must be looked up before FindViewDate sets the title and builds the adapter on the
	 * grid, and the adapter must exist before FindViewEvent's item listener reads it.
	 */
	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.TaocnaOrder_MyProject_Youqishigong_Layout_left);
		mTextViewTitle = (TextView) findViewById(R.id.TaocnaOrder_MyProject_Youqishigong_TextView_Title);
		mEditTextMiaoshu = (EditText) findViewById(R.id.TaocnaOrder_MyProject_Youqishigong_EditText_Miaoshu);
		mGridView = (DirectoryNoScrollGridView) findViewById(R.id.TaocnaOrder_MyProject_Youqishigong_GridView);
		mTextViewCommit = (TextView) findViewById(R.id.TaocnaOrder_MyProject_Youqishigong_TextView_Commit);
	}

	private void FindViewDate() {
		mIntent = getIntent();
		ddid = mIntent.getStringExtra("ddid");
		mTextViewTitle.setText("油漆施工");
		// Clears bitmaps that an earlier screen left in the shared static list, so indices passed
		// to PhotoActivity line up with this grid from index 0.
		PhotoActivity.bitmap.clear();
		adapter = new TaocanOrder_MyProject_GridAdapter(mContext, mGridView);
		adapter.gridviewInit();
	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(this);
		mTextViewCommit.setOnClickListener(this);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A click on index mbmp.size(), one past the last uploaded bitmap, opens the
				// picker. With two photos that is position 2, while positions 0 and 1 open
				// PhotoActivity with that index as ID.
				if (position == adapter.mbmp.size()) {
					PhotoPicker.show(TaocanOrder_Myproject_YouqishigongActivity.this);
				} else {
					mIntent = new Intent(mContext, PhotoActivity.class);
					mIntent.putExtra("ID", position);
					startActivity(mIntent);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.TaocnaOrder_MyProject_Youqishigong_Layout_left:
				finish();
				break;
			case R.id.TaocnaOrder_MyProject_Youqishigong_TextView_Commit:
				// Submitting needs at least one uploaded image id; the description may be empty.
				if (adapter.mdrr.isEmpty()) {
					Toast.makeText(mContext, "请上传图片", Toast.LENGTH_SHORT).show();
				} else {
					Commit();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null bitmap means the result carries no picked image, and nothing is uploaded.
		final Bitmap bitmap = PhotoPicker.getBitmap(mContext, requestCode, resultCode, data);
		if (bitmap != null) {
			PhotoPicker.upload(mContext, HttpUrl_y.URL.GetImgID, bitmap, new PhotoPicker.OnUploaded() {
				@Override
				public void onUploaded(String imageid) {
					// Runs only after the upload succeeds, so a failed upload leaves all three
					// lists unchanged; gridviewInit is called again to redraw the grid with the
					// added bitmap.
					PhotoActivity.bitmap.add(bitmap);
					adapter.mbmp.add(bitmap);
					adapter.mdrr.add(imageid);
					adapter.gridviewInit();
				}
			});
		}
	}

	// 提交油漆施工
	private void Commit() {
		RequestParams params = new RequestParams(HttpUrl_y.URL.ShangChuanYouQiTuZhi);
		params.addQueryStringParameter("ddid", ddid);
		params.addQueryStringParameter("name", "油漆施工");
		params.addQueryStringParameter("miaoshu", mEditTextMiaoshu.getText().toString());
		// Ids keep upload order, so ids a and b are sent as "a;b".
		params.addQueryStringParameter("image", TextUtils.join(";", adapter.mdrr));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				// A null body is ignored. Status "Y" clears the shared bitmaps and closes the
				// screen; any other status shows the server message and keeps the entered data for
				// another try.
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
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
				Log.e("666", "失败", ex);
				// A network failure only shows a toast; the uploaded ids stay, so the user can
				// press commit again.
				Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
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
