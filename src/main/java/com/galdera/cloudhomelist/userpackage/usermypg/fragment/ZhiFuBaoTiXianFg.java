/*
 * Withdrawal form fragment: on creation it inflates its layout, binds three input fields and a
 * button, posts a request for the user's account and caches the returned balance, then wires the
 * button. The click handler checks the account number, name and amount text against that cached
 * balance and, only when every check passes, hands the entered values to TiXianNextAy as string
 * extras. The balance request and the click are independent, so a click can run before any balance
 * has arrived.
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.TiXianNextAy;
import com.galdera.cloudhomelist.userpackage.usermypg.model.MyZhangHuModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * function: 提现界面
 */
public class ZhiFuBaoTiXianFg extends BaseFragment {
    private Context mContext;
    private EditText et_zhifubao_number,et_name,et_tixian_jine;
    private Button btn_tixian;
    /**
     * Cached balance from the account request; it stays 0.0 until a response with status Y is
     * parsed, so until then any positive amount fails the balance check.
     */
    private double yue;

    /**
     * Order matters: initView must bind the widgets before initEvent attaches a listener to
     * btn_tixian, and mContext must be set before initData reads the stored userId.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_zhifubao_tixian, container, false);
        mContext = getActivity();
        initView(view);
        initData();
        initEvent();
        return view;
    }

    private void initView(View view) {
        btn_tixian = (Button) view.findViewById(R.id.btn_tixian);
        et_zhifubao_number = (EditText) view.findViewById(R.id.et_zhifubao_number);
        et_name = (EditText) view.findViewById(R.id.et_name);
        et_tixian_jine = (EditText) view.findViewById(R.id.et_tixian_jine);
    }

    /**
     * Asynchronous: the callback runs later and only writes yue. A network error shows a toast,
     * while a non-Y status or text that fails to parse as a JSONObject leaves yue unchanged
     * without telling the user.
     */
    private void initData() {
        RequestParams parms = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=queryMyAccount");
        parms.addQueryStringParameter("userId",SharedUtil.getString(mContext,"userId"));
        x.http().post(parms, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if(result!= null){
                    try {
                        JSONObject object = new JSONObject(result);
                        String state = object.getString("status");
                        // The raw string is parsed twice: first with JSONObject just to read
                        // status, then with Gson into MyZhangHuModel to reach the balance.
                        if ("Y".equals(state)){
                            Gson gson = new Gson();
                            MyZhangHuModel myZhangHu = gson.fromJson(result,MyZhangHuModel.class);
                            yue = myZhangHu.getData().getBalance();
                        }
                    } catch (JSONException e) {e.printStackTrace();}
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "获取余额失败,请检查网络!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void initEvent() {
        btn_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure: an empty field, an amount
                // that does not parse, then an amount above the balance; for example, amount 50
                // with yue 30.0 reaches the third branch.
                if (TextUtils.isEmpty(et_zhifubao_number.getText()) || TextUtils.isEmpty(et_name.getText()) || TextUtils.isEmpty(et_tixian_jine.getText())) {
                    Toast.makeText(mContext, "请填写完!", Toast.LENGTH_SHORT).show();
                }else if (!isJineValid(et_tixian_jine.getText().toString())){
                    Toast.makeText(mContext, "请输入正确的金额!", Toast.LENGTH_SHORT).show();
                }else if (yue < Float.parseFloat(et_tixian_jine.getText().toString())){
                    Toast.makeText(mContext, "余额不足!", Toast.LENGTH_SHORT).show();
                } else {
                    SharedUtil.clearData(mContext,"yinHang");
                    Intent intent = new Intent(getActivity(), TiXianNextAy.class);
                    // This form always sends tixianType 0, and the amount travels as the text the
                    // user typed, not as a parsed number.
                    intent.putExtra("tixianType", "0");
                    intent.putExtra("accountNo", et_zhifubao_number.getText().toString());
                    intent.putExtra("name", et_name.getText().toString());
                    intent.putExtra("money", et_tixian_jine.getText().toString());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Accepts any text Float.parseFloat accepts, such as 12.5 or 1e3, and rejects text it throws
     * on, such as 12,5; it checks only that the text parses, not its sign or number of decimal
     * places.
     */
    private boolean isJineValid(String s) {
        try {
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
