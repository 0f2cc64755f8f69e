/*
 * Shows the progress of one inspection order that arrives as a Yezhu in the launching intent.
 * onCreate binds the views, posts the order's yanfangId to the detail endpoint and wires the taps.
 * The response fills the string fields and, through the numeric mark, sets the step times, labels
 * and result image. onClick then reads those fields and the label texts the response wrote, so
 * where each row leads depends on whether and how the response has arrived. Two flags keep the
 * first service and result taps apart from later ones for the life of this activity instance.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;
import com.galdera.cloudhomelist.housepackage.model.Yezhu;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 还检项目详情
 */
public class Y_HuanjianProjectDetailActivity extends Activity implements View.OnClickListener {
	ImageView back;
	Intent intent;

	/**
	 * Read from the "yezhu" extra in onCreate, which assumes the extra is present; its yanfangId
	 * is the key of the detail request.
	 */
	Yezhu yezhu = null;

	TextView serviceTxt;
	TextView resultTxt;
	ImageView resultImg;
	TextView time1;
	TextView time2;
	TextView time3;
	TextView time4;
	TextView dingdanText;
	TextView shenheText;

	/**
	 * Stays null until onSuccess runs; optString then stores an empty string for a missing key, so
	 * null here means the response has not been parsed yet.
	 */
	String mark;// 项目状态
	String xiangXiDiZhi;// 详细地址
	String type;// 户型
	String jzmj;// 面积
	String dingDanShiJian;// 预约时间
	String name;// 业主姓名
	String time;// 时间
	String mobile;// 手机号码
	String beiZhu;// 备注
	String jiaGe;// 还检价格
	/**
	 * Filled from the response's yanfangId key rather than from yezhu; the service and result rows
	 * pass it on as "yanfangId".
	 */
	String hjjcId;
	String diZhi;// 地址
	String longitude;// 经度
	String latitude;// 纬度
	String userId;// 用户id
	String huanjianshiid;

	LinearLayout mDingdanLinearLayout;
	LinearLayout mServiceLinearLayout, mResultLinearLayout;
	/**
	 * True until the service row first launches the service screen from its empty-label state.
	 */
	private boolean isf = true;
	/**
	 * True until the result row first opens Y_HuanJianResultActivity; after that, the same
	 * empty-label tap opens Y_HuanJianShowResult.
	 */
	private boolean isf1 = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_huanjian_project_detail);
		yezhu = (Yezhu) getIntent().getSerializableExtra("yezhu");
		Log.e("一次跳转", "aaaaaaaaaa");
		Log.e("项目详情", yezhu.getJiaGe());
		Log.e("项目详情", yezhu.getUserId());
		Log.e("项目详情", yezhu.getYanfangId());
		Log.e("项目详情", yezhu.getDiZhi());
		Log.e("项目详情", yezhu.getMark());
		Log.e("项目详情", yezhu.getMobile());

		// init must run first, because the request callback and the listeners both use the views
		// it binds.
		init();
		initData();
		click();
	}

	private void init() {
		serviceTxt = (TextView) findViewById(R.id.service_txt);
		resultTxt = (TextView) findViewById(R.id.result_txt);
		resultImg = (ImageView) findViewById(R.id.result_img);
		dingdanText = (TextView) findViewById(R.id.dingdan_txt);
		shenheText=(TextView)findViewById(R.id.shenhe_text);
		back = (ImageView) findViewById(R.id.huanjian_myproject_detail_back);
		mDingdanLinearLayout = (LinearLayout) findViewById(R.id.huanjian_my_project_dingdan);
		mServiceLinearLayout = (LinearLayout) findViewById(R.id.huanjian_startservice);
		mResultLinearLayout = (LinearLayout) findViewById(R.id.huanjian_result);
		time1 = (TextView) findViewById(R.id.time1);
		time2 = (TextView) findViewById(R.id.time2);
		time3 = (TextView) findViewById(R.id.time3);
		time4 = (TextView) findViewById(R.id.time4);
	}

	private void initData() {
		// The id goes as a query parameter even though the request is sent as a POST.
		RequestParams params = new RequestParams(HttpUrl_Y.CHAKANXIANGMUDETAIL);
		Log.e("ddd", yezhu.getYanfangId());
		params.addQueryStringParameter("yanfangId", yezhu.getYanfangId());
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Log.e("result", result);
				try {
					JSONObject json = new JSONObject(result);

					// A missing "data" object throws and lands in the catch below, which shows the
					// same toast as a network error; the fields then stay null.
					JSONObject dataobj = json.getJSONObject("data");
					jiaGe = dataobj.optString("jiaGe");
					mark = dataobj.optString("mark");
					Log.e("mark", mark);
					xiangXiDiZhi = dataobj.optString("xiangXiDiZhi");

					dingDanShiJian = dataobj.optString("dingDanShiJian");

					type = dataobj.optString("type");
					time = dataobj.optString("time");
					beiZhu = dataobj.optString("beizhu");
					hjjcId = dataobj.optString("yanfangId");
					userId = dataobj.optString("userId");
					name = dataobj.optString("name");
					jzmj = dataobj.optString("mianJi");
					longitude = dataobj.optString("longitude");
					latitude = dataobj.optString("latitude");
					diZhi = dataobj.optString("diZhi");
					huanjianshiid = dataobj.optString("yanfangshiid");
					mobile = dataobj.optString("mobile");

					// An empty mark leaves every step row as it was inflated from the layout.
					if (!mark.equals("")) {
						int mark1 = Integer.parseInt(mark);
						// Values 1 and 3 render the same way; 4 also shows the service label; 98
						// and 99 set the result label and differ only in its text and color.
						// Example: mark "98" writes the pending text into resultTxt, so a later
						// result-row tap takes the Y_HuanJianShowResult branch in onClick. Any
						// other value falls to default and changes nothing.
						switch (mark1) {
						case 1:
							time1.setText(time);
							time2.setText(time);
							time3.setText(time);
							time4.setText(time);
							dingdanText.setText("已完成");
							shenheText.setText("已完成");
							// Hiding these labels leaves their text as it was, and the text is
							// what onClick compares.
							serviceTxt.setVisibility(View.GONE);
							resultTxt.setVisibility(View.GONE);
							resultImg
									.setImageDrawable(getResources().getDrawable(R.mipmap.llj_dingdan_result_an));
							break;
						case 3:
							time1.setText(time);
							time2.setText(time);
							time3.setText(time);
							time4.setText(time);
							dingdanText.setText("已完成");
							shenheText.setText("已完成");
							serviceTxt.setVisibility(View.GONE);
							resultTxt.setVisibility(View.GONE);
							resultImg
									.setImageDrawable(getResources().getDrawable(R.mipmap.llj_dingdan_result_an));
							break;
						case 4:
							time1.setText(time);
							time2.setText(time);
							time3.setText(time);
							time4.setText(time);

							serviceTxt.setVisibility(View.VISIBLE);
							dingdanText.setText("已完成");
							shenheText.setText("已完成");
							serviceTxt.setText("已完成");
							resultTxt.setVisibility(View.GONE);
							// Unlike cases 1 and 3, this case shows the llj_dingdan_result image.
							resultImg.setImageDrawable(getResources().getDrawable(R.mipmap.llj_dingdan_result));
							break;
						case 98:
							time1.setText(time);
							time2.setText(time);
							time3.setText(time);
							time4.setText(time);

							resultTxt.setVisibility(View.VISIBLE);
							dingdanText.setText("已完成");
							shenheText.setText("已完成");
							serviceTxt.setText("已完成");
							resultTxt.setText("待确认");
							resultTxt.setTextColor(getResources().getColor(R.color.lljfontsure));
							break;
						case 99:
							time1.setText(time);
							time2.setText(time);
							time3.setText(time);
							time4.setText(time);

							resultTxt.setVisibility(View.VISIBLE);
							dingdanText.setText("已完成");
							shenheText.setText("已完成");
							serviceTxt.setText("已完成");
							resultTxt.setText("已完成");
							resultTxt.setTextColor(getResources().getColor(R.color.lljbackOrange));
							break;
						default:
							break;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
				}
			}

			// Nothing runs here on finish or on cancel; only success and error give feedback.
			@Override
			public void onFinished() {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ex.printStackTrace();
				Toast.makeText(getApplicationContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
		});

	}

	/**
	 * All four rows share this activity as their listener, and onClick tells them apart by view
	 * id.
	 */
	private void click() {
		back.setOnClickListener(this);
		mDingdanLinearLayout.setOnClickListener(this);
		mServiceLinearLayout.setOnClickListener(this);
		mResultLinearLayout.setOnClickListener(this);
	}

	/**
	 * The fields used here are filled only in onSuccess, so a tap before the response arrives
	 * passes null extras; the service row waits for mark instead, as its screen parses "status".
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.huanjian_myproject_detail_back:
			finish();
			break;
		case R.id.huanjian_my_project_dingdan:
			// Passes the order fields to the order detail screen as separate string extras.
			intent = new Intent(getApplicationContext(), Y_ProjectDetialActivity.class);
			intent.putExtra("type", type);
			intent.putExtra("jzmj", jzmj);
			intent.putExtra("time", time);
			intent.putExtra("name", name);
			intent.putExtra("mobile", mobile);
			intent.putExtra("diZhi", diZhi);
			intent.putExtra("xiangXiDiZhi", xiangXiDiZhi);
			intent.putExtra("beiZhu", beiZhu);
			intent.putExtra("jiaGe", jiaGe);
			startActivity(intent);
			break;
		case R.id.huanjian_startservice:
			// An empty label means no status case has written it yet; mark then shows whether the
			// response has been parsed at all.
			if (serviceTxt.getText().toString().equals("")) {
				Log.e("ddds", String.valueOf(mark));
				if (mark == null) {
					Toast.makeText(getApplicationContext(), "正在加载,请稍候", Toast.LENGTH_SHORT).show();
				} else if (isf == true) {
					intent = new Intent(getApplicationContext(), Y_HuanJianServiceActivity.class);
					intent.putExtra("yanfangId", hjjcId);
					intent.putExtra("status", mark);
					intent.putExtra("time", time);
					startActivity(intent);
					// Turning off the result row here means result taps are ignored once service
					// has started from this screen.
					mResultLinearLayout.setClickable(false);
					isf = false;
				} else {
					Toast.makeText(getApplicationContext(), "您已开始服务，请耐心等待...", Toast.LENGTH_SHORT).show();
				}
			} else if (serviceTxt.getText().toString().equals("已完成")) {
				// A completed service reopens the same screen with only status and time, without
				// yanfangId.
				Log.e("1ddds", mark);
				intent = new Intent(getApplicationContext(), Y_HuanJianServiceActivity.class);
				intent.putExtra("status", mark);
				intent.putExtra("time", time);
				startActivity(intent);
			}
			break;
		case R.id.huanjian_result:
			// With an empty result label, the first tap opens the result-entry screen and every
			// later tap opens Y_HuanJianShowResult.
			if (resultTxt.getText().toString().equals("")) {
				if (isf1 == true) {
					Log.e("sss", String.valueOf(mark));
					Log.e("pppp", String.valueOf(hjjcId));
					intent = new Intent(getApplicationContext(), Y_HuanJianResultActivity.class);
					intent.putExtra("yanfangId", hjjcId);
					startActivity(intent);
					isf1 = false;
				} else {
					intent = new Intent(getApplicationContext(), Y_HuanJianShowResult.class);
					intent.putExtra("yanfangId", hjjcId);
					startActivity(intent);
				}
			} else if (resultTxt.getText().toString().equals("待确认")) {
				Log.e("mmm", mark);
				intent = new Intent(getApplicationContext(), Y_HuanJianShowResult.class);
				intent.putExtra("yanfangId", hjjcId);
				startActivity(intent);
			} else if (resultTxt.getText().toString().equals("已完成")) {
				Log.e("rrr", mark);
				intent = new Intent(getApplicationContext(), Y_HuanJianShowResult.class);
				intent.putExtra("yanfangId", hjjcId);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
}
