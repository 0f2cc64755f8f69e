/*
 * Shows one project's progress as an eleven-row timeline with four payment amounts, and opens a
 * detail screen for the row that is tapped. onCreate binds the views, attaches the click listener,
 * takes the GZResultMessage passed under "data" and calls GetMessage. onResume calls GetMessage
 * again each time the activity comes back to the foreground. GetMessage posts the record's yygzid
 * to the server; on a "Y" status it stores the returned mark string in Mark and copies each stage
 * time whose threshold that mark passes. FirstState then uses Mark to fill each row's time, icon,
 * state text and clickability, and onClick reads the same Mark and time fields to choose which
 * screen to launch and what extras to pass.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.overmanpackage.model.GzProjectDetails;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for the back image and all eleven rows, so onClick tells them apart
 * only by view id.
 */
public class ProjectDetailActivity extends Activity implements View.OnClickListener {

	/* 返回 */
	private ImageView back;
	/**
	 * Timeline rows in display order, indexed 0 to 10; setListener and FirstState loop up to the
	 * fixed bound 11, and onClick and FirstState both rely on index i being the layout that
	 * initview bound at that index.
	 */
	private LinearLayout mLayouts[] = new LinearLayout[11];
	/**
	 * The time label, state label and icon arrays use the same row index as mLayouts; a row's time
	 * and state are blanked while the mark has not yet reached that row.
	 */
	private TextView mTextViewTime[] = new TextView[11];
	private TextView mTextViewState[] = new TextView[11];
	private ImageView mImg[] = new ImageView[11];
	/**
	 * Amounts for the four payment stages, written by FirstState from data.getBaojia() after every
	 * successful response, whatever the mark.
	 */
	private TextView mTextViewMoney[] = new TextView[4];
	private TextView mTextViewBili[] = new TextView[4];
	private FrameLayout layout;
	private Button layout_time, layout_fuwu;

	/**
	 * Placeholder only: getdata replaces it with the intent extra before any request is built.
	 */
	GZResultMessage data = new GZResultMessage();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_projectdetail);
		// initview must run first, because setListener dereferences every mLayouts entry and
		// getdata leads to FirstState, which writes into the bound views.
		initview();
		setListener();
		getdata();
	}

	/**
	 * Takes the serializable record the caller put under "data"; if that extra is absent, data
	 * becomes null and data.getYygzid() in GetMessage throws NullPointerException.
	 */
	private void getdata() {
		data = (GZResultMessage) getIntent().getSerializableExtra("data");
		GetMessage();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GetMessage();
	}

	/**
	 * setOnClickListener also makes each row clickable; FirstState later sets rows after the
	 * current stage to unclickable, which stops onClick from firing for them until a later mark
	 * re-enables them.
	 */
	private void setListener() {
		back.setOnClickListener(this);
		for (int i = 0; i < 11; i++) {
			mLayouts[i].setOnClickListener(this);
		}
	}

	/**
	 * The index each view is stored at here is the row number that FirstState and onClick use, so
	 * reordering these lines changes which row each mark step updates.
	 */
	private void initview() {
		back = (ImageView) findViewById(R.id.projectdetail_back);
		mLayouts[0] = (LinearLayout) findViewById(R.id.projectdetail_dingdaninformation);
		mLayouts[1] = (LinearLayout) findViewById(R.id.projectdetail_xiangmuinformation);
		mLayouts[2] = (LinearLayout) findViewById(R.id.projectdetail_yiqiinformation);
		mLayouts[3] = (LinearLayout) findViewById(R.id.projectdetail_fuwuinformation);
		mLayouts[4] = (LinearLayout) findViewById(R.id.projectdetail_shuidianinformation);
		mLayouts[5] = (LinearLayout) findViewById(R.id.projectdetail_erqiinformation);
		mLayouts[6] = (LinearLayout) findViewById(R.id.projectdetail_nimuformation);
		mLayouts[7] = (LinearLayout) findViewById(R.id.projectdetail_sanqiinformation);
		mLayouts[8] = (LinearLayout) findViewById(R.id.projectdetail_youqiinformation);
		mLayouts[9] = (LinearLayout) findViewById(R.id.projectdetail_siqiinformation);
		mLayouts[10] = (LinearLayout) findViewById(R.id.projectdetail_wanchengformation);

		mTextViewTime[0] = (TextView) findViewById(R.id.projectdetail_time1);
		mTextViewTime[1] = (TextView) findViewById(R.id.projectdetail_time2);
		mTextViewTime[2] = (TextView) findViewById(R.id.projectdetail_time3);
		mTextViewTime[3] = (TextView) findViewById(R.id.projectdetail_time4);
		mTextViewTime[4] = (TextView) findViewById(R.id.projectdetail_time5);
		mTextViewTime[5] = (TextView) findViewById(R.id.projectdetail_time6);
		mTextViewTime[6] = (TextView) findViewById(R.id.projectdetail_time7);
		mTextViewTime[7] = (TextView) findViewById(R.id.projectdetail_time8);
		mTextViewTime[8] = (TextView) findViewById(R.id.projectdetail_time9);
		mTextViewTime[9] = (TextView) findViewById(R.id.projectdetail_time10);
		mTextViewTime[10] = (TextView) findViewById(R.id.projectdetail_time11);

		mTextViewState[0] = (TextView) findViewById(R.id.projectdetail_state1);
		mTextViewState[1] = (TextView) findViewById(R.id.projectdetail_state2);
		mTextViewState[2] = (TextView) findViewById(R.id.projectdetail_state3);
		mTextViewState[3] = (TextView) findViewById(R.id.projectdetail_state4);
		mTextViewState[4] = (TextView) findViewById(R.id.projectdetail_state5);
		mTextViewState[5] = (TextView) findViewById(R.id.projectdetail_state6);
		mTextViewState[6] = (TextView) findViewById(R.id.projectdetail_state7);
		mTextViewState[7] = (TextView) findViewById(R.id.projectdetail_state8);
		mTextViewState[8] = (TextView) findViewById(R.id.projectdetail_state9);
		mTextViewState[9] = (TextView) findViewById(R.id.projectdetail_state10);
		mTextViewState[10] = (TextView) findViewById(R.id.projectdetail_state11);

		mImg[0] = (ImageView) findViewById(R.id.projectdetail_img1);
		mImg[1] = (ImageView) findViewById(R.id.projectdetail_img2);
		mImg[2] = (ImageView) findViewById(R.id.projectdetail_img3);
		mImg[3] = (ImageView) findViewById(R.id.projectdetail_img4);
		mImg[4] = (ImageView) findViewById(R.id.projectdetail_img5);
		mImg[5] = (ImageView) findViewById(R.id.projectdetail_img6);
		mImg[6] = (ImageView) findViewById(R.id.projectdetail_img7);
		mImg[7] = (ImageView) findViewById(R.id.projectdetail_img8);
		mImg[8] = (ImageView) findViewById(R.id.projectdetail_img9);
		mImg[9] = (ImageView) findViewById(R.id.projectdetail_img10);
		mImg[10] = (ImageView) findViewById(R.id.projectdetail_img11);

		mTextViewMoney[0] = (TextView) findViewById(R.id.projectdetail_yiqimoney);
		mTextViewMoney[1] = (TextView) findViewById(R.id.projectdetail_erqimoney);
		mTextViewMoney[2] = (TextView) findViewById(R.id.projectdetail_sanqimoney);
		mTextViewMoney[3] = (TextView) findViewById(R.id.projectdetail_siqimoney);

		mTextViewBili[0] = (TextView) findViewById(R.id.projectdetail_yiqiedu);
		mTextViewBili[1] = (TextView) findViewById(R.id.projectdetail_erqiedu);
		mTextViewBili[2] = (TextView) findViewById(R.id.projectdetail_sanqiedu);
		mTextViewBili[3] = (TextView) findViewById(R.id.projectdetail_siqiedu);

	}

	/**
	 * Stage times copied in GetMessage. Each one stays "" until the mark passes its threshold
	 * there, so FirstState writes an empty label for a stage not yet reached. These fields are
	 * never reset, so a later response with a lower mark keeps the times copied earlier.
	 */
	String beginTime="";
	String jgTime="";
	String nmTime="";
	String yqTime="";
	String sdTime="";
	String yiqiTime="";
	String erqiTime="";
	String sanqiTime="";
	String siqiTime="";


	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.projectdetail_back: // 返回
			finish();
			break;
		// Both leading rows pass the whole record; the order screen also gets Flag "0" and the
		// project screen a fixed mark "2", not the current Mark.
		case R.id.projectdetail_dingdaninformation: // 订单信息
			intent.setClass(ProjectDetailActivity.this,
					Gz_ProjectDetailsActivity.class);
			intent.putExtra("Flag", "0");
			intent.putExtra("data", data);
			startActivity(intent);
			break;
		case R.id.projectdetail_xiangmuinformation: // 项目信息
			intent.setClass(ProjectDetailActivity.this,
					Gz_Boajia_DetialsActivity.class);
			intent.putExtra("data", data);
			intent.putExtra("mark", "2");
			startActivity(intent);
			break;
		case R.id.projectdetail_yiqiinformation: // 一期信息
			// Mark stays "" until the first "Y" response, so taps that arrive before it are
			// ignored instead of launching a screen with no mark.
			if (Mark.equals("")) break;
			intent.setClass(ProjectDetailActivity.this, YiQiActivity.class);
			// Each payment-stage screen receives its own time field, which is "" if the mark had
			// not passed that stage's threshold in GetMessage.
			intent.putExtra("yiqiTime", yiqiTime);
			intent.putExtra("data", data);
			intent.putExtra("mark", Mark);
			startActivity(intent);
			break;
		case R.id.projectdetail_fuwuinformation: // 服务信息
			if (Mark.equals("")) break;
			intent.setClass(ProjectDetailActivity.this, FuWuActivity.class);
			intent.putExtra("mark", Mark);
			intent.putExtra("data", data);
			startActivity(intent);
			break;
		case R.id.projectdetail_shuidianinformation: // 水电信息
			if (Mark.equals("")) break;
			// A mark above 5 opens ShuiDianInfoActivity and 5 or below opens ShuiDianActivity,
			// both with the same extras. Example: Mark "6" gives 6 > 5, so the Info screen opens.
			// A non-numeric Mark makes parseInt throw NumberFormatException.
			if (Integer.parseInt(Mark) > 5) {
				intent.setClass(ProjectDetailActivity.this,
						ShuiDianInfoActivity.class);
				intent.putExtra("Flag", "0");
				intent.putExtra("data", data);
				startActivity(intent);
			} else {
				intent.setClass(ProjectDetailActivity.this,
						ShuiDianActivity.class);
				intent.putExtra("data", data);
				intent.putExtra("Flag", "0");
				startActivity(intent);
			}
			break;
		case R.id.projectdetail_erqiinformation: // 二期信息
			if (Mark.equals("")) break;
			intent.setClass(ProjectDetailActivity.this, ErQiActivity.class);
			intent.putExtra("erqiTime", erqiTime);
			intent.putExtra("mark", Mark);
			intent.putExtra("data", data);
			startActivity(intent);
			break;
		case R.id.projectdetail_nimuformation: // 泥木信息
			if (Mark.equals("")) break;
			// Same split with threshold 8: Mark "9" opens NiMuInfoActivity and "8" opens
			// NiMuActivity.
			if (Integer.parseInt(Mark) > 8) {
				intent.setClass(ProjectDetailActivity.this,
						NiMuInfoActivity.class);
				intent.putExtra("data", data);
				intent.putExtra("Flag", "0");
				startActivity(intent);
			} else {
				intent.setClass(ProjectDetailActivity.this, NiMuActivity.class);
				intent.putExtra("data", data);
				intent.putExtra("Flag", "0");
				startActivity(intent);
			}
			break;
		case R.id.projectdetail_sanqiinformation: // 三期
			if (Mark.equals("")) break;
			intent.setClass(ProjectDetailActivity.this, SanQiActivity.class);
			intent.putExtra("sanqiTime", sanqiTime);
			intent.putExtra("mark", Mark);
			intent.putExtra("data", data);
			startActivity(intent);
			break;
		case R.id.projectdetail_youqiinformation: // 油漆
			if (Mark.equals("")) break;
			// Threshold 11: Mark "12" opens YouQiInfoActivity and "11" opens YouQiActivity.
			if (Integer.parseInt(Mark) > 11) {
				intent.setClass(ProjectDetailActivity.this,
						YouQiInfoActivity.class);
				intent.putExtra("Flag", "0");
				intent.putExtra("data", data);
				startActivity(intent);
			} else {
				intent.setClass(ProjectDetailActivity.this,
						YouQiActivity.class);
				intent.putExtra("Flag", "0");
				intent.putExtra("data", data);
				startActivity(intent);
			}
			break;
		case R.id.projectdetail_siqiinformation: // 四期
			if (Mark.equals("")) break;
			intent.setClass(ProjectDetailActivity.this, SiQiActivity.class);
			intent.putExtra("siqiTime", siqiTime);
			intent.putExtra("mark", Mark);
			intent.putExtra("data", data);
			startActivity(intent);
			break;
		case R.id.projectdetail_wanchengformation: // 完成
			if (Mark.equals("")) break;
			// Threshold 97, so only marks 98 and above open WanChengInfoActivity; Mark "14" still
			// opens WanChengActivity.
			if (Integer.parseInt(Mark) > 97) {
				intent.setClass(ProjectDetailActivity.this,
						WanChengInfoActivity.class);
				intent.putExtra("data", data);
				intent.putExtra("Flag", "0");
				startActivity(intent);
			} else {
				intent.setClass(ProjectDetailActivity.this,
						WanChengActivity.class);
				intent.putExtra("data", data);
				intent.putExtra("Flag", "0");
				startActivity(intent);
			}
			break;
		}
	}

	/**
	 * Redraws the timeline from Mark and needs data with a non-null getBaojia() as well as bound
	 * views. Each numbered case picks a current row k: rows k to 10 get blank time and state text,
	 * row k stays clickable and the rows after it become unclickable. Times for rows 0 to k-1 come
	 * from data and the stage fields, and icons are set from row 2 up to k.
	 */
	private void FirstState() {
		// The amounts are written before the mark check, so they update even when Mark is "" or
		// falls through to default.
		mTextViewMoney[0].setText("￥" + data.getBaojia().getYiqi());
		mTextViewMoney[1].setText("￥" + data.getBaojia().getErqi());
		mTextViewMoney[2].setText("￥" + data.getBaojia().getSanqi());
		mTextViewMoney[3].setText("￥" + data.getBaojia().getSiqi());
		if (!Mark.equals("")) {
			// Marks 0 to 2, 15 to 97 and above 99 reach default, where only the amounts change; a
			// non-numeric mark throws NumberFormatException here.
			switch (Integer.parseInt(Mark)) {
			// Example, Mark 3: rows 2 to 10 are blanked, and among them only row 2 stays
			// clickable; rows 0 and 1 get the order time and quote time.
			case 3:
				for (int i = 2; i < 11; i++) {
					mTextViewTime[i].setText("");
					mTextViewState[i].setText("");
					if (i == 2) {
						mLayouts[i].setClickable(true);
					} else {
						mLayouts[i].setClickable(false);
					}
				}
				mTextViewTime[0].setText(data.getDingdanshijian());
				mTextViewTime[1].setText(data.getBaojia().getBaojiatime());
				// lyj_money is the icon for rows 2, 5, 7 and 9, the four rows that pair with the
				// four amounts.
				mImg[2].setBackgroundResource(R.mipmap.lyj_money); // 一期缴款
				break;
			case 4:
				for (int i = 3; i < 11; i++) {
					mTextViewTime[i].setText("");
					mTextViewState[i].setText("");
					if (i == 3) {
						mLayouts[i].setClickable(true);
					} else {
						mLayouts[i].setClickable(false);
					}
				}
				mTextViewTime[0].setText(data.getDingdanshijian());
				mTextViewTime[1].setText(data.getBaojia().getBaojiatime());
				mTextViewTime[2].setText(yiqiTime);
				mImg[2].setBackgroundResource(R.mipmap.lyj_money); // 一期缴款
				mImg[3].setBackgroundResource(R.mipmap.lyj_fuwu); // 服务
				break;
			case 5:
				for (int i = 4; i < 11; i++) {
					mTextViewTime[i].setText("");
					mTextViewState[i].setText("");
					if (i == 4) {
						mLayouts[i].setClickable(true);
					} else {
						mLayouts[i].setClickable(false);
					}
				}
				mTextViewTime[0].setText(data.getDingdanshijian());
				mTextViewTime[1].setText(data.getBaojia().getBaojiatime());
				mTextViewTime[2].setText(yiqiTime);
				mTextViewTime[3].setText(beginTime);
				mImg[2].setBackgroundResource(R.mipmap.lyj_money); // 一期缴款
				mImg[3].setBackgroundResource(R.mipmap.lyj_fuwu); // 服务
				mImg[4].setBackgroundResource(R.mipmap.lyj_shuidian); // 水电
				break;
			// Case 6 uses the same current row as case 5 but also shows 未完成 on row 4. Row 4's time
			// is sdTime, which GetMessage copies only for marks above 6, so on a fresh activity
			// this label stays empty.
			case 6:
				for (int i = 4; i < 11; i++) {
					mTextViewTime[i].setText("");
					mTextViewState[i].setText("");
					if (i == 4) {
						mLayouts[i].setClickable(true);
					} else {
						mLayouts[i].setClickable(false);
					}
				}
				mTextViewState[4].setText("未完成");
				mTextViewTime[0].setText(data.getDingdanshijian());
				mTextViewTime[1].setText(data.getBaojia().getBaojiatime());
				mTextViewTime[2].setText(yiqiTime);
				mTextViewTime[3].setText(beginTime);
				mTextViewTime[4].setText(sdTime);
				mImg[2].setBackgroundResource(R.mipmap.lyj_money); // 一期缴款
				mImg[3].setBackgroundResource(R.mipmap.lyj_fuwu); // 服务
				mImg[4].setBackgroundResource(R.mipmap.lyj_shuidian); // 水电
				break;
			case 7:
				for (int i = 5; i < 11; i++) {
					mTextViewTime[i].setText("");
					mTextViewState[i].setText("");
					if (i == 5) {
						mLayouts[i].setClickable(true);
					} else {
						mLayouts[i].setClickable(false);
					}
				}
				mTextViewTime[0].setText(data.getDingdanshijian());
				mTextViewTime[1].setText(data.getBaojia().getBaojiatime());
				mTextViewTime[2].setText(yiqiTime);
				mTextViewTime[3].setText(beginTime);
				mTextViewTime[4].setText(sdTime);
				mImg[2].setBackgroundResource(R.mipmap.lyj_money); // 一期缴款
				mImg[3].setBackgroundResource(R.mipmap.lyj_fuwu); // 服务
				mImg[4].setBackgroundResource(R.mipmap.lyj_shuidian); // 水电
				mImg[5].setBackgroundResource(R.mipmap.lyj_money); // 二期
				break;
			case 8:
				for (int i = 6; i < 11; i++) {
					mTextViewTime[i].setText("");
					mTextViewState[i].setText("");
					if (i == 6) {
						mLayouts[i].setClickable(true);
					} else {
						mLayouts[i].setClickable(false);
					}
				}
				mTextViewTime[0].setText(data.getDingdanshijian());
				mTextViewTime[1].setText(data.getBaojia().getBaojiatime());
				mTextViewTime[2].setText(yiqiTime);
				mTextViewTime[3].setText(beginTime);
				mTextViewTime[4].setText(sdTime);
				mTextViewTime[5].setText(erqiTime);
				mImg[2].setBackgroundResource(R.mipmap.lyj_money); // 一期缴款
				mImg[3].setBackgroundResource(R.mipmap.lyj_fuwu); // 服务
				mImg[4].setBackgroundResource(R.mipmap.lyj_shuidian); // 水电
				mImg[5].setBackgroundResource(R.mipmap.lyj_money); // 二期
				mImg[6].setBackgroundResource(R.mipmap.lyj_nimu); // 泥木
				break;
			// Marks 5/6, 8/9 and 11/12 each share a current row; the second mark of each pair adds
			// the 未完成 text to that row.
			case 9:
				for (int i = 6; i < 11; i++) {
					mTextViewTime[i].setText("");
					mTextViewState[i].setText("");
					if (i == 6) {
						mLayouts[i].setClickable(true);
					} else {
						mLayouts[i].setClickable(false);
					}
				}
				mTextViewTime[0].setText(data.getDingdanshijian());
				mTextViewTime[1].setText(data.getBaojia().getBaojiatime());
				mTextViewTime[2].setText(yiqiTime);
				mTextViewTime[3].setText(beginTime);
				mTextViewTime[4].setText(sdTime);
				mTextViewTime[5].setText(erqiTime);
				mTextViewState[6].setText("未完成");
				mImg[2].setBackgroundResource(R.mipmap.lyj_money); // 一期缴款
				mImg[3].setBackgroundResource(R.mipmap.lyj_fuwu); // 服务
				mImg[4].setBackgroundResource(R.mipmap.lyj_shuidian); // 水电
				mImg[5].setBackgroundResource(R.mipmap.lyj_money); // 二期
				mImg[6].setBackgroundResource(R.mipmap.lyj_nimu); // 泥木
				break;
			// From mark 10 on, row 6 shows nmTime, which GetMessage copies for marks above 9.
			case 10:
				for (int i = 7; i < 11; i++) {
					mTextViewTime[i].setText("");
					mTextViewState[i].setText("");
					if (i == 7) {
						mLayouts[i].setClickable(true);
					} else {
						mLayouts[i].setClickable(false);
					}
				}
				mTextViewTime[0].setText(data.getDingdanshijian());
				mTextViewTime[1].setText(data.getBaojia().getBaojiatime());
				mTextViewTime[2].setText(yiqiTime);
				mTextViewTime[3].setText(beginTime);
				mTextViewTime[4].setText(sdTime);
				mTextViewTime[5].setText(erqiTime);
				mTextViewTime[6].setText(nmTime);
				mImg[2].setBackgroundResource(R.mipmap.lyj_money); // 一期缴款
				mImg[3].setBackgroundResource(R.mipmap.lyj_fuwu); // 服务
				mImg[4].setBackgroundResource(R.mipmap.lyj_shuidian); // 水电
				mImg[5].setBackgroundResource(R.mipmap.lyj_money); // 二期
				mImg[6].setBackgroundResource(R.mipmap.lyj_nimu); // 泥木
				mImg[7].setBackgroundResource(R.mipmap.lyj_money); // 三期
				break;
			case 11:
				for (int i = 8; i < 11; i++) {
					mTextViewTime[i].setText("");
					mTextViewState[i].setText("");
					if (i == 8) {
						mLayouts[i].setClickable(true);
					} else {
						mLayouts[i].setClickable(false);
					}
				}
				mTextViewTime[0].setText(data.getDingdanshijian());
				mTextViewTime[1].setText(data.getBaojia().getBaojiatime());
				mTextViewTime[2].setText(yiqiTime);
				mTextViewTime[3].setText(beginTime);
				mTextViewTime[4].setText(sdTime);
				mTextViewTime[5].setText(erqiTime);
				mTextViewTime[6].setText(nmTime);
				mTextViewTime[7].setText(sanqiTime);
				mImg[2].setBackgroundResource(R.mipmap.lyj_money); // 一期缴款
				mImg[3].setBackgroundResource(R.mipmap.lyj_fuwu); // 服务
				mImg[4].setBackgroundResource(R.mipmap.lyj_shuidian); // 水电
				mImg[5].setBackgroundResource(R.mipmap.lyj_money); // 二期
				mImg[6].setBackgroundResource(R.mipmap.lyj_nimu); // 泥木
				mImg[7].setBackgroundResource(R.mipmap.lyj_money); // 三期
				mImg[8].setBackgroundResource(R.mipmap.lyj_youqi); // 油漆
				break;
			case 12:
				for (int i = 8; i < 11; i++) {
					mTextViewTime[i].setText("");
					mTextViewState[i].setText("");
					if (i == 8) {
						mLayouts[i].setClickable(true);
					} else {
						mLayouts[i].setClickable(false);
					}
				}
				mTextViewTime[0].setText(data.getDingdanshijian());
				mTextViewTime[1].setText(data.getBaojia().getBaojiatime());
				mTextViewTime[2].setText(yiqiTime);
				mTextViewTime[3].setText(beginTime);
				mTextViewTime[4].setText(sdTime);
				mTextViewTime[5].setText(erqiTime);
				mTextViewTime[6].setText(nmTime);
				mTextViewTime[7].setText(sanqiTime);
				mTextViewState[8].setText("未完成");
				mImg[2].setBackgroundResource(R.mipmap.lyj_money); // 一期缴款
				mImg[3].setBackgroundResource(R.mipmap.lyj_fuwu); // 服务
				mImg[4].setBackgroundResource(R.mipmap.lyj_shuidian); // 水电
				mImg[5].setBackgroundResource(R.mipmap.lyj_money); // 二期
				mImg[6].setBackgroundResource(R.mipmap.lyj_nimu); // 泥木
				mImg[7].setBackgroundResource(R.mipmap.lyj_money); // 三期
				mImg[8].setBackgroundResource(R.mipmap.lyj_youqi); // 油漆
				break;
			// Row 8 gets yqTime, which GetMessage copies for marks above 12, so at 13 it has a
			// value.
			case 13:
				for (int i = 9; i < 11; i++) {
					mTextViewTime[i].setText("");
					mTextViewState[i].setText("");
					if (i == 9) {
						mLayouts[i].setClickable(true);
					} else {
						mLayouts[i].setClickable(false);
					}
				}
				mTextViewTime[0].setText(data.getDingdanshijian());
				mTextViewTime[1].setText(data.getBaojia().getBaojiatime());
				mTextViewTime[2].setText(yiqiTime);
				mTextViewTime[3].setText(beginTime);
				mTextViewTime[4].setText(sdTime);
				mTextViewTime[5].setText(erqiTime);
				mTextViewTime[6].setText(nmTime);
				mTextViewTime[7].setText(sanqiTime);
				mTextViewTime[8].setText(yqTime);
				mImg[2].setBackgroundResource(R.mipmap.lyj_money); // 一期缴款
				mImg[3].setBackgroundResource(R.mipmap.lyj_fuwu); // 服务
				mImg[4].setBackgroundResource(R.mipmap.lyj_shuidian); // 水电
				mImg[5].setBackgroundResource(R.mipmap.lyj_money); // 二期
				mImg[6].setBackgroundResource(R.mipmap.lyj_nimu); // 泥木
				mImg[7].setBackgroundResource(R.mipmap.lyj_money); // 三期
				mImg[8].setBackgroundResource(R.mipmap.lyj_youqi); // 油漆
				mImg[9].setBackgroundResource(R.mipmap.lyj_money); // 四期
				break;
			case 14:
				// The loop runs once, for row 10 only, which stays clickable.
				for (int i = 10; i < 11; i++) {
					mTextViewTime[i].setText("");
					mTextViewState[i].setText("");
					if (i == 10) {
						mLayouts[i].setClickable(true);
					} else {
						mLayouts[i].setClickable(false);
					}
				}
				mTextViewTime[0].setText(data.getDingdanshijian());
				mTextViewTime[1].setText(data.getBaojia().getBaojiatime());
				mTextViewTime[2].setText(yiqiTime);
				mTextViewTime[3].setText(beginTime);
				mTextViewTime[4].setText(sdTime);
				mTextViewTime[5].setText(erqiTime);
				mTextViewTime[6].setText(nmTime);
				mTextViewTime[7].setText(sanqiTime);
				mTextViewTime[8].setText(yqTime);
				mTextViewTime[9].setText(siqiTime);
				mImg[2].setBackgroundResource(R.mipmap.lyj_money); // 一期缴款
				mImg[3].setBackgroundResource(R.mipmap.lyj_fuwu); // 服务
				mImg[4].setBackgroundResource(R.mipmap.lyj_shuidian); // 水电
				mImg[5].setBackgroundResource(R.mipmap.lyj_money); // 二期
				mImg[6].setBackgroundResource(R.mipmap.lyj_nimu); // 泥木
				mImg[7].setBackgroundResource(R.mipmap.lyj_money); // 三期
				mImg[8].setBackgroundResource(R.mipmap.lyj_youqi); // 油漆
				mImg[9].setBackgroundResource(R.mipmap.lyj_money); // 四期
				mImg[10].setBackgroundResource(R.mipmap.lyj_wancheng); // 完成
				break;
			// There is no loop here, so each row keeps the clickability left by earlier calls;
			// every row but 10 gets its time, and row 10 gets a blank time and 未完成 state.
			case 98:
				mTextViewTime[0].setText(data.getDingdanshijian());
				mTextViewTime[1].setText(data.getBaojia().getBaojiatime());
				mTextViewTime[2].setText(yiqiTime);
				mTextViewTime[3].setText(beginTime);
				mTextViewTime[4].setText(sdTime);
				mTextViewTime[5].setText(erqiTime);
				mTextViewTime[6].setText(nmTime);
				mTextViewTime[7].setText(sanqiTime);
				mTextViewTime[8].setText(yqTime);
				mTextViewTime[9].setText(siqiTime);
				mTextViewTime[10].setText("");
				mTextViewState[10].setText("未完成");
				mImg[2].setBackgroundResource(R.mipmap.lyj_money); // 一期缴款
				mImg[3].setBackgroundResource(R.mipmap.lyj_fuwu); // 服务
				mImg[4].setBackgroundResource(R.mipmap.lyj_shuidian); // 水电
				mImg[5].setBackgroundResource(R.mipmap.lyj_money); // 二期
				mImg[6].setBackgroundResource(R.mipmap.lyj_nimu); // 泥木
				mImg[7].setBackgroundResource(R.mipmap.lyj_money); // 三期
				mImg[8].setBackgroundResource(R.mipmap.lyj_youqi); // 油漆
				mImg[9].setBackgroundResource(R.mipmap.lyj_money); // 四期
				mImg[10].setBackgroundResource(R.mipmap.lyj_wancheng); // 完成
				break;
			// Same as 98 except that row 10's state label is not written, so it keeps the text an
			// earlier call left there.
			case 99:
				mTextViewTime[0].setText(data.getDingdanshijian());
				mTextViewTime[1].setText(data.getBaojia().getBaojiatime());
				mTextViewTime[2].setText(yiqiTime);
				mTextViewTime[3].setText(beginTime);
				mTextViewTime[4].setText(sdTime);
				mTextViewTime[5].setText(erqiTime);
				mTextViewTime[6].setText(nmTime);
				mTextViewTime[7].setText(sanqiTime);
				mTextViewTime[8].setText(yqTime);
				mTextViewTime[9].setText(siqiTime);
				mTextViewTime[10].setText("");
				mImg[2].setBackgroundResource(R.mipmap.lyj_money); // 一期缴款
				mImg[3].setBackgroundResource(R.mipmap.lyj_fuwu); // 服务
				mImg[4].setBackgroundResource(R.mipmap.lyj_shuidian); // 水电
				mImg[5].setBackgroundResource(R.mipmap.lyj_money); // 二期
				mImg[6].setBackgroundResource(R.mipmap.lyj_nimu); // 泥木
				mImg[7].setBackgroundResource(R.mipmap.lyj_money); // 三期
				mImg[8].setBackgroundResource(R.mipmap.lyj_youqi); // 油漆
				mImg[9].setBackgroundResource(R.mipmap.lyj_money); // 四期
				mImg[10].setBackgroundResource(R.mipmap.lyj_wancheng); // 完成
				break;
			default:
				break;
			}
		} else {
			Log.d("Tag", "看，套餐项目详情mark为空");
		}

	}

	/**
	 * Stage number as the server returns it, kept as a string; "" means no successful response
	 * yet. GetMessage writes it, and FirstState and onClick parse it.
	 */
	String Mark = "";

	/**
	 * Posts the project id as ddId asynchronously; the call returns at once, and Mark, the times
	 * and the views change only when onSuccess runs later.
	 */
	private void GetMessage() {
		RequestParams params = new RequestParams(
				"http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=queryXiangMuDetail");
		params.addParameter("ddId", data.getYygzid());
		Log.d("Tag", "工作噶很难过" + data.getYygzid());
		// The waiting, started, loading, cancelled and finished hooks are empty; only onSuccess
		// and onError act.
		x.http().post(params, new Callback.ProgressCallback<String>() {

			@Override
			public void onWaiting() {

			}

			@Override
			public void onStarted() {

			}

			@Override
			public void onLoading(long total, long current,
					boolean isDownloading) {

			}

			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);

				// A null body is ignored; otherwise the result of getParseBean is used directly,
				// so the body must parse into GzProjectDetails with a status.
				if (result != null) {
					GzProjectDetails json = JsonParser.getParseBean(result,
							GzProjectDetails.class);

					// Only a "Y" status updates state; "N" or any other status leaves Mark, the
					// times and the views as they were.
					if (json.getStatus().equals("Y")) {

						// Each threshold below compares the same Mark. Example with "11": it is
						// above 3, 4, 6, 7, 9 and 10, so yiqiTime, beginTime, sdTime, erqiTime,
						// nmTime and sanqiTime are copied, while yqTime (above 12) and siqiTime
						// (above 13) keep their earlier values.
						Mark = json.getData().getMark();
						Log.d("Tag", Mark + "Mark");
						if(Integer.parseInt(Mark) > 3 ){
							yiqiTime = json.getData().getYiqiTime();
						}
						if(Integer.parseInt(Mark) > 4 )
							beginTime = json.getData().getBeginTime();

						if(Integer.parseInt(Mark) > 6 ){
							sdTime = json.getData().getSdTime();
						}
						if(Integer.parseInt(Mark) > 7 ){
							erqiTime = json.getData().getErqiTime();
						}
						if(Integer.parseInt(Mark) > 9 ){
							nmTime = json.getData().getNmTime();
						}
						if(Integer.parseInt(Mark) > 10 ){
							sanqiTime = json.getData().getSanqiTime();
						}
						if(Integer.parseInt(Mark) > 12 ){
							yqTime = json.getData().getYqTime();
						}
						if(Integer.parseInt(Mark) > 13 ){
							siqiTime = json.getData().getSiqiTime();
						}
						// FirstState runs only here, after the times are copied, because its cases
						// read those fields.
						FirstState();
					} else if (json.getStatus().equals("N") && json.getData() == null) {
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

}
