/*
 * Lets the user choose how to pay an amount (extra "Jine") for a record named by extra "id", whose
 * kind is given by SJOrYF. The OrderZhifu extra decides which of the two options are shown and
 * which radio button starts checked, and Choose keeps exactly one of the two buttons checked.
 * Confirming with balance hands the same three extras to Yezhuxuqiu_ZhifuOrderActivity and closes
 * this screen. Confirming with Alipay posts to an endpoint picked by SJOrYF and closes on a "Y"
 * status.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.HttpUrl_y;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 选择支付方式: 账户余额 (转到 Yezhuxuqiu_ZhifuOrderActivity 输入支付密码) 或支付宝。
 * OrderZhifu "0" 只能用余额, "2" 只能用支付宝, "1" 或没有时两种都可以;
 * SJOrYF 0 免费设计，1 免费验房，2 外包设计，3 外包工长。
 */
public class Yezhuxuqiu_ZhifuActivity extends Activity implements View.OnClickListener {

	Context mContext;
	Intent mIntent;
	LinearLayout mLinearLayoutLeft, mLinearLayoutYue, mLinearLayoutZhifubao;
	RadioButton mRadioButtonYue, mRadioButtonZhifubao;
	TextView mTextViewMoney, mTextViewQueren;
	/**
	 * Amount exactly as the intent gave it; it is shown after a ￥ sign and sent unchanged as the
	 * jine parameter.
	 */
	String mJine = "";
	String SJOrYF = "";
	String id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_yezhuxuqiu__zhifu);
		mContext = this;
		init();
	}

	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Yezhuxuqiu_Zhifu_Layout_Left);
		mTextViewMoney = (TextView) findViewById(R.id.Yezhuxuqiu_Zhifu_TextView_Money);
		mLinearLayoutYue = (LinearLayout) findViewById(R.id.Yezhuxuqiu_Zhifu_Layout_Yue);
		mRadioButtonYue = (RadioButton) findViewById(R.id.Yezhuxuqiu_Zhifu_RadioButton_Yue);
		mLinearLayoutZhifubao = (LinearLayout) findViewById(R.id.Yezhuxuqiu_Zhifu_Layout_Zhifubao);
		mRadioButtonZhifubao = (RadioButton) findViewById(R.id.Yezhuxuqiu_Zhifu_RadioButton_Zhifubao);
		mTextViewQueren = (TextView) findViewById(R.id.Yezhuxuqiu_Zhifu_TextView_Queren);
	}

	private void FindViewDate() {
		mIntent = getIntent();
		mJine = mIntent.getStringExtra("Jine");
		SJOrYF = mIntent.getStringExtra("SJOrYF");
		// Record id whose parameter name depends on SJOrYF: shejiid, yanfangid, shejiId or yygzId.
		id = mIntent.getStringExtra("id");
		mTextViewMoney.setText("￥" + mJine);
		String OrderZhifu = mIntent.getStringExtra("OrderZhifu");
		if ("0".equals(OrderZhifu)) {
			mLinearLayoutZhifubao.setVisibility(View.GONE);
		} else if ("2".equals(OrderZhifu)) {
			mLinearLayoutYue.setVisibility(View.GONE);
		}
		// Balance is preselected unless only Alipay is offered; a missing OrderZhifu leaves both
		// rows visible with balance checked.
		Choose(!"2".equals(OrderZhifu));
	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(this);
		mLinearLayoutYue.setOnClickListener(this);
		mLinearLayoutZhifubao.setOnClickListener(this);
		mTextViewQueren.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.Yezhuxuqiu_Zhifu_Layout_Left:
				finish();
				break;
			// The radio buttons are switched through their row layouts, which call Choose so that
			// checking one unchecks the other.
			case R.id.Yezhuxuqiu_Zhifu_Layout_Yue:
				Choose(true);
				break;
			case R.id.Yezhuxuqiu_Zhifu_Layout_Zhifubao:
				Choose(false);
				break;
			case R.id.Yezhuxuqiu_Zhifu_TextView_Queren:
				// The checked radio button, not which rows are visible, decides the route.
				if (mRadioButtonYue.isChecked()) {
					mIntent = new Intent(mContext, Yezhuxuqiu_ZhifuOrderActivity.class);
					mIntent.putExtra("Jine", mJine);
					mIntent.putExtra("SJOrYF", SJOrYF);
					mIntent.putExtra("id", id);
					startActivity(mIntent);
					// This screen is finished after starting the password screen, so going back
					// from there returns to whatever launched this chooser.
					finish();
				} else {
					Zhifubao();
				}
				break;
		}
	}

	// true 余额, false 支付宝
	private void Choose(boolean yue) {
		mRadioButtonYue.setChecked(yue);
		mRadioButtonZhifubao.setChecked(!yue);
	}

	// 支付宝支付
	private void Zhifubao() {
		RequestParams params = null;
		// User id read from SharedUtil under "userid" and sent under the parameter name each
		// endpoint expects.
		String userid = SharedUtil.getString(mContext, "userid");
		// Each SJOrYF value picks its own endpoint and parameter names: values 0 and 1 use
		// lowercase userid with shejiid or yanfangid, and values 2 and 3 use userId with shejiId
		// or yygzId.
		if ("0".equals(SJOrYF)) {
			params = new RequestParams(HttpUrl_y.URL.ZhifuMianfeisheji);
			params.addQueryStringParameter("userid", userid);
			params.addQueryStringParameter("shejiid", id);
		} else if ("1".equals(SJOrYF)) {
			params = new RequestParams(HttpUrl_y.URL.ZhifuMianfeiyanfang);
			params.addQueryStringParameter("userid", userid);
			params.addQueryStringParameter("yanfangid", id);
		} else if ("2".equals(SJOrYF)) {
			params = new RequestParams(HttpUrl_y.URL.ZhifuSheji);
			params.addQueryStringParameter("userId", userid);
			params.addQueryStringParameter("shejiId", id);
		} else if ("3".equals(SJOrYF)) {
			params = new RequestParams(HttpUrl_y.URL.ZhifuGongzhang);
			params.addQueryStringParameter("userId", userid);
			params.addQueryStringParameter("yygzId", id);
		} else {
			// Any other SJOrYF value, including null, sends nothing and shows the user no message.
			return;
		}
		// Added after the branch so every endpoint receives the same amount.
		params.addQueryStringParameter("jine", mJine);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					// Only status "Y" counts as paid and closes the screen; other statuses show
					// the server message and leave the choice open.
					if (json.getStatus().equals("Y")) {
						Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
						finish();
					} else {
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
				// The screen stays open after an error, and the message points the user to the
				// order status rather than asking them to pay again.
				Toast.makeText(mContext, "网络异常，支付结果未知，请稍后查看订单状态", Toast.LENGTH_SHORT).show();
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
