/*
 * Shows one design order's progress as a nine-step timeline and opens the matching screen when a
 * step is tapped. onCreate binds the views, reads an order id and a status code from the launching
 * Intent, posts a details request and wires the click handlers. onResume posts the same request
 * again, so a fresh start sends it twice and a return from any child screen refreshes the page.
 * The response callback stores the designer and order beans, the drawing lists and the numeric
 * status code in fields, and uses the status to fill step times and icons and to set which step
 * rows are clickable. onClick reads those same fields, so what a tap sends depends on the last
 * successful response.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_MyProject_ZhifushoukuanActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for every step row, the back row and the designer header, and
 * dispatches on the view id in onClick.
 */
public class MyOrderActivity extends Activity implements View.OnClickListener{

	/**
	 * Holds this activity so the anonymous HTTP callback can build a Toast and onClick can build
	 * Intents.
	 */
	Context mContext;
	/**
	 * Shared by every branch of onClick: each branch assigns a new Intent here before calling
	 * startActivity, so no extras carry over from an earlier tap.
	 */
	Intent mIntent;
	LinearLayout mLinearLayoutLeft;//返回按钮布局
	RelativeLayout mRelativeLayoutShejishi;//设计师布局
	ImageView mImageViewTouxiang;//头像
	TextView mTextViewName;//名字
	TextView mTextViewQianyue;//设计师签约次数名字
	TextView mTextViewShechipin;//masterpiece
	TextView mTextViewZhuanye;//专业star
	TextView mTextViewGoutong;//沟通star
	TextView mTextViewFuwu;//服务star
	TextView mTextViewRen;//认证标识

	TextView[] mTextViewsTime = new TextView[9];
	/**
	 * Per-step status labels, indexed like mLinearLayout; GetMessage clears the labels of steps
	 * not yet reached, and sets label 0 to an in-review text only in status 0.
	 */
	TextView[] mTextViewWancheng = new TextView[9];
	//可能会更改的图片
	ImageView[] mImg = new ImageView[9];

	/**
	 * Percent cells for the three installments; once the status is above 2 each is set to a bare
	 * "%" while mTextViewsMoney gets the amount.
	 */
	TextView[] mTextViewsBili = new  TextView[3];
	/**
	 * Amount cells for the first, second and third installments, filled from mZxddBj's getYiqi,
	 * getErqi and getSanqi with a yuan sign in front.
	 */
	TextView[] mTextViewsMoney = new  TextView[3];
	//********报价列表
	List<MyProjectMessage> mShejiBaojiaBeanList = new ArrayList<MyProjectMessage>();
	//********上传图纸列表
	List<MyProjectMessage> mShejiTzList = new ArrayList<MyProjectMessage>();
	//********上传施工图列表
	List<MyProjectMessage> mShejiSgList = new ArrayList<MyProjectMessage>();
	/**
	 * Items for the finished-service step; refreshed only when the status is above 11 and sent to
	 * the drawing screen under "tuzhi" with Flag "2".
	 */
	List<MyProjectMessage> shejiWcList= new ArrayList<MyProjectMessage>(); 
	//********设计师信息
	MyProjectMessage sheji = new MyProjectMessage();
	/**
	 * Designer profile from the last response; it feeds the header views and is passed whole to
	 * DesignerActivity.
	 */
	MyProjectMessage shejishi = new MyProjectMessage();
	/**
	 * Start-of-service bean; replaced only when the status is above 3, and its getKaishi time
	 * fills step 3 from status 5 on.
	 */
	MyProjectMessage shejiKs = new MyProjectMessage();
	
	
	/**
	 * The nine step rows. The same index means the same step in mLinearLayout, mTextViewTime,
	 * mTextViewWancheng and mImg: 0 submit, 1 quote, 2 first installment, 3 start service, 4
	 * effect drawings, 5 second installment, 6 construction drawings, 7 third installment, 8
	 * completion.
	 */
	LinearLayout[] mLinearLayout = new LinearLayout[9];
	/**
	 * Per-step time labels, filled by FindViewById and written by GetMessage for each step already
	 * reached.
	 */
	TextView[] mTextViewTime = new TextView[9];

	//订单状态判定
	String Markdd = "";
	/**
	 * Installment quote bean; it stays null until a response with status above 2 sets it, and it
	 * is passed as "zxddBj" to the payment screen for all three installments.
	 */
	MyProjectMessage mZxddBj = null;
	
	/**
	 * Order id from the "shejiid" extra; it is the only parameter each details request sends.
	 */
	String shejiid = "";
	/**
	 * setContentView must run before init, because findViewById only finds views once the layout
	 * is inflated.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_my_order);
		mContext = this;
		init();
	}

	/**
	 * Views are bound before the request is sent, because the response callback writes straight
	 * into the view fields and arrays.
	 */
	private void init(){
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	/**
	 * Every array slot is filled here. FindViewEvent loops over all nine rows, and GetMessage
	 * indexes time, label and icon views 0 to 8, so each id must exist in the layout.
	 */
	private void FindViewById(){
		mLinearLayoutLeft =(LinearLayout) findViewById(R.id.Fitment_MyOrder_Layout_Left);//返回按钮
		mLinearLayout[0]=(LinearLayout) findViewById(R.id.MyOrder_Layout_Tijiaodingdan);//提交订单
		mLinearLayout[1]=(LinearLayout) findViewById(R.id.MyOrder_Layout_OrderBaojia);//订单报价
		mLinearLayout[2]=(LinearLayout) findViewById(R.id.MyOrder_Layout_YiqiKuan);//一期款
		mLinearLayout[3]=(LinearLayout) findViewById(R.id.MyOrder_Layout_kaishifuwu);//开始服务
		mLinearLayout[4]=(LinearLayout) findViewById(R.id.MyOrder_Layout_Shejixiaoguotu);//设计效果图
		mLinearLayout[5]=(LinearLayout) findViewById(R.id.MyOrder_Layout_Erqikuan);//二期款
		mLinearLayout[6]=(LinearLayout) findViewById(R.id.MyOrder_Layout_Shejishigongtu);//设计施工图
		mLinearLayout[7]=(LinearLayout) findViewById(R.id.MyOrder_Layout_Sanqikuan);//三期款
		mLinearLayout[8]=(LinearLayout) findViewById(R.id.MyOrder_Layout_Dindanwancheng);//服务完成
		mRelativeLayoutShejishi=(RelativeLayout) findViewById(R.id.MyOrder_Layout_Shejishi);//设计师
		mImageViewTouxiang = (ImageView) findViewById(R.id.Fitment_MyOrder_Img);//头像
		mTextViewName = (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Name);//名字
		mTextViewQianyue = (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Qianyue);//设计师签约次数名字
		mTextViewShechipin = (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Shechipin);//masterpiece
		mTextViewZhuanye = (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Zhuanye);//专业star
		mTextViewGoutong = (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Goutong);//沟通star
		mTextViewFuwu= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Fuwu);//服务star
		mTextViewRen= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Ren);//认证

		mTextViewTime[0] = (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Time1);
		mTextViewTime[1] = (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Time2);
		mTextViewTime[2] = (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Time3);
		mTextViewTime[3] = (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Time4);
		mTextViewTime[4] = (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Time5);
		mTextViewTime[5] = (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Time6);
		mTextViewTime[6] = (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Time7);
		mTextViewTime[7] = (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Time8);
		mTextViewTime[8] = (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Time9);
		
		mTextViewWancheng[0]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_yiwancheng1);
		mTextViewWancheng[1]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_yiwancheng2);
		mTextViewWancheng[2]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_yiwancheng3);
		mTextViewWancheng[3]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_yiwancheng4);
		mTextViewWancheng[4]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_yiwancheng5);
		mTextViewWancheng[5]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_yiwancheng6);
		mTextViewWancheng[6]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_yiwancheng7);
		mTextViewWancheng[7]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_yiwancheng8);
		mTextViewWancheng[8]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_yiwancheng9);

		mImg[0] = (ImageView) findViewById(R.id.Fitment_MyOrder_Img_1);
		mImg[1] = (ImageView) findViewById(R.id.Fitment_MyOrder_Img_2);
		mImg[2] = (ImageView) findViewById(R.id.Fitment_MyOrder_Img_3);
		mImg[3] = (ImageView) findViewById(R.id.Fitment_MyOrder_Img_4);
		mImg[4] = (ImageView) findViewById(R.id.Fitment_MyOrder_Img_5);
		mImg[5] = (ImageView) findViewById(R.id.Fitment_MyOrder_Img_6);
		mImg[6] = (ImageView) findViewById(R.id.Fitment_MyOrder_Img_7);
		mImg[7] = (ImageView) findViewById(R.id.Fitment_MyOrder_Img_8);
		mImg[8] = (ImageView) findViewById(R.id.Fitment_MyOrder_Img_9);
		//百分比
		mTextViewsBili[0]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Bili1);
		mTextViewsBili[1]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Bili2);
		mTextViewsBili[2]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Bili3);
		//金额
		mTextViewsMoney[0]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Money1);
		mTextViewsMoney[1]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Money2);
		mTextViewsMoney[2]= (TextView) findViewById(R.id.Fitment_MyOrder_TextView_Money3);
	}
	/**
	 * Markdd from the "mark" extra is used only until a successful response, which replaces it
	 * with sheji.getMark().
	 */
	private void FindViewDate() {
		shejiid = getIntent().getStringExtra("shejiid");		
		Markdd = getIntent().getStringExtra("mark");//状态判断
		GetMessage();
	}

	/**
	 * All nine step rows are registered, but GetMessage later sets some rows not clickable
	 * depending on the status, and those rows then ignore taps.
	 */
	private void FindViewEvent(){

		mLinearLayoutLeft.setOnClickListener(this);
		for (int i = 0; i < 9; i++) {
			mLinearLayout[i].setOnClickListener(this);
		}
		mRelativeLayoutShejishi.setOnClickListener(this);
	}

	/**
	 * Runs after onCreate and after each return to this screen, so the timeline is refetched
	 * whenever the page becomes visible again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		GetMessage();
	}

	@Override
	public void onClick(View v) {

		// Each step case reads only fields set by the last response; before a response arrives it
		// sends the initial empty beans and lists.
		switch(v.getId()){
		/***1.提交订单 ****************/
		case R.id.MyOrder_Layout_Tijiaodingdan:
			// Submit step: copies the order fields from sheji into extras and sends "Shenhe" as a
			// fixed "0".
			mIntent = new Intent(mContext, CommitOrderDetailsActivity.class);
			mIntent.putExtra("time", sheji.getTime());
			mIntent.putExtra("fengge", sheji.getFengge());
			mIntent.putExtra("name", sheji.getName());
			mIntent.putExtra("mobile", sheji.getMobile());
			mIntent.putExtra("mianji", sheji.getMianji());
			mIntent.putExtra("fangwu_type", sheji.getFangwu_type());
			mIntent.putExtra("fanwei", sheji.getFanwei());
			mIntent.putExtra("dizhi", sheji.getDizhi());
			mIntent.putExtra("xiangxidizhi", sheji.getXiangxidizhi());
			mIntent.putExtra("beizhu", sheji.getBeizhu());
			mIntent.putExtra("Shenhe", "0");		
			startActivity(mIntent);
			break;
			/***2.订单报价 ********************/
		case R.id.MyOrder_Layout_OrderBaojia:
			// Quote step: passes the whole quote list through a Bundle; the cast works because the
			// list is an ArrayList, which is Serializable.
			mIntent = new Intent(mContext, Fitment_ShejishibaojiaNoChoiseActivity.class);
			Bundle mBundle=new Bundle();
			mBundle.putSerializable("shejiBaojiaBeanList", (Serializable) mShejiBaojiaBeanList);
			mIntent.putExtras(mBundle);
			mIntent.putExtra("Flag", "0");
			mIntent.putExtra("shejishiid", sheji.getShejishiid());
			startActivity(mIntent);
			break;
			/***3.一期款 ****************/
		case R.id.MyOrder_Layout_YiqiKuan:
			// "Kuan" selects which installment the payment screen shows, here "1"; the second and
			// third installment cases also pass sheji, but this one does not.
			mIntent = new Intent(mContext, TaocanOrder_MyProject_ZhifushoukuanActivity.class);
			mIntent.putExtra("Kuan", "1");
			mIntent.putExtra("zxddBj", mZxddBj);
			mIntent.putExtra("Mark", Markdd);
			mIntent.putExtra("Flag", "1");
			startActivity(mIntent);
			break;
			/***4.开始服务 ****************/
		case R.id.MyOrder_Layout_kaishifuwu:
			// Start-service step: passes the order bean and the current status string.
			mIntent=new Intent(mContext,Fitmnet_StartFuwuActivity.class);
			mIntent.putExtra("sheji", sheji);
			mIntent.putExtra("Mark", Markdd);
			mIntent.putExtra("Flag", "0");
			startActivity(mIntent);
			break;
			/***5.设计效果图 ****************/
		case R.id.MyOrder_Layout_Shejixiaoguotu:
			// With a status above 5 this opens the drawing screen with the effect-drawing list,
			// which GetMessage refreshes at the same threshold. "Mark" is "0" above 6 and "1" at
			// exactly 6, so status 7 gives "0", status 6 gives "1", and status 4 opens the
			// in-progress screen with "Mark" "0".
			if(Integer.parseInt(Markdd) > 5){
				mIntent = new Intent(mContext, Fitment_ShejixiaoguotuActivity.class);

				Bundle bundle=new Bundle();
				bundle.putSerializable("tuzhi", (Serializable) mShejiTzList);
				mIntent.putExtras(bundle);

				if(Integer.parseInt(Markdd) > 6){
					mIntent.putExtra("Mark", "0");
				}else
				{
					mIntent.putExtra("Mark", "1");//1-还未上传图纸
				}
				mIntent.putExtra("Flag", "0");//设计效果图
				mIntent.putExtra("id", sheji.getShejiid());
			}else
			{
				mIntent = new Intent(mContext, Fitment_ShejiXiaoguo_FuwuzhongActivity.class);
				mIntent.putExtra("Mark", "0");
			}
			startActivity(mIntent);
			break;
			/***6.二期款 ****************/
		case R.id.MyOrder_Layout_Erqikuan:
			// Second installment: same payment screen with "Kuan" "2", plus the order bean.
			mIntent = new Intent(mContext, TaocanOrder_MyProject_ZhifushoukuanActivity.class);
			mIntent.putExtra("Kuan", "2");
			mIntent.putExtra("zxddBj", mZxddBj);
			mIntent.putExtra("Mark", Markdd);
			mIntent.putExtra("sheji", sheji);
			mIntent.putExtra("Flag", "1");
			startActivity(mIntent);
			break;
			/***7.设计施工图 ***************/
		case R.id.MyOrder_Layout_Shejishigongtu:
			// Same pattern as the effect-drawing step, with a threshold of 8 and the construction
			// list: status 10 gives "Mark" "0", 9 gives "1", and 8 or below opens the in-progress
			// screen with "Mark" "1".
			if(Integer.parseInt(Markdd) > 8){
				mIntent = new Intent(mContext, Fitment_ShejixiaoguotuActivity.class);
				Bundle bundle1=new Bundle();
				bundle1.putSerializable("tuzhi", (Serializable) mShejiSgList);
				mIntent.putExtras(bundle1);

				if(Integer.parseInt(Markdd) > 9){
					mIntent.putExtra("Mark", "0");
				}else
				{
					mIntent.putExtra("Mark", "1");//1-还未上传图纸
				}
				mIntent.putExtra("Flag", "1");//设计施工图
				mIntent.putExtra("id", sheji.getShejiid());
			}else
			{
				mIntent = new Intent(mContext, Fitment_ShejiXiaoguo_FuwuzhongActivity.class);
				mIntent.putExtra("Mark", "1");
			}
			startActivity(mIntent);
			break;
			/***8.三期款 ****************/
		case R.id.MyOrder_Layout_Sanqikuan:
			// Third installment: "Kuan" "3", with the same extras as the second.
			mIntent = new Intent(mContext, TaocanOrder_MyProject_ZhifushoukuanActivity.class);
			mIntent.putExtra("Kuan", "3");
			mIntent.putExtra("zxddBj", mZxddBj);
			mIntent.putExtra("Mark", Markdd);
			mIntent.putExtra("sheji", sheji);
			mIntent.putExtra("Flag", "1");
			startActivity(mIntent);
			break;
			/***9.服务完成 ****************/
		case R.id.MyOrder_Layout_Dindanwancheng:
			// Completion step with thresholds 11 and 98: status 99 gives "Mark" "0", status 98
			// gives "1", and 11 or below opens the in-progress screen with "Mark" "2". The
			// in-progress screen's "Mark" thus tells it which of the three steps was tapped.
			if(Integer.parseInt(Markdd) > 11){
				mIntent = new Intent(mContext, Fitment_ShejixiaoguotuActivity.class);
				Bundle bundle2=new Bundle();
				bundle2.putSerializable("tuzhi", (Serializable) shejiWcList);
				mIntent.putExtras(bundle2);

				if(Integer.parseInt(Markdd) > 98){
					mIntent.putExtra("Mark", "0");
				}else
				{
					mIntent.putExtra("Mark", "1");//1-还未上传图纸
				}
				mIntent.putExtra("Flag", "2");//服务完成
				mIntent.putExtra("id", sheji.getShejiid());
			}else
			{
				mIntent = new Intent(mContext, Fitment_ShejiXiaoguo_FuwuzhongActivity.class);
				mIntent.putExtra("Mark", "2");
			}
			startActivity(mIntent);
			break;
		// The back row closes this screen and returns to the previous one.
		case R.id.Fitment_MyOrder_Layout_Left:
			finish();
			break;
			/***10.设计师 ****************/
		case R.id.MyOrder_Layout_Shejishi:
			// Designer header: opens the profile with the designer bean and "Flag" "0".
			mIntent = new Intent(mContext, DesignerActivity.class);
			mIntent.putExtra("shejishi", shejishi);
			mIntent.putExtra("Flag", "0");
			startActivity(mIntent);
			break;
		default:
			break;
		}
	}

	/**
	 * 加载页面信息（页面初始状态）
	 */
	private void GetMessage(){
		// The service method name is part of the query string, and the order id goes in as a POST
		// parameter.
		RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=waibaoXiangmuxiangqing");
		params.addParameter("shejiid", shejiid);

		// The request runs asynchronously; every field update and view change happens inside this
		// callback.
		x.http().post(params, new Callback.ProgressCallback<String>() {
			@Override
			public void onSuccess(String result) {

				// Logs the raw response body before it is parsed.
				Log.e("666", "result:dddd" + result);
				if (result != null){

					// Parses the body into DataMessage. Only status "Y" changes fields or views,
					// and "N" is handled as a no-op further down.
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					if(json.getStatus().equals("Y")) {
						// 设计师信息
						sheji = json.getData().getSheji();
						shejishi = json.getData().getShejishi();
						GetImg.GetImg(shejishi.getPhotoid(), mImageViewTouxiang);
						mTextViewName.setText(shejishi.getName());

						// Missing counts show as zero: a value of "12" shows 12 followed by the
						// signing suffix, and null shows 0 followed by the suffix. The works count
						// below follows the same pattern.
						if(shejishi.getQianyue() != null) {
							mTextViewQianyue.setText(shejishi.getQianyue()+"次签约");
						}else {
							mTextViewQianyue.setText("0次签约");
						}
						if(shejishi.getZuopin() != null) {
							mTextViewShechipin.setText(shejishi.getZuopin()+"套作品");
						}else {
							mTextViewShechipin.setText("0套作品");
						}
						// The certification label is visible only when the mark is "1". A null
						// mark leaves its visibility as it was before.
						if(shejishi.getMark() != null){
							if(shejishi.getMark().equals("1")){
								mTextViewRen.setVisibility(View.VISIBLE);
							}else{
								mTextViewRen.setVisibility(View.GONE);
							}
						}
						
						// Each of the three ratings shows the server value followed by the star
						// suffix, and a null rating shows 0.0.
						if(shejishi.getZhuanye() != null) {
							mTextViewZhuanye.setText("专业:"+shejishi.getZhuanye()+"星");
						}else {
							mTextViewZhuanye.setText("专业:0.0星");
						}
						if(shejishi.getGoutong() != null) {
							mTextViewGoutong.setText("沟通:"+shejishi.getGoutong()+"星");
						}else {
							mTextViewGoutong.setText("沟通:0.0星");
						}
						if(shejishi.getFuwu() != null) {
							mTextViewFuwu.setText("服务:"+shejishi.getFuwu()+"星");
						}else {
							mTextViewFuwu.setText("服务:0.0星");
						}

						// 订单信息
						Markdd = sheji.getMark();
						if (Markdd == null) {
							Markdd = "";
						}
						// For example, "7" gives 7 and "" gives -1. The numeric form drives the
						// refresh thresholds, and the switch below parses Markdd again.
						int markValue = Markdd.equals("") ? -1 : Integer.parseInt(Markdd);

						//探寻你的所有设计师报价
						mShejiBaojiaBeanList.clear();
						mShejiBaojiaBeanList.addAll(json.getData().getShejiBaojiaBeanList());

						//设计师上传图纸(小于6只传空）
						if(markValue > 5) {
							mShejiTzList.clear();
							mShejiTzList.addAll(json.getData().getShejiTzList());
						}
						//设计师上传施工图（大于8）
						if(markValue > 8) {
							mShejiSgList.clear();
							mShejiSgList.addAll(json.getData().getShejiSgList());
						}
						if(markValue > 11) {
							shejiWcList.clear();
							shejiWcList.addAll(json.getData().getShejiWcList());
						}
						//设计师订单报价（大于2）
						if(markValue > 2){
							mZxddBj = json.getData().getSjBaojia();
							mTextViewsBili[0].setText("%");
							mTextViewsMoney[0].setText("￥"+mZxddBj.getYiqi());
							
							mTextViewsBili[1].setText("%");
							mTextViewsMoney[1].setText("￥"+mZxddBj.getErqi());
							
							mTextViewsBili[2].setText("%");
							mTextViewsMoney[2].setText("￥"+mZxddBj.getSanqi());
						}
						
						//开始服务信息（大于3）
						if(markValue > 3){
							shejiKs = json.getData().getShejiKs();
						}
						//各个状态图标变换

						if(!Markdd.equals("")){
							switch (Integer.parseInt(Markdd)) {
							// Status 0: rows 1 to 8 are locked and cleared, and step 0 shows the
							// in-review label with the order time. Row 0 keeps its listener and
							// clickability.
							case 0://若提交订单还没开始订单审核
								for (int i = 1; i < 9; i++) {
									mTextViewTime[i].setText("");
									mTextViewWancheng[i].setText("");
									mLinearLayout[i].setClickable(false);
								}
								mTextViewWancheng[0].setText("审核中");
								mTextViewTime[0].setText(sheji.getDingdanshijian());
								
								break;
							// Statuses 1 and 2 are handled the same way: step 0 gets its done icon
							// and the quote row 1 becomes clickable.
							case 1://若确认设计师后调插入订单数据
								
								for (int i = 1; i < 9; i++) {
									mTextViewTime[i].setText("");
									mTextViewWancheng[i].setText("");
									if (i ==1) {
										mLinearLayout[i].setClickable(true);
									}else{
										mLinearLayout[i].setClickable(false);
									}
								}
								mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
								mTextViewTime[0].setText(sheji.getDingdanshijian());
								break;
							case 2://若提交订单后判定
								for (int i = 1; i < 9; i++) {
									mTextViewTime[i].setText("");
									mTextViewWancheng[i].setText("");
									if (i ==1) {
										mLinearLayout[i].setClickable(true);
									}else{
										mLinearLayout[i].setClickable(false);
									}
								}
								mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
								mTextViewTime[0].setText(sheji.getDingdanshijian());
								break;

								

							// Status 3: the first-installment row 2 opens. Step 1 shows the quote
							// time, and icons 0 to 2 are set.
							case 3:
								for (int i = 2; i < 9; i++) {
									mTextViewTime[i].setText("");
									mTextViewWancheng[i].setText("");
									if (i ==2) {
										mLinearLayout[i].setClickable(true);
									}else{
										mLinearLayout[i].setClickable(false);
									}
								}
								mTextViewTime[0].setText(sheji.getDingdanshijian());
								mTextViewTime[1].setText(mZxddBj.getTime());
								mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
								mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
								mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								break;
							// Status 4: the start-service row 3 opens, and step 2 shows the
							// first-installment payment time from getYqzhifu.
							case 4:
								for (int i = 3; i < 9; i++) {
									mTextViewTime[i].setText("");
									mTextViewWancheng[i].setText("");
									if (i ==3) {
										mLinearLayout[i].setClickable(true);
									}else{
										mLinearLayout[i].setClickable(false);
									}
								}
								mTextViewTime[0].setText(sheji.getDingdanshijian());
								mTextViewTime[1].setText(mZxddBj.getTime());
								mTextViewTime[2].setText(mZxddBj.getYqzhifu());
								mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
								mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
								mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
								break;
							// Status 5: the effect-drawing row 4 opens. Its icon is already set
							// here, but its time stays empty.
							case 5:
								for (int i = 4; i < 9; i++) {
									mTextViewTime[i].setText("");
									mTextViewWancheng[i].setText("");
									if (i ==4) {
										mLinearLayout[i].setClickable(true);
									}else{
										mLinearLayout[i].setClickable(false);
									}
								}
								mTextViewTime[0].setText(sheji.getDingdanshijian());
								mTextViewTime[1].setText(mZxddBj.getTime());
								mTextViewTime[2].setText(mZxddBj.getYqzhifu());
								mTextViewTime[3].setText(shejiKs.getKaishi());
								mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
								mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
								mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
								mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
								break;
							// Status 6: same rows as status 5, and step 4 now shows the time of
							// the first effect-drawing item in this response.
							case 6:
								for (int i = 4; i < 9; i++) {
									mTextViewTime[i].setText("");
									mTextViewWancheng[i].setText("");
									if (i ==4) {
										mLinearLayout[i].setClickable(true);
									}else{
										mLinearLayout[i].setClickable(false);
									}
								}
								mTextViewTime[0].setText(sheji.getDingdanshijian());
								mTextViewTime[1].setText(mZxddBj.getTime());
								mTextViewTime[2].setText(mZxddBj.getYqzhifu());
								mTextViewTime[3].setText(shejiKs.getKaishi());
								mTextViewTime[4].setText(json.getData().getShejiTzList().get(0).getTime());
								mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
								mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
								mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
								mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
								break;
							// Status 7: the second-installment row 5 opens, and its icon reuses
							// the installment image.
							case 7:
								for (int i = 5; i < 9; i++) {
									mTextViewTime[i].setText("");
									mTextViewWancheng[i].setText("");
									if (i ==5) {
										mLinearLayout[i].setClickable(true);
									}else{
										mLinearLayout[i].setClickable(false);
									}
								}
								mTextViewTime[0].setText(sheji.getDingdanshijian());
								mTextViewTime[1].setText(mZxddBj.getTime());
								mTextViewTime[2].setText(mZxddBj.getYqzhifu());
								mTextViewTime[3].setText(shejiKs.getKaishi());
								mTextViewTime[4].setText(json.getData().getShejiTzList().get(0).getTime());
								mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
								mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
								mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
								mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
								mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								break;
							// Status 8: the construction-drawing row 6 opens, and step 5 shows the
							// second-installment time from getEqzhifu.
							case 8:
								for (int i = 6; i < 9; i++) {
									mTextViewTime[i].setText("");
									mTextViewWancheng[i].setText("");
									if (i ==6) {
										mLinearLayout[i].setClickable(true);
									}else{
										mLinearLayout[i].setClickable(false);
									}
								}
								mTextViewTime[0].setText(sheji.getDingdanshijian());
								mTextViewTime[1].setText(mZxddBj.getTime());
								mTextViewTime[2].setText(mZxddBj.getYqzhifu());
								mTextViewTime[3].setText(shejiKs.getKaishi());
								mTextViewTime[4].setText(json.getData().getShejiTzList().get(0).getTime());
								mTextViewTime[5].setText(mZxddBj.getEqzhifu());
								mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
								mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
								mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
								mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
								mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shejishigongtu);
								break;
							// Status 9 is handled the same way as status 8.
							case 9:
								for (int i = 6; i < 9; i++) {
									mTextViewTime[i].setText("");
									mTextViewWancheng[i].setText("");
									if (i ==6) {
										mLinearLayout[i].setClickable(true);
									}else{
										mLinearLayout[i].setClickable(false);
									}
								}
								mTextViewTime[0].setText(sheji.getDingdanshijian());
								mTextViewTime[1].setText(mZxddBj.getTime());
								mTextViewTime[2].setText(mZxddBj.getYqzhifu());
								mTextViewTime[3].setText(shejiKs.getKaishi());
								mTextViewTime[4].setText(json.getData().getShejiTzList().get(0).getTime());
								mTextViewTime[5].setText(mZxddBj.getEqzhifu());
								mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
								mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
								mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
								mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
								mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shejishigongtu);
								break;
							// Status 10: the third-installment row 7 opens, and step 6 shows the
							// time of the first construction-drawing item.
							case 10:
								for (int i = 7; i < 9; i++) {
									mTextViewTime[i].setText("");
									mTextViewWancheng[i].setText("");
									if (i ==7) {
										mLinearLayout[i].setClickable(true);
									}else{
										mLinearLayout[i].setClickable(false);
									}
								}
								mTextViewTime[0].setText(sheji.getDingdanshijian());
								mTextViewTime[1].setText(mZxddBj.getTime());
								mTextViewTime[2].setText(mZxddBj.getYqzhifu());
								mTextViewTime[3].setText(shejiKs.getKaishi());
								mTextViewTime[4].setText(json.getData().getShejiTzList().get(0).getTime());
								mTextViewTime[5].setText(mZxddBj.getEqzhifu());
								mTextViewTime[6].setText(json.getData().getShejiSgList().get(0).getTime());
								mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
								mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
								mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
								mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
								mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shejishigongtu);
								mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								break;
							// Status 11: only the completion row 8 is reset and opened. Step 7
							// shows getSqzhifu, and all nine icons are set.
							case 11:
								for (int i = 8; i < 9; i++) {
									mTextViewTime[i].setText("");
									mTextViewWancheng[i].setText("");
									if (i ==8) {
										mLinearLayout[i].setClickable(true);
									}else{
										mLinearLayout[i].setClickable(false);
									}
								}
								mTextViewTime[0].setText(sheji.getDingdanshijian());
								mTextViewTime[1].setText(mZxddBj.getTime());
								mTextViewTime[2].setText(mZxddBj.getYqzhifu());
								mTextViewTime[3].setText(shejiKs.getKaishi());
								mTextViewTime[4].setText(json.getData().getShejiTzList().get(0).getTime());
								mTextViewTime[5].setText(mZxddBj.getEqzhifu());
								mTextViewTime[6].setText(json.getData().getShejiSgList().get(0).getTime());
								mTextViewTime[7].setText(mZxddBj.getSqzhifu());
								mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
								mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
								mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
								mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
								mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shuidian);
								mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_wancheng);
								break;
							// Status 98: all nine times are filled, with step 8 taken from the
							// first finished-service item, and row 8 stays clickable.
							case 98:
								for (int i = 8; i < 9; i++) {
									mTextViewTime[i].setText("");
									mTextViewWancheng[i].setText("");
									if (i ==8) {
										mLinearLayout[i].setClickable(true);
									}else{
										mLinearLayout[i].setClickable(false);
									}
								}
								mTextViewTime[0].setText(sheji.getDingdanshijian());
								mTextViewTime[1].setText(mZxddBj.getTime());
								mTextViewTime[2].setText(mZxddBj.getYqzhifu());
								mTextViewTime[3].setText(shejiKs.getKaishi());
								mTextViewTime[4].setText(json.getData().getShejiTzList().get(0).getTime());
								mTextViewTime[5].setText(mZxddBj.getEqzhifu());
								mTextViewTime[6].setText(json.getData().getShejiSgList().get(0).getTime());
								mTextViewTime[7].setText(mZxddBj.getSqzhifu());
								mTextViewTime[8].setText(json.getData().getShejiWcList().get(0).getTime());
								mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
								mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
								mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
								mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
								mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shejishigongtu);
								mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_wancheng);
								break;
							// Status 99 fills the same times and icons as 98 but has no loop, so
							// labels and clickability stay as the layout or an earlier response
							// left them.
							case 99:
								mTextViewTime[0].setText(sheji.getDingdanshijian());
								mTextViewTime[1].setText(mZxddBj.getTime());
								mTextViewTime[2].setText(mZxddBj.getYqzhifu());
								mTextViewTime[3].setText(shejiKs.getKaishi());
								mTextViewTime[4].setText(json.getData().getShejiTzList().get(0).getTime());
								mTextViewTime[5].setText(mZxddBj.getEqzhifu());
								mTextViewTime[6].setText(json.getData().getShejiSgList().get(0).getTime());
								mTextViewTime[7].setText(mZxddBj.getSqzhifu());
								mTextViewTime[8].setText(json.getData().getShejiWcList().get(0).getTime());
								mImg[0].setBackgroundResource(R.mipmap.y_taocandingdan_tijiaoxiangmu);
								mImg[1].setBackgroundResource(R.mipmap.y_taocandingdan_dingdanbaojia);
								mImg[2].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[3].setBackgroundResource(R.mipmap.y_taocandingdan_kaishifuwu);
								mImg[4].setBackgroundResource(R.mipmap.y_taocandingdan_shangchuantuzhi);
								mImg[5].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[6].setBackgroundResource(R.mipmap.y_taocandingdan_shejishigongtu);
								mImg[7].setBackgroundResource(R.mipmap.y_taocandingdan_yiqikuan);
								mImg[8].setBackgroundResource(R.mipmap.y_taocandingdan_wancheng);
								break;
							}
						}else
						{
							// Reached when the server status was null or empty; the timeline then
							// keeps its current state.
							Log.d("Tag", "看，套餐项目详情mark为空");
						}
					}else if(json.getStatus().equals("N")){
						if(json.getData() == null){

						}
					}
				}
			}

			// The progress hooks from ProgressCallback are not used here; only success and error
			// change anything.
			public void onStarted() {
			}
			public void onLoading(long total, long current, boolean isDownloading) {
			}
			public void onWaiting() {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "低声说到底是", ex);
				Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
			}

			// Runs after success or error; no cleanup is needed because nothing is held open.
			public void onFinished() {
			}

			// Cancellation changes nothing, and the next onResume sends a new request.
			public void onCancelled(Callback.CancelledException cex) {
			}
		});
	}
}
