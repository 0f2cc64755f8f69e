/*
 * Builds a design quote for the order passed in the "shejiid" extra. Four amount fields share one
 * TextWatcher that reruns Jisuan after every edit, keeping heji and the three instalment labels
 * current. A PingMianTuFragment is added into the floor-plan container, and ChooseTab only toggles
 * which container is visible. Confirm checks heji and opens a dialog whose yes button calls
 * GetMessage. GetMessage re-reads each field through Jine, adds the fragment's image ids if there
 * are any, and closes the dialog and screen on status "Y".
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.fragment.PingMianTuFragment;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 填写报价 (订单为 extra "shejiid"): 报价页填设计收费、主材配购、软装配购、其他, 随时算出合计和三期款
 * (一期 1/2, 二期 2/5, 三期 1/10); 平面图页选平面图。确认后提交报价。两页按可见性切换。
 */
public class TianxiePrice1Activity extends FragmentActivity implements View.OnClickListener {

	Context mContext;
	TextView back, sure, baojia, pingmiantu;
	View mLayoutBaojia, mLayoutPingmiantu;
	/**
	 * Index order must match the parameters in GetMessage: 0 shejishoufei, 1 zhucaipeigou, 2
	 * ruanzhuangpeigou, 3 qita.
	 */
	EditText[] mEditTexts = new EditText[4];
	TextView mTextViewYiqi, mTextViewErqi, mTextViewSanqi, mTextViewHeji;
	PingMianTuFragment pingMianTuFragment;
	/**
	 * onCreate overwrites this empty default with getStringExtra, which gives null when the extra
	 * is missing.
	 */
	String shejiid = "";
	/**
	 * Total from the latest Jisuan run; the confirm check reads it instead of re-parsing the
	 * fields.
	 */
	long heji = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.llj_tianxie_price);
		mContext = this;
		shejiid = getIntent().getStringExtra("shejiid");
		init();
	}

	private void init() {
		back = (TextView) findViewById(R.id.back);
		sure = (TextView) findViewById(R.id.sure_baojia);
		baojia = (TextView) findViewById(R.id.baojia);
		pingmiantu = (TextView) findViewById(R.id.pingmiantu);
		mLayoutBaojia = findViewById(R.id.TixianPrice_Layout_Baojia);
		mLayoutPingmiantu = findViewById(R.id.TixianPrice_Layout_Pinmiantu);
		mEditTexts[0] = (EditText) findViewById(R.id.tianxiebaojia_design);
		mEditTexts[1] = (EditText) findViewById(R.id.tianxiebaojia_zhucai);
		mEditTexts[2] = (EditText) findViewById(R.id.tianxiebaojia_ruanzhuang);
		mEditTexts[3] = (EditText) findViewById(R.id.tianxiebaojia_other);
		mTextViewYiqi = (TextView) findViewById(R.id.Tixian_TextView_Yiqi);
		mTextViewErqi = (TextView) findViewById(R.id.Tixian_TextView_Erqi);
		mTextViewSanqi = (TextView) findViewById(R.id.Tixian_TextView_Sanqi);
		mTextViewHeji = (TextView) findViewById(R.id.price);
		back.setOnClickListener(this);
		sure.setOnClickListener(this);
		baojia.setOnClickListener(this);
		pingmiantu.setOnClickListener(this);
		// One watcher serves all four fields; it ignores which field changed and recomputes the
		// whole total.
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				Jisuan();
			}
		};
		for (EditText editText : mEditTexts) {
			editText.addTextChangedListener(watcher);
		}
		// Runs once before any edit, so the labels show the current totals (￥0 for empty fields)
		// from the start.
		Jisuan();
		pingMianTuFragment = new PingMianTuFragment();
		// The fragment stays in the floor-plan container for the whole screen; switching tabs
		// hides the container but keeps the fragment and its uploaded images.
		getSupportFragmentManager().beginTransaction().add(R.id.TixianPrice_Layout_Pinmiantu, pingMianTuFragment).commit();
		ChooseTab(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.baojia:
				ChooseTab(true);
				break;
			case R.id.pingmiantu:
				ChooseTab(false);
				break;
			case R.id.sure_baojia:
				// Zero, negative totals and totals that are not a multiple of 10 are refused. With
				// a multiple of 10 all three instalments divide exactly: 1230 gives 615, 492 and
				// 123, which add back to 1230.
				if (heji <= 0 || heji % 10 != 0) {
					Toast.makeText(mContext, "报价金额须为10的整数倍", Toast.LENGTH_SHORT).show();
				} else {
					showShareDialog();
				}
				break;
		}
	}

	// true 报价页, false 平面图页
	private void ChooseTab(boolean isBaojia) {
		// Each tab gets the opposite colour and drawable of the other, so exactly one looks
		// selected; the two containers switch visibility the same way.
		baojia.setTextColor(getResources().getColor(isBaojia ? R.color.lljshouyebackground : R.color.lljbutton));
		baojia.setBackground(getResources().getDrawable(isBaojia ? R.mipmap.llj_left_orange : R.mipmap.llj_left));
		pingmiantu.setTextColor(getResources().getColor(isBaojia ? R.color.lljbutton : R.color.lljshouyebackground));
		pingmiantu.setBackground(getResources().getDrawable(isBaojia ? R.mipmap.llj_right : R.mipmap.llj_right_orange));
		mLayoutBaojia.setVisibility(isBaojia ? View.VISIBLE : View.GONE);
		mLayoutPingmiantu.setVisibility(isBaojia ? View.GONE : View.VISIBLE);
	}

	// 合计 = 四项之和 (空为 0); 一期 1/2, 二期 2/5, 三期 1/10
	private void Jisuan() {
		// heji is reset before summing because it is a field that the confirm check also reads.
		heji = 0;
		for (EditText editText : mEditTexts) {
			heji += Jine(editText);
		}
		// Integer division truncates: a total of 15 shows 7, 6 and 1, which add up to only 14.
		// Confirm rejects such totals.
		mTextViewYiqi.setText("￥" + heji / 2);
		mTextViewErqi.setText("￥" + heji * 2 / 5);
		mTextViewSanqi.setText("￥" + heji / 10);
		mTextViewHeji.setText("￥" + heji);
	}

	private long Jine(EditText editText) {
		try {
			// Empty, non-numeric or out-of-range text throws NumberFormatException and counts as
			// 0. A leading minus sign is accepted, so a negative entry lowers the total.
			return Long.parseLong(editText.getText().toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * 确认报价对话框: 取消只关闭, 确定提交报价。
	 */
	private void showShareDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.lljbaojiadialog, null);
		// The dialog is passed to GetMessage so that it is dismissed only after a successful
		// reply; cancel just dismisses it.
		final Dialog dialog = new Dialog(this, R.style.common_dialog);
		dialog.setContentView(view);
		dialog.show();
		TextView mCancel = (TextView) view.findViewById(R.id.qiangno);
		TextView mSure = (TextView) view.findViewById(R.id.qiangyes);
		mCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		mSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GetMessage(dialog);
			}
		});
		// After show(), the window is set to full width with 40px of padding on each side, and
		// centred.
		Window w = dialog.getWindow();
		w.getDecorView().setPadding(40, 0, 40, 0);
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.CENTER;
		w.setAttributes(lp);
	}

	// 提交报价
	private void GetMessage(final Dialog dialog) {
		RequestParams params = new RequestParams(HttpUrl.TIANXIEPRICE);
		params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));
		params.addQueryStringParameter("shejiid", shejiid);
		// Each amount is parsed again rather than split from heji, so a field with invalid text is
		// sent as 0, just as it counted in the total.
		params.addQueryStringParameter("shejishoufei", String.valueOf(Jine(mEditTexts[0])));
		params.addQueryStringParameter("zhucaipeigou", String.valueOf(Jine(mEditTexts[1])));
		params.addQueryStringParameter("ruanzhuangpeigou", String.valueOf(Jine(mEditTexts[2])));
		params.addQueryStringParameter("qita", String.valueOf(Jine(mEditTexts[3])));
		String pingmiantu = pingMianTuFragment.getImageIds();
		// The pingmiantu parameter is sent only when at least one floor plan has been uploaded.
		if (!TextUtils.isEmpty(pingmiantu)) {
			params.addQueryStringParameter("pingmiantu", pingmiantu);
		}
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					if (json.getStatus().equals("Y")) {
						Toast.makeText(mContext, "报价成功", Toast.LENGTH_SHORT).show();
						dialog.dismiss();
						finish();
					} else {
						// On any other status the dialog stays open and shows the server's
						// message; a network error is only logged and also leaves it open.
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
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
