/*
 * Collects withdrawal details and hands them to Y_HuanJianTiXianInputPwdActivity. Two radio
 * buttons switch between a zhifubao form and a bank card form. Each also sets the shared Type
 * field to "0" or "1", which decides which form Judge validates. On create, GetMessage loads the
 * available balance from the MyAccount endpoint into mTextViewYue. That text is later parsed as
 * the upper limit for the amount. A passing form puts its values into intent extras, starts the
 * password screen, and closes this one.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Y 我的账户-提现 的Activity
 */
public class Y_HuanJianTiXianActivity extends Activity{
    ImageView back;
    TextView tixiTxt;
    RadioButton radioZhufubao,radioYinHangka;
    LinearLayout yinhangka,zhifubao;
    EditText mEditTextZhifubaoZhanghao,mEditTextZhifubaoName, mEditTextZhifubaoMoney,  mEditTextYinhangkaZhanghao,
            mEditTextYinhangkaName, mEditTextYinhangkakaihuhang, mEditTextYinhangkaMoney;
    TextView mTextViewYue;
    Context mContext;
    Intent mIntent;
    /**
     * Type starts as "0", matching the zhifubao form. yinHang is set only on the bank card path,
     * so a zhifubao request passes it on as "".
     */
    String accountNo="",money="",name="",yinHang="",Type="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yhuanjianmyaccounttixian);
        mContext=this;
        // init must come first, because click and data both use the views it looks up.
        init();
        click();
        data();
    }
    //数据
    private void data(){
        GetMessage();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.tixianBack);
        tixiTxt= (TextView) findViewById(R.id.txtTixian);
        radioZhufubao= (RadioButton) findViewById(R.id.radio_zhifubao);
        radioYinHangka= (RadioButton) findViewById(R.id.radio_yinhangka);
        yinhangka= (LinearLayout) findViewById(R.id.Tixian_layout_yinhangka);
        zhifubao= (LinearLayout) findViewById(R.id.Tixian_layout_zhifubao);
        mEditTextZhifubaoZhanghao= (EditText) findViewById(R.id.Tixian_EditText_Zhifubaozhanghao);
        mEditTextZhifubaoName= (EditText) findViewById(R.id.Tixian_EditText_ZhifubaoName);
        mEditTextZhifubaoMoney= (EditText) findViewById(R.id.Tixian_EditText_ZhifubaoMoney);
        mEditTextYinhangkaZhanghao= (EditText) findViewById(R.id.Tixian_EditText_Yinhangkahao);
        mEditTextYinhangkaName= (EditText) findViewById(R.id.Tixian_EditText_YinhangkName);
        mEditTextYinhangkakaihuhang= (EditText) findViewById(R.id.Tixian_EditText_Yinhangkakaihuhang);
        mEditTextYinhangkaMoney= (EditText) findViewById(R.id.Tixian_EditText_Yinhangkamoney);
        mTextViewYue=(TextView)findViewById(R.id.Tixian_TextView_Ketixian);

    }
    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tixiTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Judge();
            }
        });
        // Each radio button is handled by hand. A click checks it, unchecks the other, swaps which
        // layout is visible, and sets Type.
        radioZhufubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioZhufubao.setChecked(true);
                radioYinHangka.setChecked(false);
                zhifubao.setVisibility(View.VISIBLE);
                yinhangka.setVisibility(View.GONE);
                Type="0";
            }
        });

        radioYinHangka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioYinHangka.setChecked(true);
                radioZhufubao.setChecked(false);
                yinhangka.setVisibility(View.VISIBLE);
                zhifubao.setVisibility(View.GONE);
                Type="1";
            }
        });


    }

    /**
     * Dispatches on Type. A value other than "0" or "1" makes the submit button do nothing.
     */
    public void Judge(){
        if(Type.equals("0")){
            ZhifubaoJudge();
        }
        else if(Type.equals("1")){
            YinhangkaJudge();
        }

    }
    /**
     * Checks account, name and amount in that order. Only the first empty field gets a toast, and
     * nothing is sent until all pass.
     */
    public void ZhifubaoJudge(){
        if(!TextUtils.isEmpty(mEditTextZhifubaoZhanghao.getText().toString())){
            if(!TextUtils.isEmpty(mEditTextZhifubaoName.getText().toString())){
                if(!TextUtils.isEmpty(mEditTextZhifubaoMoney.getText().toString())){
                    // The amount is compared to the displayed balance as doubles. With balance
                    // "100.00", an amount of "150" gives 100 >= 150, which is false, so the toast
                    // shows. An amount of "abc" becomes NaN, and any comparison with NaN is false,
                    // so it is rejected too. Until GetMessage fills the balance, a non-numeric
                    // placeholder rejects every amount.
                    if(parseOrNaN(mTextViewYue.getText().toString())>=parseOrNaN(mEditTextZhifubaoMoney.getText().toString())){
                        accountNo=mEditTextZhifubaoZhanghao.getText().toString();
                        money=mEditTextZhifubaoMoney.getText().toString();
                        name=mEditTextZhifubaoName.getText().toString();
                        // The extra keys must match the ones Y_HuanJianTiXianInputPwdActivity
                        // reads. finish() removes this form, so back from the password screen does
                        // not return to it.
                        mIntent=new Intent(mContext,Y_HuanJianTiXianInputPwdActivity.class);
                        mIntent.putExtra("accountNo",accountNo);
                        mIntent.putExtra("money",money);
                        mIntent.putExtra("name",name);
                        mIntent.putExtra("yinHang",yinHang);
                        mIntent.putExtra("Type",Type);
                        startActivity(mIntent);
                        finish();
                    }
                    else{
                        Toast.makeText(mContext,"请输入提现的金额小于可提现余额",Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(mContext,"请输入提现金额",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                Toast.makeText(mContext,"请输入支付宝姓名",Toast.LENGTH_SHORT).show();
            }
        }
        else{
            Toast.makeText(mContext,"请输入支付宝账号",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same order of checks as the zhifubao path, plus the opening bank field, which is copied into
     * yinHang.
     */
    public void YinhangkaJudge(){
        if(!TextUtils.isEmpty(mEditTextYinhangkaZhanghao.getText().toString())){
            if(!TextUtils.isEmpty(mEditTextYinhangkaName.getText().toString())){
                if(!TextUtils.isEmpty(mEditTextYinhangkakaihuhang.getText().toString())){
                    if(!TextUtils.isEmpty(mEditTextYinhangkaMoney.getText().toString())){
                        // The same NaN rule applies: an unparseable amount or balance fails this
                        // test and shows the toast.
                        if(parseOrNaN(mTextViewYue.getText().toString())>=parseOrNaN(mEditTextYinhangkaMoney.getText().toString())){
                            accountNo=mEditTextYinhangkaZhanghao.getText().toString();
                            money=mEditTextYinhangkaMoney.getText().toString();
                            name=mEditTextYinhangkaName.getText().toString();
                            yinHang=mEditTextYinhangkakaihuhang.getText().toString();
                            mIntent=new Intent(mContext,Y_HuanJianTiXianInputPwdActivity.class);
                            mIntent.putExtra("accountNo",accountNo);
                            mIntent.putExtra("money",money);
                            mIntent.putExtra("name",name);
                            mIntent.putExtra("yinHang",yinHang);
                            mIntent.putExtra("Type",Type);
                            startActivity(mIntent);
                            finish();
                        }
                        else{
                            Toast.makeText(mContext,"请输入提现的金额小于可提现余额",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        Toast.makeText(mContext,"请输入提现金额",Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(mContext,"请输入银行卡开户行",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                Toast.makeText(mContext,"请输入您的姓名",Toast.LENGTH_SHORT).show();
            }
        }
        else{
            Toast.makeText(mContext,"请输入银行卡卡号",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns NaN instead of throwing, so bad text simply fails the >= balance check. Leading and
     * trailing spaces still parse, for example " 20 " gives 20.0.
     */
    private double parseOrNaN(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Posts the stored "userid" as userId. On "Y", the balance view shows availableAmount, or
     * "0.00" when that field is missing or empty, since optString gives "" then. Failed requests
     * leave the view as it was.
     */
    private void GetMessage() {
        RequestParams params = new RequestParams(HttpUrl_Y.MyAccount);
        params.addParameter("userId", SharedUtil.getString(this, "userid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object=new JSONObject(result);
                    if (object.getString("status").equals("Y")){
                          JSONObject jsonObject=object.getJSONObject("data");
                        if (!TextUtils.isEmpty(jsonObject.optString("availableAmount")))
                        {
                            mTextViewYue.setText(jsonObject.optString("availableAmount"));
                        }
                        else{
                            mTextViewYue.setText("0.00");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
