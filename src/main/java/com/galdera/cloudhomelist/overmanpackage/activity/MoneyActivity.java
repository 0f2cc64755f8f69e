/*
 * Lets the user withdraw part of their available balance to either a Zhifubao account or a bank
 * card. onCreate finds the views, then posts the stored user id to the account query and shows the
 * returned available amount in the balance label, then attaches the click handlers. The two radio
 * buttons swap which input section is visible and set Type to "0" or "1". The withdraw button
 * calls Judge, which runs the validator for the current Type. A validator that passes copies the
 * inputs into the string fields, sends them as extras to TiXianActivity and finishes this screen.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 *工长
 * 提现
 */
public class MoneyActivity extends Activity {
        //声明上下文对象
    Context mContext;
    //声明线性布局，TextView，EditText，RadioButton等变量，以及接收空间状态的变量
    LinearLayout mLinearLayoutLeft, mLinearLayoutZhifubao, mLinearLayoutYinhangka;
    /**
     * Judge picks which set of inputs to read from Type, not from which section is visible; the
     * radio handlers keep the two in step.
     */
    EditText mEditTextZhifubaoZhanghao, mEditTextZhifubaoName, mEditTextZhifubaoMoney,
            mEditTextYinhangkaZhanghao, mEditTextYinhangkaName, mEditTextYinhangkakaihuhang, mEditTextYinhangkaMoney;
    /**
     * mTextViewYue holds the balance as text, and both validators parse it with
     * Double.parseDouble, so it has to hold a plain number.
     */
    TextView mTextViewTixian, mTextViewYue;
    RadioButton mRadioButtonZhifubao, mRadioButtonYinhangka;

    //声明存储用户输入的值用的 字符串变量
    String accountNo = "";//银行卡号
    String money = "";//金额
    String name = "";//姓名
    /**
     * Only YinhangkaJudge assigns yinHang, so the Zhifubao path sends it as it stands, which is ""
     * on a fresh screen.
     */
    String yinHang = "";//银行
    /**
     * Only "0" (Zhifubao) and "1" (bank card) are ever assigned. It starts at "0", so Judge
     * validates the Zhifubao form until the bank-card radio is clicked.
     */
    String Type = "0";//状态判断

    Intent mIntent;//意图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_money);
        mContext = this;

        // The views must be found before GetMessage's callback writes the balance and before the
        // listeners are attached, which is why init runs them in this order.
        init();
    }

    //set的方法
    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    //获取控件的id
    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Money_Layout_Left);
        mLinearLayoutZhifubao = (LinearLayout) findViewById(R.id.Money_Layout_Zhifubao);
        mLinearLayoutYinhangka = (LinearLayout) findViewById(R.id.Money_Layout_Yinhangka);
        mTextViewTixian = (TextView) findViewById(R.id.Money_TextView_Tixian);
        mRadioButtonZhifubao = (RadioButton) findViewById(R.id.Money_RadioButton_Zhifubao);
        mRadioButtonYinhangka = (RadioButton) findViewById(R.id.Money_RadioButton_Yinhangka);
        mEditTextZhifubaoZhanghao = (EditText) findViewById(R.id.Money_TextView_ZhifubaoZHanghao);
        mEditTextZhifubaoName = (EditText) findViewById(R.id.Money_TextView_ZhifubaoName);
        mEditTextZhifubaoMoney = (EditText) findViewById(R.id.Money_TextView_ZhifubaoMoney);
        mEditTextYinhangkaZhanghao = (EditText) findViewById(R.id.Money_TextView_Yinhangkahao);
        mEditTextYinhangkaName = (EditText) findViewById(R.id.Money_TextView_YinhangkaName);
        mEditTextYinhangkakaihuhang = (EditText) findViewById(R.id.Money_TextView_YinhangkaKaihuhang);
        mEditTextYinhangkaMoney = (EditText) findViewById(R.id.Money_TextView_YinhangkaMoney);
        mTextViewYue = (TextView) findViewById(R.id.Money_TextView_Yue);
    }

    //给控件赋值
    private void FindViewDate() {
        //获取用户金额
        GetMessage();
    }

    //设置监听
    private void FindViewEvent() {
        /**   返回 */
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //提现跳转
        mTextViewTixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断输入是否可用
                try {
                    // Both validators parse the balance label and the typed amount. Text such as
                    // "12a", or a balance label that is not a number, throws here and ends in the
                    // invalid-amount toast instead of crashing.
                    Judge();
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "金额无效，请检查后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
        /** 判断点击事件 */
        // 支付宝
        mRadioButtonZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks the other button by hand and shows only the Zhifubao section, so Type
                // and the visible form change together.
                mRadioButtonYinhangka.setChecked(false);
                mLinearLayoutYinhangka.setVisibility(View.GONE);
                mLinearLayoutZhifubao.setVisibility(View.VISIBLE);
                Type = "0";
            }
        });
        // 银行卡
        mRadioButtonYinhangka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler mirrors the Zhifubao one: it shows only the bank-card section and
                // switches Type to "1".
                mRadioButtonZhifubao.setChecked(false);
                mLinearLayoutYinhangka.setVisibility(View.VISIBLE);
                mLinearLayoutZhifubao.setVisibility(View.GONE);
                Type = "1";
            }
        });
    }

    //获取当前界面状态
    public void Judge() {
        // A Type other than "0" or "1" does nothing, but no other value is ever assigned.
        if (Type.equals("0")) {
            ZhifubaoJudge();
        } else if (Type.equals("1")) {
            YinhangkaJudge();
        }
    }

    //判断支付宝输入框是否可用
    public void ZhifubaoJudge() {
        // The checks run in a fixed order: account, then name, then amount, then balance. The
        // first empty field gets its own toast, and the screen moves on only when every check
        // passes.
        if (!TextUtils.isEmpty(mEditTextZhifubaoZhanghao.getText().toString())) {
            if (!TextUtils.isEmpty(mEditTextZhifubaoName.getText().toString())) {
                if (!TextUtils.isEmpty(mEditTextZhifubaoMoney.getText().toString())) {
                    // Equal values pass. A balance of "100.00" with an amount of "100" gives 100.0
                    // >= 100.0 and proceeds, while an amount of "150" shows the over-balance
                    // toast.
                    if (Double.parseDouble(mTextViewYue.getText().toString()) >= Double.parseDouble(mEditTextZhifubaoMoney.getText().toString())) {
                        //输入金额小于可提现余额  跳转
                        accountNo = mEditTextZhifubaoZhanghao.getText().toString();
                        money = mEditTextZhifubaoMoney.getText().toString();
                        name = mEditTextZhifubaoName.getText().toString();
                        // The extras are keyed by fixed strings, so the next screen has to read
                        // them with these same keys.
                        mIntent = new Intent(mContext, TiXianActivity.class);
                        mIntent.putExtra("accountNo", accountNo);//银行卡号
                        mIntent.putExtra("money", money);//金额
                        mIntent.putExtra("name", name);//姓名
                        mIntent.putExtra("yinHang", yinHang);//银行
                        mIntent.putExtra("Type", Type);//状态
                        startActivity(mIntent);
                        // finish removes this screen, so going back from the next screen does not
                        // return to the filled form.
                        finish();
                    } else {
                        Toast.makeText(mContext, "请输入提现的金额小于可提现余额", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "请输入支付宝姓名", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "请输入支付宝账号", Toast.LENGTH_SHORT).show();
        }
    }

    //判断银行卡所以的输入框是否可用
    public void YinhangkaJudge() {
        // This follows the same order as the Zhifubao check, with an extra opening-bank field
        // checked between name and amount.
        if (!TextUtils.isEmpty(mEditTextYinhangkaZhanghao.getText().toString())) {
            if (!TextUtils.isEmpty(mEditTextYinhangkaName.getText().toString())) {
                if (!TextUtils.isEmpty(mEditTextYinhangkakaihuhang.getText().toString())) {
                    if (!TextUtils.isEmpty(mEditTextYinhangkaMoney.getText().toString())) {
                        if (Double.parseDouble(mTextViewYue.getText().toString()) >= Double.parseDouble(mEditTextYinhangkaMoney.getText().toString())) {
                            //输入金额小于可提现余额  跳转
                            accountNo = mEditTextYinhangkaZhanghao.getText().toString();
                            money = mEditTextYinhangkaMoney.getText().toString();
                            name = mEditTextYinhangkaName.getText().toString();
                            // Only this path fills yinHang, so only bank-card withdrawals carry
                            // the opening bank in their extras.
                            yinHang = mEditTextYinhangkakaihuhang.getText().toString();
                            mIntent = new Intent(mContext, TiXianActivity.class);
                            mIntent.putExtra("accountNo", accountNo);//银行卡号
                            mIntent.putExtra("money", money);//金额
                            mIntent.putExtra("name", name);//姓名
                            mIntent.putExtra("yinHang", yinHang);//银行
                            mIntent.putExtra("Type", Type);//状态
                            startActivity(mIntent);
                            finish();
                        } else {
                            Toast.makeText(mContext, "请输入提现的金额小于可提现余额", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请输入银行卡开户行", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "请输入您的姓名", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "请输入银行卡卡号", Toast.LENGTH_SHORT).show();
        }
    }
    //获取用户金额
    private void GetMessage() {
        // Queries the user's account. A response whose status is "Y" carries the available amount
        // in its data.
        String url = "http://203.0.113.1/yunjiahui-server/gongzhang.kl?method=queryMyAccount";

        RequestParams params = new RequestParams(url);
        //获取用户ID
        String userid = SharedUtil.getString(MoneyActivity.this, "userid");
        //上传数据
        params.addParameter("userId", userid);
        // The request is asynchronous. Until onSuccess runs, the balance label keeps whatever text
        // the layout gave it.
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    // The JSON is mapped onto DataMessage, and only the available amount is used
                    // from it.
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    String status = json.getStatus();
                    if (status.equals("Y")) {//请求成功
                        // A non-empty amount is shown exactly as received, so its text format
                        // decides whether the validators can parse it later.
                        if (!TextUtils.isEmpty(json.getData().getAvailableAmount())){
                            mTextViewYue.setText(json.getData().getAvailableAmount());
                        }else {
                            // An empty available amount shows "0.00", so any positive amount is then
                            // refused.
                            mTextViewYue.setText("0.00");
                        }
                    } else if (status.equals("N")) {
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request is only logged. The balance label is left unchanged, so
                // withdrawals are compared against whatever it already shows.
                Log.e("666", "失败");
            }

            // These callbacks are required by ProgressCallback and do nothing here.
            @Override
            public void onCancelled(CancelledException cex) {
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
