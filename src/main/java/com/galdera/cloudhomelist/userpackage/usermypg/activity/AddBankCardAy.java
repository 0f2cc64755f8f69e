/*
 * Collects three text fields for a new bank card, checks that none is empty, and posts them
 * together with the stored user id. Clicks reach onClick through the @Event annotation rather than
 * setOnClickListener calls. On a "Y" status the screen closes; on any other status it shows the
 * server's message. Network failures and replies that fail to parse produce no message.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 新增银行卡
 */
@ContentView(R.layout.lc_ac_add_bank_card)
public class AddBankCardAy extends BaseActivity {

    @ViewInject(R.id.et_account_name)
    private EditText et_account_name;   // 持卡人
    @ViewInject(R.id.et_account_no)
    private EditText et_account_no;     // 卡号
    @ViewInject(R.id.et_yinhang)
    private EditText et_yinhang;        // 开户行
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Only ids listed in this array are dispatched here; a button whose id is left out never
     * reaches the switch.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.ib_return, R.id.btn_sure})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_sure:
                // TextUtils.isEmpty rejects null and zero-length text but not whitespace, so a
                // field holding only spaces passes and is sent as typed.
                if (TextUtils.isEmpty(et_account_name.getText())
                        || TextUtils.isEmpty(et_account_no.getText())
                        || TextUtils.isEmpty(et_yinhang.getText())) {
                    Toast.makeText(mContext, "请填写完整!", Toast.LENGTH_SHORT).show();
                } else {
                    addBankCard();
                }
                break;
        }
    }

    /**
     * 提交银行卡
     */
    private void addBankCard() {
        RequestParams params = new RequestParams(HttpUrl.URL.ADDBANKCARD);
        // The user id is read from shared preferences at send time, so it reflects whatever was
        // stored under "userId" at that moment.
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
        params.addQueryStringParameter("accountname", et_account_name.getText().toString());
        params.addQueryStringParameter("accountno", et_account_no.getText().toString());
        // All four values go as query-string parameters even though the request is a POST; yinHang
        // keeps its capital H as written.
        params.addQueryStringParameter("yinHang", et_yinhang.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // getString throws JSONException when status or message is missing; the
                        // catch below only prints it, so the user sees nothing.
                        if ("Y".equals(object.getString("status"))) {
                            Toast.makeText(mContext, "添加成功!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Left empty: after a network failure no message appears and the screen stays open, so
            // the user can press confirm again.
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
