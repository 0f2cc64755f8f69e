/*
 * Shows the user's withdrawable balance fetched from the server and collects payout details in one
 * of two forms, Zhifubao or Yinhangka, chosen with two radio buttons. onCreate binds the views,
 * starts the balance request and wires the click listeners. The radio listeners set the shared
 * Type field, which Judge later reads to pick the form to validate. A valid form copies its inputs
 * into the accountNo, money, name and yinHang fields, sends them with Type as extras to
 * TiXianActivity, and closes this screen. The balance shown in mTextViewYue is also the upper
 * bound that the entered amount is checked against.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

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

public class KeTiXianActivity extends Activity {
    Context mContext;
    Intent mIntent;
    LinearLayout mLinearLayoutLeft, mLinearLayoutZhifubao, mLinearLayoutYinhangka;
    TextView mTextViewTixian, mTextViewYue;
    RadioButton mRadioButtonZhifubao, mRadioButtonYinhangka;
    EditText mEditTextZhifubaoZhanghao, mEditTextZhifubaoName, mEditTextZhifubaoMoney;
    EditText mEditTextYinhangkaZhanghao, mEditTextYinhangkaName, mEditTextYinhangkakaihuhang, mEditTextYinhangkaMoney;
    /**
     * Hold the values sent to TiXianActivity. yinHang is assigned only on the Yinhangka path, so
     * the Zhifubao path sends whatever it holds, which starts empty.
     */
    String accountNo="",money="",name="",yinHang="";
    /**
     * Starts at "0", so the Zhifubao form is the one validated until the other radio button is
     * clicked.
     */
    String Type="0";//0支付宝，1银行卡
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_money);
        mContext = this;
        init();
    }

    /**
     * Views must be bound first, because both the balance callback and the listeners dereference
     * the view fields.
     */
    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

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
        mTextViewYue= (TextView) findViewById(R.id.Money_TextView_Yue);
    }

    /**
     * Only starts the balance request; mTextViewYue is filled later, in its callback.
     */
    private void FindViewDate() {
        GetMessage();

    }

    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Parsing the balance or the amount throws NumberFormatException for non-numeric text such
        // as "12a". It is caught here and reported with a toast instead of crashing the screen.
        mTextViewTixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Judge();
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "金额无效，请检查后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Each radio click unchecks the other button by hand so only one shows as selected. It
        // then shows the matching form, hides the other and records the choice in Type.
        mRadioButtonZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRadioButtonYinhangka.setChecked(false);
                mLinearLayoutYinhangka.setVisibility(View.GONE);
                mLinearLayoutZhifubao.setVisibility(View.VISIBLE);
                Type="0";
            }
        });
        mRadioButtonYinhangka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRadioButtonZhifubao.setChecked(false);
                mLinearLayoutYinhangka.setVisibility(View.VISIBLE);
                mLinearLayoutZhifubao.setVisibility(View.GONE);
                Type="1";
            }
        });
    }
    /**
     * Any Type other than "0" or "1" does nothing; only the two radio listeners write Type, and
     * they write only those values.
     */
    public void Judge(){
        if(Type.equals("0")){
            ZhifubaoJudge();
        }else if(Type.equals("1")){
            YinhangkaJudge();
        }
    }
    /**
     * Checks account, name and amount in that order and stops at the first empty one with a toast.
     * TextUtils.isEmpty treats only null or zero-length text as empty, so a field of spaces
     * passes.
     */
    public void ZhifubaoJudge(){
        if(!TextUtils.isEmpty(mEditTextZhifubaoZhanghao.getText().toString())){
            if(!TextUtils.isEmpty(mEditTextZhifubaoName.getText().toString())){
                if(!TextUtils.isEmpty(mEditTextZhifubaoMoney.getText().toString())){
                    // The amount may equal the balance. With a balance of "100.00", an amount of
                    // "100" passes (100.0 >= 100.0), while "100.01" shows the over-balance toast.
                    if(Double.parseDouble(mTextViewYue.getText().toString())>=Double.parseDouble(mEditTextZhifubaoMoney.getText().toString())){
                        accountNo=mEditTextZhifubaoZhanghao.getText().toString();
                        money=mEditTextZhifubaoMoney.getText().toString();
                        name=mEditTextZhifubaoName.getText().toString();
                        mIntent=new Intent(mContext,TiXianActivity.class);
                        mIntent.putExtra("accountNo",accountNo);
                        mIntent.putExtra("money",money);
                        mIntent.putExtra("name",name);
                        mIntent.putExtra("yinHang",yinHang);
                        mIntent.putExtra("Type",Type);
                        // Calling finish() after startActivity drops this screen from the back
                        // stack, so backing out of TiXianActivity skips this form.
                        startActivity(mIntent);
                        finish();
                    }else{
                        Toast.makeText(mContext,"请输入提现的金额小于可提现余额",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(mContext,"请输入提现金额",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(mContext,"请输入支付宝姓名",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(mContext,"请输入支付宝账号",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as ZhifubaoJudge with one extra required field, the opening bank, checked between
     * name and amount; it fills yinHang before the extras are built.
     */
    public void YinhangkaJudge(){
        if(!TextUtils.isEmpty(mEditTextYinhangkaZhanghao.getText().toString())){
            if(!TextUtils.isEmpty(mEditTextYinhangkaName.getText().toString())){
                if(!TextUtils.isEmpty(mEditTextYinhangkakaihuhang.getText().toString())){
                    if(!TextUtils.isEmpty(mEditTextYinhangkaMoney.getText().toString())){
                        if(Double.parseDouble(mTextViewYue.getText().toString())>=Double.parseDouble(mEditTextYinhangkaMoney.getText().toString())){
                            accountNo=mEditTextYinhangkaZhanghao.getText().toString();
                            money=mEditTextYinhangkaMoney.getText().toString();
                            name=mEditTextYinhangkaName.getText().toString();
                            yinHang=mEditTextYinhangkakaihuhang.getText().toString();
                            mIntent=new Intent(mContext,TiXianActivity.class);
                            mIntent.putExtra("accountNo",accountNo);
                            mIntent.putExtra("money",money);
                            mIntent.putExtra("name",name);
                            mIntent.putExtra("yinHang",yinHang);
                            mIntent.putExtra("Type",Type);
                            startActivity(mIntent);
                            finish();
                        }else{
                            Toast.makeText(mContext,"请输入提现的金额小于可提现余额",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(mContext,"请输入提现金额",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(mContext,"请输入银行卡开户行",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(mContext,"请输入您的姓名",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(mContext,"请输入银行卡卡号",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Posts the stored "userid" to the queryMyAccount method and writes the result into
     * mTextViewYue. Until the callback runs, the view keeps whatever text it already has, and that
     * text is what the amount check compares against.
     */
    private void GetMessage(){
        String url = "http://203.0.113.10/yunjiahui-server/jianli.kl?method=queryMyAccount";
        RequestParams params = new RequestParams(url);
        params.addParameter("userId", SharedUtil.getString(this, "userid"));
        x.http().post(params, new Callback.ProgressCallback<String>() {

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(String result) {
                // Logs the raw response body under tag "666" before parsing.
                Log.e("666","result:"+result);
                if (result != null) {
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    // Status "Y" shows availableAmount as returned, or "0.00" when it is empty.
                    // "N" shows a failure toast, and any other status leaves the balance
                    // unchanged.
                    if(json.getStatus().equals("Y")){
                        if(!TextUtils.isEmpty(json.getData().getAvailableAmount())){
                            mTextViewYue.setText(json.getData().getAvailableAmount());
                        }else{
                            mTextViewYue.setText("0.00");
                        }
                    }else if(json.getStatus().equals("N")){
                        Toast.makeText(mContext,"获取余额失败",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","失败");
                // Network or server failures leave the balance text as it was and only show a
                // toast.
                Toast.makeText(mContext,"获取余额失败",Toast.LENGTH_SHORT).show();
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
