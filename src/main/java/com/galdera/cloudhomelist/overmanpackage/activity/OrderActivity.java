/*
 * Shows one order's details, passed in as the "Data" extra, and lets the worker accept it. The
 * accept button opens a confirm dialog held in a field. Confirming posts the user id and the
 * order's yygzid to the server. On status "Y" the reply callback closes that dialog, opens the
 * order-info screen with the same order and mark "0", and closes this screen. Static helpers
 * format epoch milliseconds into date or time strings.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.model.GZMessageDataList;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.text.SimpleDateFormat;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderActivity extends Activity implements View.OnClickListener{

	private ImageView back;
	private TextView btn,address,time;
	private ImageView dingwei,rili;
	/**
	 * Kept as a field so the network success callback can dismiss the dialog opened by onClick.
	 */
	AlertDialog create;
	TextView mTextViewFenge,mTextViewMianji,mTextViewLeixing,mTextViewHuxing,mTextViewBeizhu,mTextViewShenyu;
	Context mContext;
	private int REQUEST=1;
	private GZResultMessage data=new GZResultMessage();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_order);
		mContext=this;
		initview();
		setListener();
		initData();
	}
	
	/**
	 * The launching intent must carry a GZResultMessage under "Data". Every field read here is
	 * shown as is, and the area gets "㎡" appended, so 90 shows as "90㎡".
	 */
	private void initData() {
		data=(GZResultMessage) getIntent().getSerializableExtra("Data");
		time.setText(data.getDingdanshijian());
		mTextViewFenge.setText(data.getFengge());
		mTextViewMianji.setText(data.getMianji()+"㎡");
		mTextViewLeixing.setText(data.getFangwu_type());
		mTextViewHuxing.setText(data.getFangwu_huxing());
		mTextViewBeizhu.setText(data.getBeizhu());
		address.setText(data.getDizhi());
		mTextViewShenyu.setText(data.getShenyu());

	}

	/**
	 * dingwei and rili are registered, but onClick has no case for them, so their taps fall to
	 * default and do nothing.
	 */
	private void setListener() {
		back.setOnClickListener(this);
		btn.setOnClickListener(this);
		dingwei.setOnClickListener(this);
		rili.setOnClickListener(this);
	}

	private void initview() {
		btn=(TextView) findViewById(R.id.btn);
		address=(TextView) findViewById(R.id.show_address);
		time=(TextView) findViewById(R.id.show_detail_time);
		back=(ImageView) findViewById(R.id.daidingdan_back);
		dingwei=(ImageView) findViewById(R.id.dingwei);
		rili=(ImageView) findViewById(R.id.rili);
		mTextViewFenge=(TextView)findViewById(R.id.show_detail_style);
		mTextViewMianji=(TextView)findViewById(R.id.show_detail_mianji);
		mTextViewLeixing=(TextView)findViewById(R.id.show_detail_type);
		mTextViewHuxing=(TextView)findViewById(R.id.show_detail_huxing);
		mTextViewBeizhu=(TextView)findViewById(R.id.show_detail_beizhu);
		mTextViewShenyu=(TextView) findViewById(R.id.shenyu_two);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Confirm sends the accept request and leaves the dialog open until a "Y" reply. Cancel
		// closes both the dialog and this screen.
		case R.id.btn:
			AlertDialog.Builder myBuilder=new AlertDialog.Builder(OrderActivity.this);
			View view = getLayoutInflater().inflate(
					R.layout.lyj_activity_order_dialog, null);
			Button no=(Button) view.findViewById(R.id.close);
			Button yes=(Button) view.findViewById(R.id.ok);
			myBuilder.setView(view);
			create = myBuilder.create();
			create.show();
			yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GetMessage();
				}
			});
			no.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					create.dismiss();
					finish();
				}
			});
			break;
		case R.id.daidingdan_back:
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * SimpleDateFormat.format accepts a Number as epoch milliseconds, in the default time zone.
	 * For 0L in a UTC zone this returns "1970-01-01  00:00", with two spaces before the time. A
	 * null argument makes format throw IllegalArgumentException. Each call builds its own
	 * formatter, so calls share no formatter state.
	 */
	public static String getStringDate(Long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
	    String dateString = formatter.format(time);
	    return dateString;
	}
	
	/**
	 * Returns the two-digit day of month, so the 5th gives "05".
	 */
	public static String getStringDay(Long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("dd");
	    String dateString = formatter.format(time);
	    return dateString;
	}
	
	/**
	 * Returns the hour on a 24-hour clock as two digits, so 9 PM gives "21".
	 */
	public static String getStringHour(Long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH");
	    String dateString = formatter.format(time);
	    return dateString;
	}
	
	/**
	 * Returns the two-digit minute, so 7 minutes past gives "07".
	 */
	public static String getStringMinute(Long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("mm");
	    String dateString = formatter.format(time);
	    return dateString;
	}

	/**
	 * On error it shows a retry toast and keeps the dialog open, so the user can confirm again.
	 */
	private void GetMessage() {
		RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/gongzhang.kl?method=insertJd");
		params.addParameter("userid", SharedUtil.getString(mContext,"userid"));
		params.addParameter("yygzid", data.getYygzid());
		x.http().post(params, new Callback.ProgressCallback<String>() {
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
				Toast.makeText(OrderActivity.this, "接单失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onFinished() {
			}
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					GZMessageDataList json= JsonParser.getParseBean(result,GZMessageDataList.class);  
					if (json.getStatus().equals("Y")) {
						create.dismiss();
						Intent intent=new Intent(OrderActivity.this,OrderInfo2Actvity.class);
						intent.putExtra("data", data);
						intent.putExtra("mark", "0");
						startActivity(intent);
						finish();
					} else if (json.getStatus().equals("N")) {
						if (json.getData() == null) {
							Toast.makeText(OrderActivity.this, json.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}

				}
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
			}
			@Override
			public void onStarted() {
			}
			@Override
			public void onWaiting() {
			}
		});
	}
	
}
