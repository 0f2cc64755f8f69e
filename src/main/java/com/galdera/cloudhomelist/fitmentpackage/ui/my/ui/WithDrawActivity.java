/*
 * Drives a withdrawal form. On start it fetches the user's available balance into mTextViewYue.
 * Two radio buttons switch between a Zhifubao form and a Yinhangka form, and the Type field
 * records which form is active. Tapping Tixian validates the active form: required fields must be
 * non-empty and the amount must not exceed the displayed balance. On success it passes the entered
 * details to TixianPwdActivity and closes this screen. A failed number parse during validation is
 * caught in the click handler and shown as a toast.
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.TixianPwdActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WithDrawActivity extends Activity {

    Context mContext;
    Intent mIntent;
    LinearLayout mLinearLayoutLeft;
    LinearLayout mLinearLayoutZhifubao;
    LinearLayout mLinearLayoutYinhangka;
    TextView mTextViewTixian;
    RadioButton mRadioButtonZhifubao;
    RadioButton mRadioButtonYinhangka;
    EditText mEditTextZhifubaoZhanghao;
    EditText mEditTextZhifubaoName;
    EditText mEditTextZhifubaoMoney;
    EditText mEditTextYinhangkaZhanghao;
    EditText mEditTextYinhangkaName;
    EditText mEditTextYinhangkakaihuhang;
    EditText mEditTextYinhangkaMoney;
    TextView mTextViewYue;

    /**
     * "0" selects the Zhifubao form and "1" the Yinhangka form. Because it starts at "0", Judge
     * checks the Zhifubao fields until the bank-card radio is tapped.
     */
    String Type = "0";

    /**
     * Holds the validated values that are copied into the outgoing intent. yinHang is filled only
     * on the bank-card path, so the Zhifubao path sends its initial value.
     */
    String accountNo = "";
    String money = "";
    String name = "";
    String yinHang = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_with_draw);
        mContext = this;
        init();
    }

    /**
     * FindView&Event
     */
    private void init() {
        FindViewById();
        // FindViewDate only starts the balance request. mTextViewYue is filled later, when the
        // asynchronous response arrives.
        FindViewDate();
        FindViewEvent();
    }

    /**
     * 绑定控件
     */
    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.WithDraw_Layout_Left);
        mLinearLayoutZhifubao = (LinearLayout) findViewById(R.id.WithDraw_Layout_Zhifubao);
        mLinearLayoutYinhangka = (LinearLayout) findViewById(R.id.WithDraw_Layout_Yinhangka);
        mTextViewTixian = (TextView) findViewById(R.id.WithDraw_TextView_Tixian);
        mRadioButtonZhifubao = (RadioButton) findViewById(R.id.WithDraw_RadioButton_Zhifubao);
        mRadioButtonYinhangka = (RadioButton) findViewById(R.id.WithDraw_RadioButton_Yinhangka);
        mEditTextZhifubaoZhanghao = (EditText) findViewById(R.id.WithDraw_EditView_Zhifubaozhanghao);
        mEditTextZhifubaoName = (EditText) findViewById(R.id.WithDraw_EditView_ZhifubaoName);
        mEditTextZhifubaoMoney = (EditText) findViewById(R.id.WithDraw_EditView_ZhifubaoMoney);
        mEditTextYinhangkaZhanghao = (EditText) findViewById(R.id.WithDraw_EditView_Yinhangkahao);
        mEditTextYinhangkaName = (EditText) findViewById(R.id.WithDraw_EditView_Yinhangname);
        mEditTextYinhangkakaihuhang = (EditText) findViewById(R.id.WithDraw_EditView_Yinhangkakaihuhang);
        mEditTextYinhangkaMoney = (EditText) findViewById(R.id.WithDraw_EditView_Yinhangkamoney);
        mTextViewYue = (TextView) findViewById(R.id.WithDraw_TextView_Yue);
    }

    /**
     * 获取数据
     */
    private void FindViewDate() {
        GetMessage();
    }

    /**
     * 设置监听
     */
    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextViewTixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Judge parses both the balance text and the typed amount with Double.parseDouble.
                // Non-numeric text in either one throws NumberFormatException, which this catch
                // turns into the invalid-amount toast.
                try {
                    Judge();
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "金额无效，请检查后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mRadioButtonZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two radio buttons are kept exclusive by hand: each click unchecks the other
                // button, swaps which form is visible and updates Type.
                mRadioButtonYinhangka.setChecked(false);
                mLinearLayoutYinhangka.setVisibility(View.GONE);
                mLinearLayoutZhifubao.setVisibility(View.VISIBLE);
                Type = "0";
            }
        });
        mRadioButtonYinhangka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRadioButtonZhifubao.setChecked(false);
                mLinearLayoutYinhangka.setVisibility(View.VISIBLE);
                mLinearLayoutZhifubao.setVisibility(View.GONE);
                Type = "1";
            }
        });
    }

    /**
     * Sends validation to the form that matches Type. A value other than "0" or "1" does nothing.
     */
    public void Judge() {
        if (Type.equals("0")) {
            ZhifubaoJudge();
        } else if (Type.equals("1")) {
            YinhangkaJudge();
        }
    }

    /**
     * Checks run in order (account, name, amount, then balance against amount), and the first
     * failure shows its own toast. For example, a balance of "100.00" with an amount of "150"
     * compares 100.0 >= 150.0, which is false, so the too-large toast appears. An amount equal to
     * the balance passes.
     */
    public void ZhifubaoJudge() {
        if (!TextUtils.isEmpty(mEditTextZhifubaoZhanghao.getText().toString())) {
            if (!TextUtils.isEmpty(mEditTextZhifubaoName.getText().toString())) {
                if (!TextUtils.isEmpty(mEditTextZhifubaoMoney.getText().toString())) {
                    if (Double.parseDouble(mTextViewYue.getText().toString()) >= Double.parseDouble(mEditTextZhifubaoMoney
                            .getText().toString())) {
                        accountNo = mEditTextZhifubaoZhanghao.getText().toString();
                        money = mEditTextZhifubaoMoney.getText().toString();
                        name = mEditTextZhifubaoName.getText().toString();
                        mIntent = new Intent(mContext, TixianPwdActivity.class);
                        mIntent.putExtra("accountNo", accountNo);
                        mIntent.putExtra("money", money);
                        mIntent.putExtra("name", name);
                        mIntent.putExtra("yinHang", yinHang);
                        mIntent.putExtra("Type", Type);
                        // The amount is forwarded as the typed string rather than the parsed
                        // double. finish removes this form, so pressing back from the password
                        // screen does not return here.
                        startActivity(mIntent);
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

    /**
     * Same sequence as ZhifubaoJudge with one extra required field, the opening bank, which is
     * checked before the amount. The parse-and-compare step can also throw NumberFormatException.
     */
    public void YinhangkaJudge() {
        if (!TextUtils.isEmpty(mEditTextYinhangkaZhanghao.getText().toString())) {
            if (!TextUtils.isEmpty(mEditTextYinhangkaName.getText().toString())) {
                if (!TextUtils.isEmpty(mEditTextYinhangkakaihuhang.getText().toString())) {
                    if (!TextUtils.isEmpty(mEditTextYinhangkaMoney.getText().toString())) {
                        if (Double.parseDouble(mTextViewYue.getText().toString()) >= Double.parseDouble(mEditTextYinhangkaMoney
                                .getText().toString())) {
                            accountNo = mEditTextYinhangkaZhanghao.getText().toString();
                            money = mEditTextYinhangkaMoney.getText().toString();
                            name = mEditTextYinhangkaName.getText().toString();
                            yinHang = mEditTextYinhangkakaihuhang.getText().toString();
                            mIntent = new Intent(mContext, TixianPwdActivity.class);
                            mIntent.putExtra("accountNo", accountNo);
                            mIntent.putExtra("money", money);
                            mIntent.putExtra("name", name);
                            mIntent.putExtra("yinHang", yinHang);
                            mIntent.putExtra("Type", Type);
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

    /**
     * Posts the stored user id to queryMyAccount. On status "Y" it shows availableAmount as the
     * balance, or "0.00" when that value is null or empty (TextUtils.isEmpty covers both).
     */
    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=queryMyAccount");
        params.addParameter("userId", SharedUtil.getString(mContext, "userid"));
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
                Log.e("666", "result:" + result);
                if (result != null) {
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    // Status "N" changes nothing, so the balance view keeps whatever text it
                    // already had.
                    if (json.getStatus().equals("Y")) {
                        if (!TextUtils.isEmpty(json.getData().getAvailableAmount())) {
                            mTextViewYue.setText(json.getData().getAvailableAmount());
                        } else {
                            mTextViewYue.setText("0.00");
                        }
                    } else if (json.getStatus().equals("N")) {
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request is only logged. The balance view keeps its layout text, and
                // that text is what Judge later parses as the balance.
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
