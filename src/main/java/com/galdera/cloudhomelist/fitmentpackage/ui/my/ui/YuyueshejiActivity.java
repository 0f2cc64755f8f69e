/*
 * Runs a design-appointment booking form. Time, service scope, intended style, house type and map
 * address are filled by picker screens or a time helper. Name, phone, floor area, detailed address
 * and remark are typed in. Every tap goes through one onClick switch. Picker answers come back
 * through onActivityResult, which writes the chosen text into labels and stores the coordinates in
 * two string fields. On submit, Juage checks the fields in a fixed order, and only when all pass
 * does SubmitMessage post every value with xUtils and close the screen on a "Y" status.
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
import com.galdera.cloudhomelist.fitmentpackage.utils.GetMyTime;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.GaoDeLoactionAy;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the single click listener for every view registered in FindViewEvent, so one switch on
 * the view id decides each action.
 */
public class YuyueshejiActivity extends Activity implements View.OnClickListener {
    LinearLayout mLinearLayoutLeft;
    TextView mTextViewDetails;
    Intent mIntent;
    Context mContext;
    TextView mTextViewYuyue;
    EditText mEditTextJianzhumianji;
    EditText mEditTextDetailsAddress;
    EditText mEditTextBeizhu;
    LinearLayout mLinearLayoutTime;
    LinearLayout mLinearLayoutFuwuFanwei;
    LinearLayout mLinearLayoutYixiangfengge;
    LinearLayout mLinearLayoutFangwuleixing;
    TextView mTextViewTime;
    TextView mTextViewFuwuFanwei;
    TextView mTextViewYixiangfengge;
    TextView mTextViewFangwuleixing;
    EditText mEditTextName;
    EditText mEditTextPhone;
    LinearLayout mLinearLayoutAddress;
    TextView mTextViewAddress;
    //当前经纬度
    String mCurrentLongitude = "";
    /**
     * Longitude and latitude are kept as strings and are set only by a location result with
     * resultCode 16. Until one arrives they stay empty and are sent as empty parameters.
     */
    String mCurrentLantitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, because FindViewById looks views up in the hierarchy inflated
        // here.
        setContentView(R.layout.y_activity_xiangmu_waibao);
        mContext = this;
        init();
    }

    private void init() {
        // 初始化
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }


    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Xiangmuwaibao_Layout_Left);
        mTextViewDetails = (TextView) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_TextView_Details);
        mTextViewYuyue = (TextView) findViewById(R.id.Xiangmuwaibao_TextView_XiugaiOrder);
        mTextViewTime = (TextView) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_TextView_Time);
        mTextViewFuwuFanwei = (TextView) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_TextView_FuwuFanwei);
        mTextViewYixiangfengge = (TextView) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_TextView_Yixiangfengge);
        mTextViewFangwuleixing = (TextView) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_TextView_Fangwuleixing);
        mTextViewAddress = (TextView) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_TextView_Address);
        mEditTextName = (EditText) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_EditText_Name);
        mEditTextPhone = (EditText) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_EditText_Phone);
        mEditTextJianzhumianji = (EditText) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_EditText_Mianji);
        mEditTextDetailsAddress = (EditText) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_EditText_DetailsAddress);
        mEditTextBeizhu = (EditText) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_EditText_Beizhu);
        mLinearLayoutTime = (LinearLayout) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_Layout_Time);
        mLinearLayoutFuwuFanwei = (LinearLayout) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_Layout_FuwuFanwei);
        mLinearLayoutYixiangfengge = (LinearLayout) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_Layout_Yixiangfengge);
        mLinearLayoutFangwuleixing = (LinearLayout) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_Layout_Fuwuleixing);
        mLinearLayoutAddress = (LinearLayout) findViewById(R.id.Xiangmuwaibao_Yuyuesheji_Layout_Address);
    }

    private void FindViewDate() {

    }

    /**
     * Registers eight clickable views; name, phone, area, detailed address and remark are typed
     * directly and need no listener.
     */
    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(this);
        mTextViewDetails.setOnClickListener(this);
        mLinearLayoutTime.setOnClickListener(this);
        mTextViewYuyue.setOnClickListener(this);
        mLinearLayoutYixiangfengge.setOnClickListener(this);
        mLinearLayoutFuwuFanwei.setOnClickListener(this);
        mLinearLayoutFangwuleixing.setOnClickListener(this);
        mLinearLayoutAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Xiangmuwaibao_Layout_Left://返回
                finish();
                break;
            case R.id.Xiangmuwaibao_Yuyuesheji_TextView_Details://查看详情
                mIntent = new Intent(mContext, XiangmuWaibao_DetailsActivity.class);
                // Passes an int extra of 1 under key xiangmuwaibao; this screen is started without
                // a request code, so nothing comes back through onActivityResult.
                mIntent.putExtra("xiangmuwaibao", 1);
                startActivity(mIntent);
                break;
            case R.id.Xiangmuwaibao_TextView_XiugaiOrder://提交订单
                Juage();
                break;
            case R.id.Xiangmuwaibao_Yuyuesheji_Layout_Time://预约时间
                GetMyTime mGetMyTime = new GetMyTime();
                // A fresh helper receives the context and the time label itself; that label is the
                // only place Juage and SubmitMessage later read the time from.
                mGetMyTime.GetMyTime(mContext, mTextViewTime);
                break;
            case R.id.Xiangmuwaibao_Yuyuesheji_Layout_FuwuFanwei://服务范围
                mIntent = new Intent(mContext, FuwuFanweiActivity.class);
                mIntent.putExtra("Flag", "0");
                // The same picker serves service scope (Flag "0", request 1) and house type (Flag
                // "1", request 2). Both answers return under the extra fanwei with resultCode 1,
                // so only the request code tells them apart in onActivityResult.
                startActivityForResult(mIntent, 1);
                break;
            case R.id.Xiangmuwaibao_Yuyuesheji_Layout_Yixiangfengge://意向风格
                mIntent = new Intent(mContext, Choose_YiXiang_styleActivity.class);
                mIntent.putExtra("Flag", "0");
                // Request code 0 must be matched by resultCode 0 on return before the chosen style
                // is accepted.
                startActivityForResult(mIntent, 0);
                break;
            case R.id.Xiangmuwaibao_Yuyuesheji_Layout_Fuwuleixing://服务类型
                mIntent = new Intent(mContext, FuwuFanweiActivity.class);
                mIntent.putExtra("Flag", "1");
                startActivityForResult(mIntent, 2);
                break;

            case R.id.Xiangmuwaibao_Yuyuesheji_Layout_Address://地址
                Intent intent = new Intent(mContext, GaoDeLoactionAy.class);
                // Request code 1236 is never checked on return; the location answer is recognised
                // by resultCode 16 alone.
                startActivityForResult(intent, 1236);
                break;
            default:
                break;
        }
    }

    /**验证判断*/
    public void Juage() {
        // Checks run in the order time, scope, style, name, phone, area, house type, address,
        // detailed address, and only the first empty one produces a toast. For example, with time
        // and scope set but style empty, the user sees the style prompt and nothing is sent. Only
        // emptiness is tested, so whitespace-only text passes. The remark is optional.
        if (!TextUtils.isEmpty(mTextViewTime.getText().toString())) {
            if (!TextUtils.isEmpty(mTextViewFuwuFanwei.getText().toString())) {
                if (!TextUtils.isEmpty(mTextViewYixiangfengge.getText().toString())) {
                    if (!TextUtils.isEmpty(mEditTextName.getText().toString())) {
                        if (!TextUtils.isEmpty(mEditTextPhone.getText().toString())) {
                            if (!TextUtils.isEmpty(mEditTextJianzhumianji.getText().toString())) {
                                if (!TextUtils.isEmpty(mTextViewFangwuleixing.getText().toString())) {
                                    if (!TextUtils.isEmpty(mTextViewAddress.getText().toString())) {
                                        if (!TextUtils.isEmpty(mEditTextDetailsAddress.getText().toString())) {
                                            // Reached only when all nine fields are non-empty.
                                            SubmitMessage();
                                        } else {
                                            Toast.makeText(mContext, "请输入您的详细地址", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    } else {
                                        Toast.makeText(mContext, "请选择地址", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    Toast.makeText(mContext, "请选择房屋类型", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                Toast.makeText(mContext, "请输入您房屋的实际建筑面积", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            Toast.makeText(mContext, "请输入联系电话", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        Toast.makeText(mContext, "请输入联系姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(mContext, "请选择意向风格", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                Toast.makeText(mContext, "请选择服务范围", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(mContext, "请选择预约时间", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /***
     * 提交信息
     */
    private void SubmitMessage() {
        //封装参数
        RequestParams mRequestParams = new RequestParams("http://203.0.113.1/yunjiahui-server/user.kl?method=insertSheji");
        // The user id is read from shared preferences under key userid. Every value is added as a
        // query string parameter, although the request itself is sent with POST.
        mRequestParams.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));
        mRequestParams.addQueryStringParameter("time", mTextViewTime.getText().toString());//时间
        mRequestParams.addQueryStringParameter("fanwei", mTextViewFuwuFanwei.getText().toString());//范围
        mRequestParams.addQueryStringParameter("fengge", mTextViewYixiangfengge.getText().toString());//风格
        mRequestParams.addQueryStringParameter("name", mEditTextName.getText().toString());//名字
        mRequestParams.addQueryStringParameter("mobile", mEditTextPhone.getText().toString());//电话
        mRequestParams.addQueryStringParameter("mianji", mEditTextJianzhumianji.getText().toString());//面积
        mRequestParams.addQueryStringParameter("fangwu_type", mTextViewFangwuleixing.getText().toString());//房屋类型
        mRequestParams.addQueryStringParameter("dizhi", mTextViewAddress.getText().toString());//地址
        // These are the strings stored from the last location result, or empty if none arrived.
        mRequestParams.addQueryStringParameter("longitude", mCurrentLongitude);//经度
        mRequestParams.addQueryStringParameter("latitude", mCurrentLantitude);//纬度
        mRequestParams.addQueryStringParameter("xiangxidizhi", mEditTextDetailsAddress.getText().toString());//详细地址
        mRequestParams.addQueryStringParameter("beizhu", mEditTextBeizhu.getText().toString());//备注
        // The designer id is always sent empty from this screen.
        mRequestParams.addQueryStringParameter("shejishiid","");//设计师id

        Log.d("Tag",SharedUtil.getString(mContext, "userid")+"装修");

        //请求数据

        x.http().post(mRequestParams, new Callback.ProgressCallback<String>() {

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            // Only a status of exactly "Y" closes the screen. "N" with null data shows a retry
            // toast. Any other status, or "N" with data, leaves the form open without a message.
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // A null body is ignored with no feedback to the user.
                if (result != null) {
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    if (json.getStatus().equals("Y")) {
                        YuyueshejiActivity.this.finish();
                    } else if (json.getStatus().equals("N") && json.getData() == null) {
                        Toast.makeText(mContext, "预约失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network or server failure the activity is not finished, so the typed fields
                // remain and the user can tap submit again.
                Log.e("666", "失败");
                Toast.makeText(mContext, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 取消返回时没有数据
        if (data == null) {
            return;
        }
        // Handled before and independently of the request-code checks below. Any result with code
        // 16 fills the address label and both coordinate fields.
        if (resultCode == 16) {
            mTextViewAddress.setText(data.getStringExtra("address"));
            mCurrentLongitude = data.getStringExtra("mCurrentLongitude");
            mCurrentLantitude = data.getStringExtra("mCurrentLantitude");
        }
        // Each picker answer needs both codes to match: style is (0,0), scope (1,1), house type
        // (2,1). A house-type pick returns request 2 and result 1, so only the third branch copies
        // its fanwei extra into the house-type label.
        if (requestCode == 0 && resultCode == 0) {
            mTextViewYixiangfengge.setText(data.getStringExtra("fengge"));
        } else if (requestCode == 1 && resultCode == 1) {
            mTextViewFuwuFanwei.setText(data.getStringExtra("fanwei"));
        } else if (requestCode == 2 && resultCode == 1) {
            mTextViewFangwuleixing.setText(data.getStringExtra("fanwei"));
        }
    }



}
