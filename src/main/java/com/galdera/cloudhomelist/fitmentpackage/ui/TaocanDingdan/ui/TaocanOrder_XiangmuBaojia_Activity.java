/*
 * Collects a quote for a package order: a total amount and four payment percentages, shows each
 * percentage's share of the total as the user types, and posts everything to the server. onCreate
 * runs init, which binds the views, reads the serialized ResultMessage from the launching Intent
 * and attaches the listeners; the listeners must come after binding because they use the view
 * fields. The text watchers keep the amount TextViews in step with the inputs, Judge checks the
 * inputs when the quote button is tapped, ShowDialog asks for confirmation, and SubmitMessage
 * sends the request and, on a "Y" status, opens the order details screen with the same values and
 * closes this one.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.math.BigDecimal;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 套餐订单 项目报价页面
 */
public class TaocanOrder_XiangmuBaojia_Activity extends Activity {
    Context mContext;
    LinearLayout mLinearLayoutLeft, mLinearLayoutQuedingBaojia;
    /**
     * mTextViewZongji and mTextViewAllMoney echo the total; the other four show each percentage's
     * computed amount, either as a plain number such as "308.63" or, after a reset, as "￥0.00".
     * SubmitMessage sends this displayed text as it stands.
     */
    TextView mTextViewZongji, mTextViewAllMoney, mTextViewYiqiMoney,
            mTextViewErqiMoney, mTextViewSanqiMoney, mTextViewSiqiMoney;
    /**
     * mEditTextAllMoney holds the total amount; the other four hold whole-number percentages that
     * Judge requires to add up to exactly 100.
     */
    EditText mEditTextAllMoney, mEditTextYiqiMoney, mEditTextErqiMoney,
            mEditTextSanqiMoney, mEditTextSiqiMoney;
    /**
     * Holds the confirmation dialog from the latest ShowDialog call; both the "否" button and a
     * successful submit cancel it through this field.
     */
    AlertDialog builder;
    Intent mIntent;
    /**
     * This default instance is replaced in FindViewDate by the "message" extra; its ddid
     * identifies the order in the request, and the object is passed on to the details screen.
     */
    ResultMessage message = new ResultMessage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view by id from it.
        setContentView(R.layout.y_activity_taocan_order__xiangmu_baojia_);
        mContext = this;
        init();
    }

    /**
     * The order matters: FindViewEvent and the watchers it installs read the fields that
     * FindViewById assigns.
     */
    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.TaocanOrder_XiangmuBaojia_Layout_Left);
        mLinearLayoutQuedingBaojia = (LinearLayout) findViewById(R.id.TaocanOrder_XiangmuBaojia_Layout_Baojia);
        mTextViewZongji = (TextView) findViewById(R.id.TaocanOrder_XiangmuBaojia_TextView_ZongjiMoney);
        mEditTextAllMoney = (EditText) findViewById(R.id.TaocanOrder_XiangmuBaojia_EditText_AllMoney);
        mEditTextYiqiMoney = (EditText) findViewById(R.id.TaocanOrder_XiangmuBaojia_EditText_YiqiMoney);
        mEditTextErqiMoney = (EditText) findViewById(R.id.TaocanOrder_XiangmuBaojia_EditText_ErqiMoney);
        mEditTextSanqiMoney = (EditText) findViewById(R.id.TaocanOrder_XiangmuBaojia_EditText_SanqiMoney);
        mEditTextSiqiMoney = (EditText) findViewById(R.id.TaocanOrder_XiangmuBaojia_EditText_SiqiMoney);
        mTextViewAllMoney = (TextView) findViewById(R.id.TaocanOrder_XiangmuBaojia_TextView_AllMoney);
        mTextViewYiqiMoney = (TextView) findViewById(R.id.TaocanOrder_XiangmuBaojia_TextView_YiqiMoney);
        mTextViewErqiMoney = (TextView) findViewById(R.id.TaocanOrder_XiangmuBaojia_TextView_ErqiMoney);
        mTextViewSanqiMoney = (TextView) findViewById(R.id.TaocanOrder_XiangmuBaojia_TextView_SanqiMoney);
        mTextViewSiqiMoney = (TextView) findViewById(R.id.TaocanOrder_XiangmuBaojia_TextView_SiqiMoney);
    }

    private void FindViewDate() {
        // getSerializableExtra returns null when the launching Intent has no "message" extra.
        message = (ResultMessage) getIntent().getSerializableExtra("message");
    }

    /**
     * The left layout closes the screen without saving; the quote layout starts validation through
     * Judge, and Wenben attaches the live calculation watchers.
     */
    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLinearLayoutQuedingBaojia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Judge();
            }
        });
        Wenben();
    }

    /**
     * 提交报价
     */
    private void SubmitMessage() {
        // Every value travels as a query string parameter on a POST; each percentage is sent with
        // its displayed amount, both read straight from the views at call time.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=insertZxddBj");
        params.addQueryStringParameter("ddid", message.getDdid());
        params.addQueryStringParameter("zongjine", mEditTextAllMoney.getText().toString());
        params.addQueryStringParameter("yqbf", mEditTextYiqiMoney.getText().toString());
        params.addQueryStringParameter("yqje", mTextViewYiqiMoney.getText().toString());
        params.addQueryStringParameter("eqbf", mEditTextErqiMoney.getText().toString());
        params.addQueryStringParameter("eqje", mTextViewErqiMoney.getText().toString());
        params.addQueryStringParameter("sqbf", mEditTextSanqiMoney.getText().toString());
        params.addQueryStringParameter("sqje", mTextViewSanqiMoney.getText().toString());
        params.addQueryStringParameter("siqbf", mEditTextSiqiMoney.getText().toString());
        params.addQueryStringParameter("siqje", mTextViewSiqiMoney.getText().toString());
        Log.d("Tag", "DDid" + message.getDdid());
        // The callback runs on the main thread, so it can touch views, show toasts and start the
        // next activity directly.
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // Only the status field decides the outcome: "Y" counts as success and "N" as
                // failure, and any other status leaves the screen unchanged with no message.
                if (result != null) {
                    DataListMessage json = null;
                    json = JsonParser.getParseBean(result, DataListMessage.class);
                    if (json.getStatus().equals("Y")) {
                        // The dialog is dismissed before leaving, so it is not left attached to
                        // the finishing activity.
                        builder.cancel();
                        // The details screen receives the same order object and the same nine
                        // values that were just sent, so it can show the quote without fetching it
                        // again.
                        mIntent = new Intent(mContext, TaocanOrder_Zhuangxiutaocan_OrderDetials_Activity.class);
                        mIntent.putExtra("message", message);
                        mIntent.putExtra("yqbf", mEditTextYiqiMoney.getText().toString());
                        mIntent.putExtra("yqje", mTextViewYiqiMoney.getText().toString());
                        mIntent.putExtra("eqbf", mEditTextErqiMoney.getText().toString());
                        mIntent.putExtra("eqje", mTextViewErqiMoney.getText().toString());
                        mIntent.putExtra("sqbf", mEditTextSanqiMoney.getText().toString());
                        mIntent.putExtra("sqje", mTextViewSanqiMoney.getText().toString());
                        mIntent.putExtra("siqbf", mEditTextSiqiMoney.getText().toString());
                        mIntent.putExtra("siqje", mTextViewSiqiMoney.getText().toString());
                        mIntent.putExtra("zongjine", mEditTextAllMoney.getText().toString());
                        // The constant 3 is passed unchanged under the "TaoCanOrder" key for the
                        // details screen to read.
                        mIntent.putExtra("TaoCanOrder", 3);
                        startActivity(mIntent);
                        // Finishing here removes the quote screen from the back stack, so Back
                        // from the details screen does not return to the filled-in form.
                        finish();
                    } else if (json.getStatus().equals("N")) {
                        // On "N" only a toast is shown; the dialog stays open, so the user can tap
                        // "是" again to resend.
                        Toast.makeText(mContext, "报价提交失败", Toast.LENGTH_SHORT).show();
                        if (json.getData() == null) {

                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                Toast.makeText(mContext, "报价提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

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

    /**
     * 监听文本输入框变化
     */
    public void Wenben() {
        mEditTextAllMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new total recomputes all four amounts, because the percentage watchers only
                // recompute their own amount when their own field changes.
                if (!TextUtils.isEmpty(mEditTextAllMoney.getText().toString())) {
                    mTextViewZongji.setText("金额￥" + s.toString());
                    mTextViewAllMoney.setText("￥" + s.toString());
                    if (!TextUtils.isEmpty(mEditTextYiqiMoney.getText().toString())) {
                        // Amount = total × percentage × 0.01. For example, 1234.5 with 25 gives
                        // 308.625, which the next two lines round half-up to 308.63 and display as
                        // "308.63".
                        String v = String.valueOf(1.0f * (Double.parseDouble(mEditTextAllMoney.getText().toString())) * (Double.parseDouble(mEditTextYiqiMoney.getText().toString()) * 0.01));
                        // The value is rounded through a BigDecimal built from the double, so a
                        // result such as 3000.0 stays 3000.0 and is shown as "3000.0", not
                        // "3000.00".
                        BigDecimal b1 = new BigDecimal(Double.parseDouble(v));
                        double f1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        mTextViewYiqiMoney.setText(f1 + "");
                    }
                    if (!TextUtils.isEmpty(mEditTextErqiMoney.getText().toString())) {
                        String v = String.valueOf(1.0f * Double.parseDouble(mEditTextAllMoney.getText().toString()) * (Integer.parseInt(mEditTextErqiMoney.getText().toString()) * 0.01));
                        BigDecimal b1 = new BigDecimal(Double.parseDouble(v));
                        double f1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        mTextViewErqiMoney.setText(f1 + "");
                    }
                    if (!TextUtils.isEmpty(mEditTextSanqiMoney.getText().toString())) {
                        String v = String.valueOf(1.0f * Double.parseDouble(mEditTextAllMoney.getText().toString()) * (Integer.parseInt(mEditTextSanqiMoney.getText().toString()) * 0.01));
                        BigDecimal b1 = new BigDecimal(Double.parseDouble(v));
                        double f1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        mTextViewSanqiMoney.setText(f1 + "");
                    }
                    if (!TextUtils.isEmpty(mEditTextSiqiMoney.getText().toString())) {
                        String v = String.valueOf(1.0f * Double.parseDouble(mEditTextAllMoney.getText().toString()) * (Integer.parseInt(mEditTextSiqiMoney.getText().toString()) * 0.01));
                        BigDecimal b1 = new BigDecimal(Double.parseDouble(v));
                        double f1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        mTextViewSiqiMoney.setText(f1 + "");
                    }
                } else {
                    // With the total cleared, every display falls back to "0.00" with the currency
                    // sign, while the percentage inputs keep their text.
                    mTextViewZongji.setText("金额￥" + "0.00");
                    s.clear();
                    mTextViewAllMoney.setText("￥" + "0.00");
                    mTextViewYiqiMoney.setText("￥" + "0.00");
                    mTextViewErqiMoney.setText("￥" + "0.00");
                    mTextViewSanqiMoney.setText("￥" + "0.00");
                    mTextViewSiqiMoney.setText("￥" + "0.00");
                }
            }
        });
        // Each percentage watcher follows the same three-way rule: with no total it refuses input,
        // an empty field resets its amount, and a value of 100 or more is rejected.
        mEditTextYiqiMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a total there is nothing to multiply, so any text typed into the
                // percentage field is cleared again at once.
                if (!TextUtils.isEmpty(mEditTextAllMoney.getText().toString())) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        // This makes each single percentage at most 99; together with the sum
                        // check in Judge, every one of the four stages must carry part of the
                        // total.
                        if (Integer.parseInt(s.toString()) < 100) {
                            // This uses the same formula and rounding as the total watcher, but
                            // reads only this field's own percentage.
                            String v = String.valueOf(1.0f * (Double.parseDouble(mEditTextAllMoney.getText().toString())) * (Double.parseDouble(mEditTextYiqiMoney.getText().toString()) * 0.01));
                            double f1 = new BigDecimal(Double.parseDouble(v)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            mTextViewYiqiMoney.setText(f1 + "");

                        } else {

                            Toast.makeText(mContext, "请输入付款比例小于100%", Toast.LENGTH_SHORT).show();
                            // Clearing the Editable fires this watcher again with empty text,
                            // which takes the empty branch and sets the amount to "￥0.00" once
                            // more.
                            s.clear();
                            mTextViewYiqiMoney.setText("￥" + "0.00");

                        }

                    } else {
                        mTextViewYiqiMoney.setText("￥" + "0.00");
                    }
                } else {
                    Toast.makeText(mContext, "请输入总金额", Toast.LENGTH_SHORT).show();
                    s.clear();
                }
            }
        });
        // Same rule as the mEditTextYiqiMoney watcher, applied to the mEditTextErqiMoney input and
        // its amount TextView.
        mEditTextErqiMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mEditTextAllMoney.getText().toString())) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (Integer.parseInt(s.toString()) < 100) {
                            // The percentage is read with Integer.parseInt here, so this field's
                            // amount is computed from whole-number text.
                            String v = String.valueOf(1.0f * Double.parseDouble(mEditTextAllMoney.getText().toString()) * (Integer.parseInt(mEditTextErqiMoney.getText().toString()) * 0.01));
                            double f1 = new BigDecimal(Double.parseDouble(v)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            mTextViewErqiMoney.setText(f1 + "");

                        } else {
                            Toast.makeText(mContext, "请输入付款比例小于100%", Toast.LENGTH_SHORT).show();
                            s.clear();
                            mTextViewErqiMoney.setText("￥" + "0.00");
                        }

                    } else {
                        mTextViewErqiMoney.setText("￥" + "0.00");
                    }
                } else {
                    Toast.makeText(mContext, "请输入总金额", Toast.LENGTH_SHORT).show();
                    s.clear();

                }
            }
        });
        // Same rule as the mEditTextYiqiMoney watcher, applied to the mEditTextSanqiMoney input
        // and its amount TextView.
        mEditTextSanqiMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mEditTextAllMoney.getText().toString())) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (Integer.parseInt(s.toString()) < 100) {
                            String v = String.valueOf(1.0f * Double.parseDouble(mEditTextAllMoney.getText().toString()) * (Integer.parseInt(mEditTextSanqiMoney.getText().toString()) * 0.01));
                            double f1 = new BigDecimal(Double.parseDouble(v)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            mTextViewSanqiMoney.setText(f1 + "");

                        } else {

                            Toast.makeText(mContext, "请输入付款比例小于100%", Toast.LENGTH_SHORT).show();
                            s.clear();
                            mTextViewSanqiMoney.setText("￥" + "0.00");
                        }

                    } else {
                        mTextViewSanqiMoney.setText("￥" + "0.00");
                    }

                } else {
                    Toast.makeText(mContext, "请输入总金额", Toast.LENGTH_SHORT).show();
                    s.clear();
                }
            }
        });
        // Same rule as the mEditTextYiqiMoney watcher, applied to the mEditTextSiqiMoney input and
        // its amount TextView.
        mEditTextSiqiMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mEditTextAllMoney.getText().toString())) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (Integer.parseInt(s.toString()) < 100) {
                            String v = String.valueOf(1.0f * Double.parseDouble(mEditTextAllMoney.getText().toString()) * (Integer.parseInt(mEditTextSiqiMoney.getText().toString()) * 0.01));
                            double f1 = new BigDecimal(Double.parseDouble(v)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            mTextViewSiqiMoney.setText(f1 + "");
                        } else {

                            Toast.makeText(mContext, "请输入付款比例小于100%", Toast.LENGTH_SHORT).show();

                            s.clear();
                            mTextViewSiqiMoney.setText("￥" + "0.00");

                        }

                    } else {
                        mTextViewSiqiMoney.setText("￥" + "0.00");
                    }
                } else {
                    Toast.makeText(mContext, "请输入总金额", Toast.LENGTH_SHORT).show();
                    s.clear();
                }
            }
        });
    }

    /**
     * 判断是否输入正确
     */
    public void Judge() {
        // The fields are checked in screen order and only the first empty one is reported, so the
        // user fixes them one at a time.
        if (!TextUtils.isEmpty(mEditTextAllMoney.getText().toString())) {
            if (!TextUtils.isEmpty(mEditTextYiqiMoney.getText().toString())) {
                if (!TextUtils.isEmpty(mEditTextErqiMoney.getText().toString())) {
                    if (!TextUtils.isEmpty(mEditTextSanqiMoney.getText().toString())) {
                        if (!TextUtils.isEmpty(mEditTextSiqiMoney.getText().toString())) {
                            // The four percentages must add up to exactly 100, for example 30 + 30
                            // + 30 + 10; a sum of 99 or 101 gives the toast instead of the dialog.
                            if (Integer.parseInt(mEditTextYiqiMoney.getText().toString()) +
                                    Integer.parseInt(mEditTextErqiMoney.getText().toString()) +
                                    Integer.parseInt(mEditTextSanqiMoney.getText().toString()) +
                                    Integer.parseInt(mEditTextSiqiMoney.getText().toString()) == 100) {
                                // Submission happens only after the user confirms in the dialog,
                                // never straight from the quote button.
                                ShowDialog();//弹出框
                            } else {
                                Toast.makeText(mContext, "请输入付款比例总和为100%", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "请输入四期付款百分比", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "请输入三期付款百分比", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请输入二期付款百分比", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "请输入一期付款百分比", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "请输入总金额", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 弹出框的编辑
     */
    public void ShowDialog() {
        // A new dialog is built on every call and stored in builder, replacing the reference to
        // any earlier one.
        builder = new AlertDialog.Builder(mContext).create();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.y_yezhuxuqiu_dialog, null);
        TextView mTextViewQuxiao = (TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Quxiao);
        TextView mTextViewQueding = (TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding);
        TextView mTextViewContent = (TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content1);
        TextView mTextViewContent2 = (TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content2);
        TextView mTextViewContent3 = (TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content3);
        ImageView mImageView = (ImageView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_img_top);
        // The shared dialog layout is reused: the top image and the first content line are hidden,
        // and the second and third lines are shown with their text from the layout.
        builder.setView(inflate);
        mImageView.setVisibility(View.GONE);
        mTextViewContent.setVisibility(View.GONE);
        mTextViewContent2.setVisibility(View.VISIBLE);
        mTextViewContent3.setVisibility(View.VISIBLE);
        mTextViewQuxiao.setText("否");
        mTextViewQueding.setText("是");
        mTextViewQuxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog; the entered values stay in place for editing.
                builder.cancel();
            }
        });
        // "是" calls SubmitMessage; the dialog stays open until the server replies with a "Y"
        // status.
        mTextViewQueding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //向服务器提交报价
                SubmitMessage();

            }
        });
        // The dialog is shown only after its buttons are wired, so taps always reach these
        // listeners.
        builder.show();
    }

}
