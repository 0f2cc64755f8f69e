/*
 * Lets the user send the method=kaishifuwu request for the order named by the "ddid" extra, after
 * confirming in a dialog. The "Mark" extra decides the mode. Above 4, the text view shows the time
 * from the "zxddKs" extra on a grey background and ignores taps. At 4 or below, a tap opens the
 * dialog, and confirming posts the request. A "Y" response finishes the activity.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StartFuwuActivity extends Activity {
	Context mContext;
	LinearLayout mLinearLayoutLeft;
	TextView mTextViewStart;
	Intent mIntent;
	AlertDialog builder;
	/**
	 * Replaced by the "zxddKs" extra only when the mark is above 4; otherwise this empty instance
	 * stays unused.
	 */
	MyProjectMessage zxddKs = new MyProjectMessage();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_start_fuwu);
		mContext = this;

		init();
	}

	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.StartFuwu_Layout_Left);
		mTextViewStart = (TextView) findViewById(R.id.StartFuwu_TextView_Start);
	}

	private void FindViewDate() {
		// "Mark" must be a numeric string: Integer.parseInt throws NumberFormatException for a
		// missing or non-numeric extra. For example, "5" takes the branch below, while "4" keeps
		// the default text.
		int mark = Integer.parseInt(getIntent().getStringExtra("Mark"));
		if (mark > 4) {
			zxddKs = (MyProjectMessage) getIntent()
					.getSerializableExtra("zxddKs");
			// The default text and colour of mTextViewStart come from the layout and are replaced
			// only in this branch.
			mTextViewStart.setText(zxddKs.getKaishi() + "已开始服务！");
			mTextViewStart.setBackgroundColor(Color.parseColor("#666666"));
		}
	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mTextViewStart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int mark = Integer.parseInt(getIntent().getStringExtra("Mark"));
				// The same check as FindViewDate, evaluated again on each tap: with "Mark" equal
				// to "3" a tap opens the dialog, and with "6" it does nothing.
				if (mark <= 4)
					ShowDialog();
			}
		});
	}

	public void ShowDialog() {
		// Kept in a field so the two button listeners can reach it and close it.
		builder = new AlertDialog.Builder(mContext).create();
		LayoutInflater fatherInflater = LayoutInflater.from(mContext);
		View dialogview = fatherInflater.inflate(R.layout.y_starfuwu_dialog,
				null);

		TextView mTextViewQuxiao = (TextView) dialogview
				.findViewById(R.id.Starfuwu_Dialog_TextView_Quxiao);
		TextView mTextViewQueding = (TextView) dialogview
				.findViewById(R.id.Starfuwu_Dialog_TextView_Queding);

		builder.setView(dialogview);
		mTextViewQuxiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				builder.cancel();
			}
		});

		mTextViewQueding.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The dialog is closed before the request starts, so it is gone whatever the
				// response turns out to be.
				builder.cancel();
				GetMessage();
			}
		});
		builder.show();

	}

	// 请求网络
	private void GetMessage() {
		String url = "http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=kaishifuwu";
		RequestParams params = new RequestParams(url);
		// The order id is sent as a query-string parameter taken straight from the "ddid" extra.
		params.addQueryStringParameter("ddid",
				getIntent().getStringExtra("ddid"));
		x.http().post(params, new Callback.ProgressCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result,
							DataMessage.class);
					// "Y" closes this screen and returns to the caller. "N" with null data shows
					// the server's message. Any other combination leaves the screen unchanged with
					// no feedback.
					if (json.getStatus().equals("Y")) {
						finish();
					} else if (json.getStatus().equals("N")
							&& (json.getData() == null)) {
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT)
								.show();
					}
				}
			}

			@Override
			public void onStarted() {
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
				// On network failure the screen stays open, so the user can tap again and retry.
				Toast.makeText(mContext, "请求失败，请稍后重试", Toast.LENGTH_SHORT)
						.show();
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
		});
	}
}
