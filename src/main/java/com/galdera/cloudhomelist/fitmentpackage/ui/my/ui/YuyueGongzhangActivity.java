/*
 * Collects a request form of contact details, house details and an address, checks it, and posts
 * it to the server. Each picker row starts another activity for a result, and onActivityResult
 * copies the returned extras into the matching TextView, matched by request code and result code.
 * The address picker also returns coordinates, which are held in mCurrentLongitude and
 * mCurrentLantitude until submission. Tapping the submit view runs Judge, which checks the fields
 * in a fixed order and calls SubmitMessage only when every check passes. A reply with status "Y"
 * closes the activity.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui.Choose_YiXiang_styleActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui.FuwuFanweiActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui.HuxingActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetMyTime;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.GaoDeLoactionAy;
import com.galdera.cloudhomelist.utils.CharCheckUtil;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 预约工长页面
 */
public class YuyueGongzhangActivity extends Activity implements View.OnClickListener
{
	LinearLayout mLinearLayoutLeft;
	TextView mTextViewDetails;
	TextView mTextViewTime;//预约时间
	TextView mTextViewZhuangxiufengge;//装修风格
	TextView mTextViewFangwuleixing;//房屋类型
	TextView mTextViewFangwuhuxing;//房屋户型
	TextView mTextViewAddress;//地址
	EditText mEditTextName;//姓名
	EditText mEditTextPhone;//电话
	EditText mEditTextJianzhumianji;//建筑面积
	EditText mEditTextDetailsAddress;//详细地址
	EditText mEditTextBeizhu;//备注
	TextView mTextViewYuyue;//立即预约
	
	LinearLayout mLinearLayoutTime;//预约时间
	LinearLayout mLinearLayoutZhuangxiufengge;//装修风格
	LinearLayout mLinearLayoutFangwuleixing;//房屋类型
	LinearLayout mLinearLayoutFangwuxhuxing;//房屋户型
	LinearLayout mLinearLayoutAddress;//地址
	
	/**
	 * Reused by each click that opens another screen; each branch overwrites it with a new Intent
	 * before use.
	 */
	Intent mIntent;
	Context mContext;
	/**
	 * Both start empty and are overwritten only in onActivityResult when resultCode is 16;
	 * SubmitMessage sends whatever they hold at that moment.
	 */
	String mCurrentLongitude = "";//用户的经度
	String mCurrentLantitude = "";//用户的纬度
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_yuyue_gongzhang);
		mContext = this;
		init();
	}
	
	private void init()
	{
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById()
	{
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Xiangmuwaibao_YuyueGongzhang_Layout_Left);
		mTextViewDetails = (TextView)findViewById(R.id.Xiangmuwaibao_YuyueGongzhang_TextView_Details);//服务明细
		mTextViewTime = (TextView)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_TextView_Time);//预约时间
		mTextViewZhuangxiufengge = (TextView)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_TextView_Zhuangxiufengge);//装修风格
		mTextViewFangwuleixing = (TextView)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_TextView_Fangwuleixing);//房屋类型
		mTextViewFangwuhuxing = (TextView)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_TextView_Fangwuhuxing);//房屋户型
		mTextViewAddress = (TextView)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_TextView_Address);//地址
		mEditTextName = (EditText)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_EditText_Name);//姓名
		mEditTextPhone = (EditText)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_EditText_Phone);//电话
		mEditTextJianzhumianji = (EditText)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_EditText_Mianji);//建筑面积
		mEditTextDetailsAddress = (EditText)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_EditText_DetailsAddress);//详细地址
		mEditTextBeizhu = (EditText)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_EditText_Beizhu);//备注
		mLinearLayoutTime = (LinearLayout)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_Layout_Time);//预约时间
		mLinearLayoutZhuangxiufengge = (LinearLayout)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_Layout_Zhuangxiufengge);//装修风格
		mLinearLayoutFangwuxhuxing = (LinearLayout)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_Layout_Fangwuhuxing);//房屋户型
		mLinearLayoutFangwuleixing = (LinearLayout)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_Layout_Fangwuleixing);//房屋类型
		mLinearLayoutAddress = (LinearLayout)findViewById(R.id.Xiangmuwaibao_yuyuegongzhang_Layout_Address);//地址
		mTextViewYuyue = (TextView)findViewById(R.id.Xiangmuwaibao_YuyueGongzhang_TextView_Lijiyuye);//立即预约
	}

	private void FindViewDate()
	{
	}

	private void FindViewEvent()
	{
		// All eight clickable views share this activity as their listener, so onClick tells them
		// apart by view id.
		mLinearLayoutLeft.setOnClickListener(this);
		mTextViewDetails.setOnClickListener(this);
		mLinearLayoutTime.setOnClickListener(this);
		mTextViewYuyue.setOnClickListener(this);
		mLinearLayoutZhuangxiufengge.setOnClickListener(this);
		mLinearLayoutFangwuxhuxing.setOnClickListener(this);
		mLinearLayoutFangwuleixing.setOnClickListener(this);
		mLinearLayoutAddress.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.Xiangmuwaibao_YuyueGongzhang_Layout_Left://返回
			finish();
			break;
		case R.id.Xiangmuwaibao_YuyueGongzhang_TextView_Details://服务明细
			mIntent = new Intent(mContext, XiangmuWaibao_DetailsActivity.class);
			// The details screen is opened with the int extra "xiangmuwaibao" set to 0 and no
			// result is expected back.
			mIntent.putExtra("xiangmuwaibao", 0);
			startActivity(mIntent);
			break;
		case R.id.Xiangmuwaibao_YuyueGongzhang_TextView_Lijiyuye://立即预约
			Judge();
			break;
		case R.id.Xiangmuwaibao_yuyuegongzhang_Layout_Time://预约时间
			// GetMyTime is given mTextViewTime, the same TextView that Judge reads for the time
			// check and SubmitMessage sends as "time".
			GetMyTime mGetMyTime = new GetMyTime();
			mGetMyTime.GetMyTime(mContext, mTextViewTime);
			break;
		case R.id.Xiangmuwaibao_yuyuegongzhang_Layout_Zhuangxiufengge://装修风格
			// Request code 0 with Flag "0"; onActivityResult accepts this result only when
			// resultCode is also 0 and data is present, then reads the "fengge" extra.
			mIntent = new Intent(mContext, Choose_YiXiang_styleActivity.class);
			mIntent.putExtra("Flag", "0");
			startActivityForResult(mIntent,0);
			break;
		case R.id.Xiangmuwaibao_yuyuegongzhang_Layout_Fangwuleixing://房屋类型
			// Request code 1 with Flag "1"; the result is read from the "fanwei" extra only when
			// resultCode is 1.
			mIntent = new Intent(mContext, FuwuFanweiActivity.class);
			mIntent.putExtra("Flag", "1");
			startActivityForResult(mIntent,1);
			break;
		case R.id.Xiangmuwaibao_yuyuegongzhang_Layout_Fangwuhuxing://房屋户型
			// Request code 2; the result is read from the "huxing" extra only when resultCode is
			// 1.
			mIntent = new Intent(mContext, HuxingActivity.class);
			startActivityForResult(mIntent,2);
			break;
		case R.id.Xiangmuwaibao_yuyuegongzhang_Layout_Address://地址
			// onActivityResult does not check request code 1236; it recognises the address result
			// by resultCode 16 alone.
			Intent intentaddress = new Intent(mContext, GaoDeLoactionAy.class);
			startActivityForResult(intentaddress,1236);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 判断application上传的数据是否为空
	 */
	
	public void Judge()
	{
		// Checks run top to bottom, and the first failing field shows its toast and stops, so only
		// one message appears per tap. For example, with every field filled but the phone set to a
		// value isPhoneNum rejects, the format toast shows and nothing is sent. mEditTextBeizhu is
		// never checked, so the remark may be empty.
		if (!TextUtils.isEmpty(mTextViewTime.getText().toString()))//预约时间
		{
			if (!TextUtils.isEmpty(mTextViewZhuangxiufengge.getText().toString()))//装修风格
			{
				if (!TextUtils.isEmpty(mEditTextName.getText().toString()))//姓名
				{
					if (!TextUtils.isEmpty(mEditTextPhone.getText().toString()))//电话
					{
						// The format check runs only after the phone field is known to be
						// non-empty, so an empty field gets the missing-phone message rather than
						// the format message.
						if (CharCheckUtil.isPhoneNum(mEditTextPhone.getText().toString()))
						{
							if (!TextUtils.isEmpty(mEditTextJianzhumianji.getText().toString()))//建筑面积
							{
								if (!TextUtils.isEmpty(mTextViewFangwuleixing.getText().toString()))//房屋类型
								{
									if (!TextUtils.isEmpty(mTextViewFangwuhuxing.getText().toString()))//房屋户型
									{
										if (!TextUtils.isEmpty(mTextViewAddress.getText().toString()))//地址
										{
											if (!TextUtils.isEmpty(mEditTextDetailsAddress.getText().toString()))//详细地址
											{
												SubmitMessage();
											}else{
												Toast.makeText(mContext, "请输入您的详细地址", Toast.LENGTH_SHORT).show();
											}
										}else{
											Toast.makeText(mContext, "请选择地址", Toast.LENGTH_SHORT).show();
										}
									}else{
										Toast.makeText(mContext, "请选择房屋户型", Toast.LENGTH_SHORT).show();
									}
								}else{
									Toast.makeText(mContext, "请选择房屋类型", Toast.LENGTH_SHORT).show();
								}
							}else{
								Toast.makeText(mContext, "请输入您房屋的实际建筑面积", Toast.LENGTH_SHORT).show();
							}
						}else{
							Toast.makeText(mContext, "请输入正确的手机格式", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(mContext, "请输入联系电话", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(mContext, "请输入联系姓名", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(mContext, "请选择装修风格", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(mContext, "请选择预约时间", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 申请预约工长
	 */
	private void SubmitMessage()
	{
        // Every value is sent as a query-string parameter of the POST, read straight from the
        // views at the moment of submission.
        String mUrl = "http://203.0.113.1/yunjiahui-server/user.kl?method=insertYygz";
        RequestParams params = new RequestParams(mUrl);
        // The user id is read from shared storage under the key "userid".
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));//用户id
        params.addQueryStringParameter("time", mTextViewTime.getText().toString());//上门时间
        params.addQueryStringParameter("fengge", mTextViewZhuangxiufengge.getText().toString());//风格
        params.addQueryStringParameter("name", mEditTextName.getText().toString());//姓名
        params.addQueryStringParameter("mobile", mEditTextPhone.getText().toString());//电话
        params.addQueryStringParameter("mianji", mEditTextJianzhumianji.getText().toString());//建筑面积
        params.addQueryStringParameter("fangwu_type", mTextViewFangwuleixing.getText().toString());//房屋类型
        params.addQueryStringParameter("fangwu_huxing", mTextViewFangwuhuxing.getText().toString());//房屋户型
        params.addQueryStringParameter("dizhi", mTextViewAddress.getText().toString());//地址
        params.addQueryStringParameter("longitude", mCurrentLongitude);//用户的经度
        params.addQueryStringParameter("latitude", mCurrentLantitude);//用户的纬度
        params.addQueryStringParameter("xiangxidizhi", mEditTextDetailsAddress.getText().toString());//详细地址
        params.addQueryStringParameter("beizhu", mEditTextBeizhu.getText().toString());//备注
        // This form always sends gongzhangid as an empty string.
        params.addQueryStringParameter("gongzhangid", "");//工长id
		x.http().post(params, new Callback.ProgressCallback<String>()
		{
	
			@Override
			public void onWaiting()
			{
			}
	
			@Override
			public void onStarted()
			{
			}
	
			@Override
			public void onLoading(long total, long current, boolean isDownloading)
			{
			}
	
			@Override
			public void onSuccess(String result)
			{
				Log.e("666", "result:"+result);
				if (result!=null)
				{
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					// "Y" closes the form, and "N" shows a failure toast and keeps the form open
					// with its input intact. Any other status shows nothing.
					if (json.getStatus().equals("Y"))//申请成功
					{
						finish();
					}else if(json.getStatus().equals("N")){
						Toast.makeText(mContext, "预约失败，请稍后重试", Toast.LENGTH_SHORT).show();
						if (json.getData()==null)
						{
						}
					}
				}
			}
	
			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				Log.e("666", "失败");
				// On a network error the form stays open, so the user can tap submit again without
				// re-entering data.
				Toast.makeText(mContext, "网络异常，预约失败", Toast.LENGTH_SHORT).show();
			}
	
			@Override
			public void onCancelled(Callback.CancelledException cex)
			{
			}
	
			@Override
			public void onFinished()
			{
			}
			
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);     
		// This check runs before and apart from the request-code chain below, so a resultCode of
		// 16 updates the address and coordinates whatever request produced it; it also reads data
		// without a null check.
		if (resultCode==16)
		{
			mTextViewAddress.setText(data.getStringExtra("address"));
			mCurrentLongitude = data.getStringExtra("mCurrentLongitude");
			mCurrentLantitude = data.getStringExtra("mCurrentLantitude");
		}
		//装修风格的返回码0与取消相同，取消时没有data
		if(requestCode==0&&resultCode==0&&data!=null)//来自于装修风格
		{
			mTextViewZhuangxiufengge.setText(data.getStringExtra("fengge"));
		}else if(requestCode==1&&resultCode==1){
			mTextViewFangwuleixing.setText(data.getStringExtra("fanwei"));
		}else if(requestCode==2&&resultCode==1){
			mTextViewFangwuhuxing.setText(data.getStringExtra("huxing"));
		}
	}
}
