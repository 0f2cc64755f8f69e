/*
 * Shows one supervision request passed in through Intent extras and lets the supervisor grab it.
 * initview copies the extras into the views and checks the numeric mark extra. Depending on mark,
 * it either shows the client's name, phone and detailed address, or masks them and shows the
 * locate icon and the grab button. The grab button opens a confirm dialog whose yes button sends
 * Path.qiangdan. A "Y" reply opens DingDanInfoActivity, and any other status shows the server
 * message as a toast. The calendar icon lets the user pick a date and time into the time label.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.utils.DateTimePickerDialog;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DingDanActivity extends Activity implements View.OnClickListener{
	private ImageView back,dingwei,rili;
	private TextView time,jianli,fangwu,mianji,dizhi,beizhu, name,phone, money,xiangxi;
	private Button btn;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_dingdan);
		// Views are bound before setListener runs, because it attaches this activity to those same
		// fields.
		initview();
		setListener();
	}
	private void setListener() {
		back.setOnClickListener(this);
		btn.setOnClickListener(this);
		dingwei.setOnClickListener(this);
		rili.setOnClickListener(this);
		time.setOnClickListener(this);

	}
	private void initview() {
		back =(ImageView) findViewById(R.id.dingdan_back);
		dingwei=(ImageView) findViewById(R.id.dingdan_dingwei);
		rili=(ImageView) findViewById(R.id.dingdan_rili);
		time=(TextView) findViewById(R.id.dingdan_usertime);
		jianli=(TextView) findViewById(R.id.dingdan_userstyle);
		fangwu=(TextView) findViewById(R.id.dingdan_usertype);
		mianji=(TextView) findViewById(R.id.dingdan_userinfomianji);
		dizhi=(TextView) findViewById(R.id.dingdan_useraddress);
		beizhu=(TextView) findViewById(R.id.dingdan_userdetail_beizhu);
		money=(TextView) findViewById(R.id.dingdan_two);
		name=(TextView) findViewById(R.id.dingdan_username);
		phone=(TextView) findViewById(R.id.dingdan_usertel);
		xiangxi=(TextView) findViewById(R.id.dingdan_useraddressinfo);
		btn=(Button) findViewById(R.id.dingdan_btn);
		time.setText(getIntent().getStringExtra("time"));
		jianli.setText(getIntent().getStringExtra("leixing"));
		fangwu.setText(getIntent().getStringExtra("fangwu"));
		mianji.setText(getIntent().getStringExtra("mianji"));
		dizhi.setText(getIntent().getStringExtra("dizhi"));
		beizhu.setText(getIntent().getStringExtra("beizhu"));
		money.setText(getIntent().getStringExtra("money"));
		// mark must be present and numeric, because parseInt throws on null or non-digits. A mark
		// above 2, such as 3, reveals the contact details and hides grabbing; 0 to 2 mask them and
		// offer the grab button.
		if (Integer.parseInt(getIntent().getStringExtra("mark"))> 2) {
			name.setText(getIntent().getStringExtra("name"));
			phone.setText(getIntent().getStringExtra("phone"));
			// The detailed address comes from the separate "dizzhi" extra, not from "dizhi", which
			// fills the dizhi field above.
			xiangxi.setText(getIntent().getStringExtra("dizzhi"));
			dingwei.setVisibility(View.GONE);
			btn.setVisibility(View.GONE);
		} else {
			name.setText("抢单成功后可查看>>");
			phone.setText("抢单成功后可查看>>");
			xiangxi.setText("抢单成功后可查看>>");
			dingwei.setVisibility(View.VISIBLE);
			btn.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dingdan_back:
			finish();
			break;
		case R.id.dingdan_rili:
			// The picker starts at the current time.
			DateTimePickerDialog d = new DateTimePickerDialog(this,
					System.currentTimeMillis());
			d.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {

				@Override
				public void OnDateTimeSet(AlertDialog dialog, long date) {
					// The chosen millis replace the time label, formatted with two spaces between
					// date and time, for example "…-05  09:30".
					time.setText(getStringDate(date));
				}
			});
			d.show();
			// Applied after show(), so a tap outside does not close the picker.
			d.setCanceledOnTouchOutside(false);
			break;
		case R.id.dingdan_dingwei:
			startActivity(new Intent(DingDanActivity.this, MyDingWeiActivity.class));
			break;
		case R.id.dingdan_btn:
			// Confirm dialog built from a layout holding a close button and an ok button.
			final AlertDialog.Builder myBuilder = new AlertDialog.Builder(DingDanActivity.this);
			View view = getLayoutInflater().inflate(R.layout.lyj_activity_myproject_dialog, null);
			final Button no=(Button)view.findViewById(R.id.close);
			Button yes=(Button)view.findViewById(R.id.ok);
			myBuilder.setView(view);
			final AlertDialog  create=myBuilder.create();
			create.show();

			yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The user id is read from SharedUtil when the button is clicked, and the
					// request id and money are re-read from the launching Intent.
					x.http().get(new RequestParams(Path.qiangdan(getIntent().getStringExtra("jianliid"),
							SharedUtil.getString(getApplicationContext(),
									"userid"), getIntent().getStringExtra("money"))),
							new Callback.CommonCallback<String>() {
								@Override
								public void onSuccess(String result) {
									Log.e("99",result);
									JSONObject object;
									try {
										object = new JSONObject(result);
										String msg=object.optString("message");
										String status = object.optString("status");
										// optString gives "" for a missing key, so a reply without
										// status falls into the toast branch.
										if ("Y".equals(status)) {
											// Forwards mark and jianliid so the detail screen can
											// load the same request.
											Intent	intent=new Intent(getApplicationContext(), DingDanInfoActivity.class);
											intent.putExtra("mark",getIntent().getStringExtra("mark"));
											intent.putExtra("jianliid", getIntent().getStringExtra("jianliid"));
											startActivity(intent);
										}else{
											Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
										}

									} catch (JSONException e) {
										e.printStackTrace();
									}

								}

								// Network errors and cancellations are ignored: no toast appears
								// and the screen stays as it is.
								@Override
								public void onError(Throwable ex, boolean isOnCallback) {

								}

								@Override
								public void onCancelled(Callback.CancelledException cex) {

								}

								@Override
								public void onFinished() {

								}
							});
					// The dialog closes right after the request is sent, before any reply arrives.
					create.dismiss();
				}
			});
			no.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					create.dismiss();
						
				}
			});
				
			break;
		}
		
	}
	/**
	 * DateFormat.format accepts a Number and treats it as epoch milliseconds, so the boxed Long
	 * works directly. Each call builds its own formatter using the default time zone.
	 */
	public static String getStringDate(Long date) {	
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
		String dateString = formatter.format(date);
		return dateString;
	}

	/**
	 * Two-digit day of month; day 5 gives "05".
	 */
	public static String getStringDay(Long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("dd");
		String dayString = formatter.format(date);
		return dayString;
	}

	/**
	 * 24-hour hour, zero-padded; 9 PM gives "21".
	 */
	public static String getStringHour(Long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH");
		String hourString = formatter.format(date);
		return hourString;
	}

	/**
	 * Two-digit minute; minute 5 gives "05".
	 */
	public static String getStringMinute(Long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("mm");
		String minuteString = formatter.format(date);
		return minuteString;
	}
}
