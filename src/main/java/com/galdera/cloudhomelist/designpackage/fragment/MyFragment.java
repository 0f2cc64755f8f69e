/*
 * Shows the signed-in designer's profile page. onViewCreated binds every view and routes all
 * clicks through one onClick, which opens an activity per row or shares an image. It then fetches
 * the profile and writes the launcher icon to a PNG that the share button later passes to
 * ShowShare. GetMessage posts the stored username and password. On status "Y" it fills in the
 * name, fee, photo and three scores, and derives an overall score from them. onResume fetches
 * again, so returning from another screen refreshes the page.
 */
package com.galdera.cloudhomelist.designpackage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.activity.MyAccountActivity;
import com.galdera.cloudhomelist.designpackage.activity.MyDiaryActivity;
import com.galdera.cloudhomelist.designpackage.activity.MyMessageActivity;
import com.galdera.cloudhomelist.designpackage.activity.MyPaihangActivity;
import com.galdera.cloudhomelist.designpackage.activity.MyPersonCenterActivity;
import com.galdera.cloudhomelist.designpackage.activity.MySetting;
import com.galdera.cloudhomelist.designpackage.activity.MyWorkActivity;
import com.galdera.cloudhomelist.designpackage.model.ShejiPersonMessage;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.utils.FileUtils;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.ShowShare;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的Fragment类
 */
public class MyFragment extends Fragment implements View.OnClickListener {

	View view;

	// 头像
	ImageView head;

	// 账号管理
	LinearLayout myaccount;

	// 消息
	LinearLayout mymessage;

	// 我的作品
	LinearLayout myworks;

	// 我的日记
	LinearLayout mydiary;

	// 我的排行
	LinearLayout myranking;

	// 系统设置
	LinearLayout myxitongsetting;
	/**
	 * Reused by each navigation case in onClick. It is overwritten on every click and not read
	 * anywhere else.
	 */
	Intent intent;
	// 名字
	TextView mTextViewName;
	// 综合评分
	TextView mTextViewJifen;
	// 签约
	TextView mTextViewQianyue;
	// 案例
	TextView mTextViewAnli;
	// 设计收费
	TextView mTextViewShoufei;
	TextView mTextViewZhuanye;
	TextView mTextViewGoutong;
	TextView mTextViewFuwu;
	RatingBar mRatingBarZhuangye;
	RatingBar mRatingBarGoutong;
	RatingBar mRatingBarFuwu;
	ImageView mImageViewFenxiang;
	/**
	 * Hold the latest three score strings from the server. Before anything parses them, each is
	 * set either to the server value or to "0.0" when that value is null.
	 */
	String Zhuanye = "";
	String Goutong = "";
	String Fuwu = "";
	Context mContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.lljmyfragment, null, false);
		// GetMessage reads the stored credentials through this context. It is set here, before
		// onViewCreated calls init and so GetMessage.
		mContext = getActivity();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init(view);

	}

	private void init(View view) {
		head = (ImageView) view.findViewById(R.id.my_headimg);

		myaccount = (LinearLayout) view.findViewById(R.id.my_account);
		mymessage = (LinearLayout) view.findViewById(R.id.my_message);
		myworks = (LinearLayout) view.findViewById(R.id.my_works);
		mydiary = (LinearLayout) view.findViewById(R.id.my_diary);
		myranking = (LinearLayout) view.findViewById(R.id.my_ranking);
		myxitongsetting = (LinearLayout) view
				.findViewById(R.id.my_xitongsetting);
		mTextViewName = (TextView) view.findViewById(R.id.my_username);
		mTextViewJifen = (TextView) view
				.findViewById(R.id.my_floatingintegral);
		mTextViewQianyue = (TextView) view.findViewById(R.id.my_sign);
		mTextViewAnli = (TextView) view.findViewById(R.id.my_anli);
		mTextViewShoufei = (TextView) view.findViewById(R.id.my_shoufei);
		mTextViewZhuanye = (TextView) view.findViewById(R.id.MyFragment_TextView_ZHuanye);
		mTextViewGoutong = (TextView) view.findViewById(R.id.MyFragment_TextView_Goutong);
		mTextViewFuwu = (TextView) view.findViewById(R.id.MyFragment_TextView_Fuwu);
		mRatingBarZhuangye = (RatingBar) view.findViewById(R.id.MyFragment_RatingBar_ZHuanye);
		mRatingBarGoutong = (RatingBar) view.findViewById(R.id.MyFragment_RatingBar_Goutong);
		mRatingBarFuwu = (RatingBar) view.findViewById(R.id.MyFragment_RatingBar_Fuwu);
		mImageViewFenxiang = (ImageView) view.findViewById(R.id.my_share);

		myaccount.setOnClickListener(this);
		mymessage.setOnClickListener(this);
		myworks.setOnClickListener(this);
		mydiary.setOnClickListener(this);
		myranking.setOnClickListener(this);
		myxitongsetting.setOnClickListener(this);
		head.setOnClickListener(this);
		mImageViewFenxiang.setOnClickListener(this);

		// 获取个人信息
		GetMessage();
		// Writes the PNG that the my_share click reads back, so that click depends on this having
		// run first.
		baocun();
	}
	/**
	 * Decodes the launcher icon, compresses it to PNG bytes at quality 100, and decodes those
	 * bytes again. It then saves the result through FileUtils.saveBitmap under the name "dddd".
	 * onClick rebuilds the path as FileUtils.SDPATH + "dddd" + ".png", so the two names must stay
	 * in step.
	 */
	public void baocun(){
		Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] contentByte = baos.toByteArray();
		FileUtils.saveBitmap(BitmapFactory.decodeByteArray(contentByte, 0, contentByte.length), "dddd");
	}
	
	
	@Override
	public void onClick(View v) {

		// Each row id maps to one activity. The head image opens the personal center, and my_share
		// shares the saved icon file instead of navigating.
		switch (v.getId()) {
		case R.id.my_headimg:
			intent = new Intent(getActivity(),
					MyPersonCenterActivity.class);
			startActivity(intent);
			break;

		case R.id.my_account:
			intent = new Intent(getActivity(), MyAccountActivity.class);
			startActivity(intent);
			break;
		case R.id.my_message:
			intent = new Intent(getActivity(), MyMessageActivity.class);
			startActivity(intent);
			break;
		case R.id.my_xitongsetting:
			intent = new Intent(getActivity(),
					MySetting.class);
			startActivity(intent);
			break;
		case R.id.my_ranking:
			intent = new Intent(getActivity(), MyPaihangActivity.class);
			startActivity(intent);
			break;
		case R.id.my_share:
			ShowShare.ShowShare(mContext,FileUtils.SDPATH + "dddd" + ".png");
			break;
		case R.id.my_works:
			intent = new Intent(getActivity(), MyWorkActivity.class);
			startActivity(intent);
			break;
		case R.id.my_diary:
			intent = new Intent(getActivity(), MyDiaryActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		// Fetches again on every resume. On first display, both init and onResume therefore send a
		// request.
		super.onResume();
		// 获取个人信息
		GetMessage();
	}

	private void GetMessage() {
		// The username goes in the query string and the password in the body, both read from
		// SharedUtil keys.
		RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/user.kl?method=queryYonghuXinxi");
		params.addQueryStringParameter("username",
				SharedUtil.getString(mContext, "userName"));
		params.addBodyParameter("password",
				SharedUtil.getString(mContext, "userPwd"));
		x.http().post(params, new Callback.ProgressCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				// Only status "Y" changes the views. "N" leaves everything as it was.
				if (result != null) {
					ShejiPersonMessage json = JsonParser.getParseBean(result,
							ShejiPersonMessage.class);
					if (json.getStatus().equals("Y")) {
						// 得到设计师姓名
						mTextViewName.setText(json.getData().getShejishi()
								.getName());
						// 得到设计师专业评分
						if (json.getData().getShejishi().getZhuanye() != null) {
							mTextViewZhuanye.setText(json.getData()
									.getShejishi().getZhuanye());
							Zhuanye = json.getData().getShejishi().getZhuanye();
						} else {
							mTextViewZhuanye.setText("0.0");
							Zhuanye = "0.0";
						}
						if (json.getData().getShejishi().getGoutong() != null) {
							mTextViewGoutong.setText(json.getData()
									.getShejishi().getGoutong());
							Goutong = json.getData().getShejishi().getGoutong();
						} else {
							mTextViewGoutong.setText("0.0");
							Goutong = "0.0";
						}
						if (json.getData().getShejishi().getFuwu() != null) {
							mTextViewFuwu
									.setText(json.getData().getShejishi().getFuwu());
							Fuwu = json.getData().getShejishi().getFuwu();
						} else {
							mTextViewFuwu.setText("0.0");
							Fuwu = "0.0";
						}

						
						// 综合评分：三项评分的平均值
						double v = (Double.parseDouble(Zhuanye) + Double.parseDouble(Goutong) + Double.parseDouble(Fuwu))/3;
						// 四舍五入保留一位小数
						double f1 = new BigDecimal(v).setScale(1,
								BigDecimal.ROUND_HALF_UP).doubleValue();
						mTextViewJifen.setText("综合评分:"+f1+"分");
						// 显示评分星星
						mRatingBarZhuangye.setRating(Float
								.parseFloat(Zhuanye));
						mRatingBarGoutong.setRating(Float
								.parseFloat(Goutong));
						mRatingBarFuwu.setRating(Float
								.parseFloat(Fuwu));

						// 设计收费
						mTextViewShoufei.setText(json.getData().getShejishi()
								.getShejishoufei());

						// Loads the photo through GetImg only when photoid is non-null and
						// non-empty. Otherwise it falls back to the y_img background.
						if (json.getData().getShejishi().getPhotoid() != null
								&& !TextUtils.isEmpty(json.getData()
										.getShejishi().getPhotoid())) {
							GetImg.GetImg(json.getData().getShejishi()
									.getPhotoid(), head);
						} else {
							head.setBackgroundResource(R.mipmap.y_img);
						}
					} else if (json.getStatus().equals("N")) {
						if (json.getData() == null) {

						}
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Only logs. All views keep whatever the previous successful response set.
				Log.e("666", "失败");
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

			@Override
			public void onStarted() {

			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {

			}

		});
	}
}
