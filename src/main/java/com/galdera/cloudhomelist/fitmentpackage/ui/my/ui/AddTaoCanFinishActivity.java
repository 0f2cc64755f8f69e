/*
 * Adds a case to the package named by the "tcid" extra: a name, a space, an area, a layout and a
 * style, chosen through other screens or a server list, plus images uploaded one by one. mIds
 * holds the uploaded image ids in grid order and is the adapter's data, so both adding and
 * deleting go through setDatas(mIds). Style and space reuse Choose_YiXiang_styleActivity with Flag
 * "0" and "1" and request codes 0 and 1, layout uses HuxingActivity with code 2, and every other
 * result goes to PhotoPicker. Commit needs a name and at least one image, and closes the screen on
 * a "Y" status.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.overwrite.GridViewForScrollView;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.TaocanDetails_Tupinazhanshi_fragment_Adapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui.Choose_YiXiang_styleActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui.HuxingActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.HttpUrl_y;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.fitmentpackage.utils.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 给套餐 (extra "tcid") 添加一个案例: 名称、使用空间、参考面积、装修户型、装修风格、描述和图片。
 */
public class AddTaoCanFinishActivity extends Activity implements View.OnClickListener {

	Context mContext;
	Intent mIntent;
	LinearLayout mLinearLayoutLeft, mLinearLayoutKongjian, mLinearLayoutMianji, mLinearLayoutHuxing, mLinearLayoutFengge;
	TextView mTextViewKongjian, mTextViewMianji, mTextViewHuxing, mTextViewFengge, mTextViewAdd, mTextViewWancheng;
	EditText mEditTextName, mEditTextMiaoshu;
	GridViewForScrollView mGridView;
	TaocanDetails_Tupinazhanshi_fragment_Adapter adapter;
	/**
	 * Uploaded image ids in the order they appear in the grid. The adapter is refilled from this
	 * list, so removing index i drops both the id and its grid cell.
	 */
	List<String> mIds = new ArrayList<String>();
	/**
	 * Package id from the launching intent, sent as tcid by Commit.
	 */
	String tcid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_add_taocan_finish);
		mContext = this;
		init();
	}

	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.AddTaocanFinish_Layout_Left);
		mEditTextName = (EditText) findViewById(R.id.AddTaocanFinish_EditText_Name);
		mLinearLayoutKongjian = (LinearLayout) findViewById(R.id.AddTaocanFinish_Layout_Kongjian);
		mTextViewKongjian = (TextView) findViewById(R.id.AddTaocanFinish_TextView_Kongjian);
		mLinearLayoutMianji = (LinearLayout) findViewById(R.id.AddTaocanFinish_Layout_Mianji);
		mTextViewMianji = (TextView) findViewById(R.id.AddTaocanFinish_TextView_Mianji);
		mLinearLayoutHuxing = (LinearLayout) findViewById(R.id.AddTaocanFinish_Layout_Huxing);
		mTextViewHuxing = (TextView) findViewById(R.id.AddTaocanFinish_TextView_Huxing);
		mLinearLayoutFengge = (LinearLayout) findViewById(R.id.AddTaocanFinish_Layout_Fengge);
		mTextViewFengge = (TextView) findViewById(R.id.AddTaocanFinish_TextView_Fengge);
		mEditTextMiaoshu = (EditText) findViewById(R.id.AddTaocanFinish_EditText_Miaoshu);
		mGridView = (GridViewForScrollView) findViewById(R.id.AddTaocanFinish_GridView);
		mTextViewAdd = (TextView) findViewById(R.id.AddTaocanFinish_TextView_Add);
		mTextViewWancheng = (TextView) findViewById(R.id.AddTaocanFinish_TextView_Wancheng);
	}

	private void FindViewDate() {
		tcid = getIntent().getStringExtra("tcid");
		adapter = new TaocanDetails_Tupinazhanshi_fragment_Adapter(mContext);
		// The adapter starts empty and is refilled through setDatas each time mIds changes.
		mGridView.setAdapter(adapter);
	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(this);
		mLinearLayoutKongjian.setOnClickListener(this);
		mLinearLayoutMianji.setOnClickListener(this);
		mLinearLayoutHuxing.setOnClickListener(this);
		mLinearLayoutFengge.setOnClickListener(this);
		mTextViewAdd.setOnClickListener(this);
		mTextViewWancheng.setOnClickListener(this);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				new AlertDialog.Builder(mContext).setMessage("删除这张图片？")
						.setNegativeButton("取消", null)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								mIds.remove(position);
								adapter.setDatas(mIds);
							}
						}).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.AddTaocanFinish_Layout_Left:
				finish();
				break;
			case R.id.AddTaocanFinish_Layout_Fengge:// 装修风格
				mIntent = new Intent(mContext, Choose_YiXiang_styleActivity.class);
				mIntent.putExtra("Flag", "0");
				// The request codes passed here (0, 1 and 2) are what onActivityResult matches to
				// decide which field a result fills.
				startActivityForResult(mIntent, 0);
				break;
			case R.id.AddTaocanFinish_Layout_Kongjian:// 使用空间
				mIntent = new Intent(mContext, Choose_YiXiang_styleActivity.class);
				mIntent.putExtra("Flag", "1");
				startActivityForResult(mIntent, 1);
				break;
			case R.id.AddTaocanFinish_Layout_Huxing:// 装修户型
				mIntent = new Intent(mContext, HuxingActivity.class);
				startActivityForResult(mIntent, 2);
				break;
			case R.id.AddTaocanFinish_Layout_Mianji:// 参考面积
				// Area options come from the server on every tap, not from a local list.
				GetMianji();
				break;
			case R.id.AddTaocanFinish_TextView_Add:
				PhotoPicker.show(this);
				break;
			case R.id.AddTaocanFinish_TextView_Wancheng:
				// Only the name and at least one image are required; space, area, layout, style
				// and description may be sent as empty strings.
				if (TextUtils.isEmpty(mEditTextName.getText()) || mIds.isEmpty()) {
					Toast.makeText(mContext, "请填写案例名称并上传图片", Toast.LENGTH_SHORT).show();
				} else {
					Commit();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 风格/空间选择页选中时返回 0 和 "fengge", 户型页返回 1 和 "huxing", 按返回键时返回 33
		if (requestCode == 0 && resultCode == 0 && data != null) {
			mTextViewFengge.setText(data.getStringExtra("fengge"));
		} else if (requestCode == 1 && resultCode == 0 && data != null) {
			// The space chooser is the same style screen opened with Flag "1", so its value also
			// comes back under the "fengge" key.
			mTextViewKongjian.setText(data.getStringExtra("fengge"));
		} else if (requestCode == 2 && resultCode == 1 && data != null) {
			// The layout screen signals a selection with result code 1, unlike the style chooser's
			// 0.
			mTextViewHuxing.setText(data.getStringExtra("huxing"));
		} else {
			// Any result not matched above, such as a chooser closed with code 33, reaches
			// PhotoPicker.getBitmap; a null bitmap means there is no picked image to upload.
			Bitmap bitmap = PhotoPicker.getBitmap(mContext, requestCode, resultCode, data);
			if (bitmap != null) {
				PhotoPicker.upload(mContext, HttpUrl_y.URL.GetImgID, bitmap, new PhotoPicker.OnUploaded() {
					@Override
					public void onUploaded(String imageid) {
						// Ids are appended only after the upload returns one, so a failed upload
						// adds no grid cell.
						mIds.add(imageid);
						adapter.setDatas(mIds);
					}
				});
			}
		}
	}

	// 参考面积: 服务器的面积列表, 第一项"不限"不用
	private void GetMianji() {
		RequestParams params = new RequestParams(HttpUrl_y.URL.Huoqumianji);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
					// Needs more than one entry because the first is dropped. With four entries
					// the dialog shows entries 1 to 3 as items[0] to items[2].
					if (json.getStatus().equals("Y") && json.getData().size() > 1) {
						List<ResultMessage> list = json.getData();
						final String[] items = new String[list.size() - 1];
						for (int i = 1; i < list.size(); i++) {
							items[i - 1] = list.get(i).getName();
						}
						new AlertDialog.Builder(mContext).setTitle("参考面积")
								.setItems(items, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// which indexes items, so it is already shifted past the
										// dropped first entry.
										mTextViewMianji.setText(items[which]);
									}
								}).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A failed area request is only logged, and the dialog does not open.
				Log.e("666", "失败");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	// 添加案例 insertTaocanAnLi
	private void Commit() {
		// Every field goes out as a query parameter. mianji has the characters ㎡, 以, 上 and 下
		// removed, so a chosen "120㎡以上" is sent as "120".
		RequestParams params = new RequestParams(HttpUrl_y.URL.ChuangJianTaoCanAnLi);
		params.addQueryStringParameter("tcid", tcid);
		params.addQueryStringParameter("name", mEditTextName.getText().toString());
		params.addQueryStringParameter("miaoshu", mEditTextMiaoshu.getText().toString());
		params.addQueryStringParameter("kongjian", mTextViewKongjian.getText().toString());
		// 详情页在面积后面加 ㎡, 这里只发数字或区间
		params.addQueryStringParameter("mianji", mTextViewMianji.getText().toString().replaceAll("[㎡以上下]", ""));
		params.addQueryStringParameter("huxing", mTextViewHuxing.getText().toString());
		params.addQueryStringParameter("fengge", mTextViewFengge.getText().toString());
		// Image ids keep grid order, joined by ";".
		params.addQueryStringParameter("image", TextUtils.join(";", mIds));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					// Only status "Y" closes the screen; other statuses show the server message
					// and keep the form.
					if (json.getStatus().equals("Y")) {
						Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
						finish();
					} else {
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// On a network error the screen stays open with its inputs, and only a log line is
				// written.
				Log.e("666", "失败");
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
