/*
 * Collects a bank card withdrawal and hands it to TiXianNextAy. onCreateView binds the views,
 * starts a query for the available balance into yue, and installs two listeners. One opens
 * MyBankAy in choose mode, and its result fills in the bank name and card number. The other
 * validates the form in a fixed order: all fields filled, balance loaded, amount numeric, amount
 * not above the balance. Only after every check passes does it store the bank branch text in
 * SharedUtil and start the next screen with the card, name and amount as extras.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.MyBankAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.TiXianNextAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.MyZhangHuModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * function: 银行卡提现：选择已绑定的银行卡，填写开户行和金额
 */
public class YinHangCardFg extends BaseFragment {
    /**
     * Request code for the bank chooser; onActivityResult checks the result code against the same
     * value, not the request code.
     */
    private static final int CHOOSE_BANK = 15;
    private Context mContext;
    private TextView tv_bank_name, tv_bank_card_num;
    private EditText et_yinhang, et_tixian_jine;
    private Button btn_tixian;
    /**
     * Available balance from the last successful query; it has meaning only while yueLoaded is
     * true.
     */
    private double yue;
    /**
     * Set only by a status Y balance response, so a pending or failed query blocks submission.
     */
    private boolean yueLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_yinhang_card_tixian, container, false);
        mContext = getActivity();
        initView(view);
        initData();
        // initData has only started the request when the listeners are installed, so the button
        // can be pressed before the balance arrives; yueLoaded covers that case.
        initEvent(view);
        return view;
    }

    private void initView(View view) {
        tv_bank_name = (TextView) view.findViewById(R.id.tv_bank_name);
        tv_bank_card_num = (TextView) view.findViewById(R.id.tv_bank_card_num);
        et_yinhang = (EditText) view.findViewById(R.id.et_yinhang);
        et_tixian_jine = (EditText) view.findViewById(R.id.et_tixian_jine);
        btn_tixian = (Button) view.findViewById(R.id.btn_tixian);
    }

    /**
     * 可提现余额
     */
    private void initData() {
        RequestParams parms = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=queryMyAccount");
        parms.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(parms, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        if ("Y".equals(new JSONObject(result).getString("status"))) {
                            // On status Y, Gson parses the body again and takes the available
                            // amount from its data.
                            yue = new Gson().fromJson(result, MyZhangHuModel.class).getData().getAvailableAmount();
                            yueLoaded = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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

    private void initEvent(View view) {
        view.findViewById(R.id.rl_choose_bank_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择模式：点击银行卡后以resultCode 15返回bankName、bankNum
                Intent intent = new Intent(getActivity(), MyBankAy.class);
                intent.putExtra("chooseBank", "2");
                // Starting it from the fragment routes the result back to this fragment's
                // onActivityResult.
                startActivityForResult(intent, CHOOSE_BANK);
            }
        });
        btn_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the three fields must be non-empty; an empty card number means no card
                // has been chosen yet.
                if (TextUtils.isEmpty(tv_bank_card_num.getText()) || TextUtils.isEmpty(et_yinhang.getText())
                        || TextUtils.isEmpty(et_tixian_jine.getText())) {
                    Toast.makeText(mContext, "请填写完!", Toast.LENGTH_SHORT).show();
                } else if (!yueLoaded) {
                    Toast.makeText(mContext, "余额获取失败，请稍后重试!", Toast.LENGTH_SHORT).show();
                    // The balance query is retried so a later tap can pass; this tap stops here.
                    initData();
                } else if (Double.isNaN(parseAmount(et_tixian_jine.getText().toString()))) {
                    Toast.makeText(mContext, "请输入正确的金额!", Toast.LENGTH_SHORT).show();
                } else if (yue < parseAmount(et_tixian_jine.getText().toString())) {
                    Toast.makeText(mContext, "余额不足!", Toast.LENGTH_SHORT).show();
                } else {
                    // The bank branch goes through SharedUtil under yinHang rather than as an
                    // intent extra.
                    SharedUtil.putString(mContext, "yinHang", et_yinhang.getText().toString());
                    Intent intent = new Intent(getActivity(), TiXianNextAy.class);
                    intent.putExtra("tixianType", "1");
                    intent.putExtra("accountNo", tv_bank_card_num.getText().toString());
                    intent.putExtra("name", tv_bank_name.getText().toString());
                    // The amount is passed as the typed text, for example "50.5", not as the
                    // parsed double.
                    intent.putExtra("money", et_tixian_jine.getText().toString());
                    startActivity(intent);
                }
            }
        });
    }

    private double parseAmount(String text) {
        try {
            // parseDouble ignores surrounding spaces and accepts forms like "1e3" (1000.0). The
            // text "NaN" also yields NaN and is refused like bad input, while "Infinity" fails the
            // balance check.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 15 with data updates the fields; returning from the chooser any other
        // way keeps the card shown before.
        if (resultCode == 15 && data != null) {
            tv_bank_name.setText(data.getStringExtra("bankName"));
            tv_bank_card_num.setText(data.getStringExtra("bankNum"));
        }
    }
}
