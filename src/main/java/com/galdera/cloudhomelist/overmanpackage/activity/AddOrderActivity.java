/*
 * A form screen for adding an order. Style, house type and layout come back from picker screens,
 * and the address with its coordinates comes back from a map location screen; the other fields are
 * typed in. Save runs Judge, which checks the required fields in a fixed order and stops at the
 * first empty one. Only when every check passes does SubmitMessage send all values with an xUtils
 * POST. On a "Y" status it hands result code 101, the new case id and "Mark1" back to the caller
 * and closes. The coordinate fields carry values from onActivityResult to the request.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui.Choose_YiXiang_styleActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui.FuwuFanweiActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui.HuxingActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.overmanpackage.model.GzInsertAnli;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.GaoDeLoactionAy;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 类描述：工长版主页加单界面
 * 
 */
public class AddOrderActivity extends Activity implements View.OnClickListener {

	private EditText mEditTextPhone, mEditTextMianji, mEditTextDetaisl, mEditTextbeizhu, mEditTextName;
	private TextView mTextViewSave, mTextViewFenge, mTextViewLeixing, mTextViewAddress, mTextViewHuxing;
	private LinearLayout mLayoutFenge, mLayoutLeixing, mLayouthuxing, mLayoutAddress;
	private ImageView back;
	/**
	 * Shared by the click handler and the success callback, and replaced each time, so it holds
	 * whichever Intent was built last.
	 */
	Intent mIntent;
	Context mContext;
	/**
	 * Kept as strings because the location screen returns them as string extras. They stay empty
	 * until a location result arrives and are sent as they are.
	 */
	String mCurrentLongitude = "";
	String mCurrentLantitude = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initview, or every findViewById returns null.
		setContentView(R.layout.lyj_activity_addorder);
		mContext = this;
		initview();
		// setListener runs after initview because it calls methods on the views that initview
		// looks up.
		setListener();
	}

	// 设置监听
	private void setListener() {
		back.setOnClickListener(this);
		mTextViewSave.setOnClickListener(this);
		mLayoutFenge.setOnClickListener(this);
		mLayoutLeixing.setOnClickListener(this);
		mLayouthuxing.setOnClickListener(this);
		mLayoutAddress.setOnClickListener(this);

	}

	// 初始化控件
	private void initview() {
		back = (ImageView) findViewById(R.id.daidingdan_back);
		mLayoutFenge = (LinearLayout) findViewById(R.id.AddOrder_Layout_Fengge);
		mLayoutLeixing = (LinearLayout) findViewById(R.id.AddOrder_Layout_Leixing);
		mLayouthuxing = (LinearLayout) findViewById(R.id.AddOrder_Layout_Huxing);
		mLayoutAddress = (LinearLayout) findViewById(R.id.AddOrder_Layout_Address);

		mTextViewSave = (TextView) findViewById(R.id.AddOrder_TextView_Save);
		mTextViewFenge = (TextView) findViewById(R.id.AddOrder_TextView_Fenge);
		mTextViewLeixing = (TextView) findViewById(R.id.AddOrder_TextView_Leixing);
		mTextViewHuxing = (TextView) findViewById(R.id.AddOrder_TextView_Huxing);
		mTextViewAddress = (TextView) findViewById(R.id.AddOrder_TextView_Address);

		mEditTextName = (EditText) findViewById(R.id.AddOrder_EditText_Name);
		mEditTextPhone = (EditText) findViewById(R.id.AddOrder_EditText_Phone);
		mEditTextMianji = (EditText) findViewById(R.id.AddOrder_EditText_Mianji);
		mEditTextDetaisl = (EditText) findViewById(R.id.AddOrder_EditText_DetailsAddress);
		mEditTextbeizhu = (EditText) findViewById(R.id.AddOrder_EditText_Beizhu);
	}

	@Override
	public void onClick(View v) {
		// Request codes 0, 1, 2 and 1236 are the ones onActivityResult later tells apart. The
		// address screen's result is matched by its result code, not by 1236.
		switch (v.getId()) {
		case R.id.daidingdan_back:
			finish();
			break;

		case R.id.AddOrder_Layout_Fengge:
			mIntent = new Intent(mContext, Choose_YiXiang_styleActivity.class);
			mIntent.putExtra("Flag", "0");
			startActivityForResult(mIntent, 0);
			break;

		case R.id.AddOrder_Layout_Leixing:
			mIntent = new Intent(mContext, FuwuFanweiActivity.class);
			mIntent.putExtra("Flag", "1");
			startActivityForResult(mIntent, 1);
			break;

		case R.id.AddOrder_Layout_Huxing:
			mIntent = new Intent(mContext, HuxingActivity.class);
			startActivityForResult(mIntent, 2);
			break;

		case R.id.AddOrder_Layout_Address:
			Intent intent=new Intent(mContext,GaoDeLoactionAy.class);
			startActivityForResult(intent, 1236);
			
			break;

		case R.id.AddOrder_TextView_Save:
			Judge();
			break;

		default:
			break;
		}
	}
	/**
	 * 判断是否为空
	 */
	public void Judge() 
	{
		// Checks run in this order: style, name, phone, area, type, layout, address, detail
		// address. Only the first empty one is reported. The remark field is not checked and may
		// be sent empty. TextUtils.isEmpty only rejects empty text, so a field of spaces passes.
		if (!TextUtils.isEmpty(mTextViewFenge.getText().toString())) {
			if (!TextUtils.isEmpty(mEditTextName.getText().toString()))
			{
				if (!TextUtils.isEmpty(mEditTextPhone.getText().toString()))
				{
					if (!TextUtils.isEmpty(mEditTextMianji.getText().toString()))
					{
						if (!TextUtils.isEmpty(mTextViewLeixing.getText()
								.toString()))
						{
							if (!TextUtils.isEmpty(mTextViewHuxing.getText()
									.toString()))
							{
								if (!TextUtils.isEmpty(mTextViewAddress
										.getText().toString()))
								{
									if (!TextUtils
											.isEmpty(mEditTextDetaisl
													.getText().toString()))
									{
										// Reached only when all eight checked fields are
										// non-empty.
										SubmitMessage();
									}
									else
									{
										Toast.makeText(mContext, "请输入您的详细地址", Toast.LENGTH_SHORT).show();
									}
								}
								else
								{
									Toast.makeText(mContext, "请选择地址", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(mContext, "请选择房屋户型", Toast.LENGTH_SHORT).show();
							}

						} else {
							Toast.makeText(mContext, "请选择房屋类型", Toast.LENGTH_SHORT).show();
						}

					} else {
						Toast.makeText(mContext, "请输入您房屋的实际建筑面积", Toast.LENGTH_SHORT)
								.show();
					}

				} else {
					Toast.makeText(mContext, "请输入联系电话", Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(mContext, "请输入联系姓名", Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(mContext, "请选择装修风格", Toast.LENGTH_SHORT).show();
		}

	}
	/**
	 * 提交信息
	 */
	private void SubmitMessage() {
		// All values go as query-string parameters on a POST request.
		RequestParams params = new RequestParams(
				"http://203.0.113.10/app-server//gongzhang.kl?method=insertGzal");
		// The user id is the value stored under the key "userid" by SharedUtil.
		params.addQueryStringParameter("userid", SharedUtil.getString(
				mContext, "userid"));
		params.addQueryStringParameter("fengge", mTextViewFenge.getText()
				.toString());
		params.addQueryStringParameter("name", mEditTextName.getText()
				.toString());
		params.addQueryStringParameter("mobile", mEditTextPhone.getText()
				.toString());
		params.addQueryStringParameter("mianji", mEditTextMianji.getText()
				.toString());
		params.addQueryStringParameter("fangwuType", mTextViewLeixing.getText()
				.toString());
		params.addQueryStringParameter("fangwuHuxing", mTextViewHuxing
				.getText().toString());
		params.addQueryStringParameter("dizhi", mTextViewAddress.getText()
				.toString());
		params.addQueryStringParameter("longitude", mCurrentLongitude);
		params.addQueryStringParameter("latitude", mCurrentLantitude);
		params.addQueryStringParameter("xiangxidizhi", mEditTextDetaisl
				.getText().toString());
		params.addQueryStringParameter("beizhu", mEditTextbeizhu.getText()
				.toString());
		// This parameter is always sent as an empty string.
		params.addQueryStringParameter("shigongfangshi", "");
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
				Log.e("666", "result:" + result);
				if (result != null) {
					GzInsertAnli json = JsonParser.getParseBean(result,
							GzInsertAnli.class);
					// Only "Y" counts as success. The new case id comes from the parsed data
					// object.
					if (json.getStatus().equals("Y")) {
						mIntent = new Intent();
						mIntent.putExtra("Mark1", "1");
						mIntent.putExtra("id", json.getData().getAlid());
						// The caller receives result code 101 with "Mark1" set to "1" and the new
						// id, then this screen closes.
						setResult(101, mIntent);
						finish();
					} else if (json.getStatus().equals("N")
							&& json.getData() == null) {
						// A toast appears only for status "N" with no data. Any other status, or
						// "N" with data, shows nothing and leaves the form open.
						Toast.makeText(mContext, "保存失败，请重试", Toast.LENGTH_SHORT).show();
						
						
					}
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Failures are logged and shown to the user. The form keeps its input, so tapping
				// save again resends it.
				Log.e("666", "失败");
				Toast.makeText(mContext, "保存失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});

	}

	// 获取地址的接口返回信息
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 取消返回时没有数据
		if (data == null) {
			return;
		}
		/**
		 * 高德地图定位返回地址
		 */
		if (resultCode == 16) {
			mTextViewAddress.setText(data.getStringExtra("address"));
			mCurrentLongitude=data.getStringExtra("mCurrentLongitude");
			mCurrentLantitude=data.getStringExtra("mCurrentLantitude");
		}
		
		/**
		 * 收集风格返回页面
		 */
		if (requestCode == 0 && resultCode == 0) {
			mTextViewFenge.setText(data.getStringExtra("fengge"));
		}

		/**
		 * 收集服务范围界面返回页面
		 */
		else if (requestCode == 1 && resultCode == 1) {
			mTextViewLeixing.setText(data.getStringExtra("fanwei"));
		}

		/**
		 * 收集房屋户型界面返回值
		 */
		else if (requestCode == 2 && resultCode == 1) {
			mTextViewHuxing.setText(data.getStringExtra("huxing"));
		}

	}

}
