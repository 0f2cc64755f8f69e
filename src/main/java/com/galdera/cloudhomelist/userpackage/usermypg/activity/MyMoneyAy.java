/*
 * Shows the signed-in user's balance, withdrawable and frozen amounts, bill list and recharge
 * history, and sends recharge requests. initData fires two independent POSTs, accountShow and
 * recordShow, each keyed by the userId stored in SharedUtil. Their callbacks fill the three
 * TextViews and the two list adapters, and either may finish first. The data is reloaded on
 * creation, on every onRestart (for example after returning from the withdrawal screen) and after
 * each recharge response that parses as JSON. The bill and record adapters are created once in
 * onCreate and afterwards only have their data replaced.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.ChongzhiRecordAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.MyZhanghuAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.ChongZhiRecordModel;
import com.galdera.cloudhomelist.userpackage.usermypg.model.MyZhangHuModel;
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
 * 我的余额：余额、可提现、冻结金额、账单明细、充值及充值记录，提现入口
 */
@ContentView(R.layout.lc_ac_my_money)
public class MyMoneyAy extends BaseActivity {

    @ViewInject(R.id.tv_zhanghu_yue)
    private TextView tv_zhanghu_yue;    // 账户余额
    @ViewInject(R.id.tv_ketixian)
    private TextView tv_ketixian;       // 可提现
    @ViewInject(R.id.tv_dongjie)
    private TextView tv_dongjie;        // 冻结
    @ViewInject(R.id.et_chongzhi_money)
    private EditText et_chongzhi_money; // 充值金额
    @ViewInject(R.id.lv_zhangdan)
    private ListView lv_zhangdan;       // 账单明细
    @ViewInject(R.id.lv_chongzhi_record)
    private ListView lv_chongzhi_record;    // 充值记录

    private Context mContext;
    /**
     * Both adapters are created once in onCreate. The request callbacks call setDatas on these
     * same instances rather than building new adapters, so each ListView keeps one adapter for the
     * life of the screen.
     */
    private MyZhanghuAdapter adapter;
    private ChongzhiRecordAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        adapter = new MyZhanghuAdapter(mContext);
        lv_zhangdan.setAdapter(adapter);
        recordAdapter = new ChongzhiRecordAdapter(mContext);
        lv_chongzhi_record.setAdapter(recordAdapter);
        lv_zhangdan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 账单详情按同一顺序重新查询并取该位置
                Intent intent = new Intent(mContext, ZhangDanDetailAy.class);
                // The position travels as a String extra (row 3 becomes "3"), so the receiver must
                // read it with getStringExtra and parse it.
                intent.putExtra("position", "" + position);
                startActivity(intent);
            }
        });
        // Loading starts only after both adapters are attached, because the callbacks write
        // straight into them.
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from being stopped, such as after TiXianAy
        // closes, so balances and lists are fetched again; the first load comes from onCreate, not
        // from here.
        initData();
    }

    @Event(value = {R.id.ib_return, R.id.btn_tixian, R.id.btn_chongzhi}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_tixian:
                startActivity(new Intent(mContext, TiXianAy.class));
                break;
            case R.id.btn_chongzhi:
                // Only emptiness is checked. The text is sent exactly as typed, so the amount's
                // format and range are left to the server.
                if (TextUtils.isEmpty(et_chongzhi_money.getText())) {
                    Toast.makeText(mContext, "请输入充值金额", Toast.LENGTH_SHORT).show();
                } else {
                    chongZhi();
                }
                break;
        }
    }

    /**
     * The two requests go out back to back without waiting for each other; each callback updates
     * only its own views, so their completion order does not matter.
     */
    private void initData() {
        accountShow();
        recordShow();
    }

    /**
     * 我的账户：余额和账单
     */
    private void accountShow() {
        RequestParams params = new RequestParams(HttpUrl.URL.MYZHANGHU);
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Only status "Y" is parsed into the model; any other status shows the
                        // server's message. A body that is not JSON or lacks status lands in the
                        // catch and changes nothing on screen.
                        if ("Y".equals(object.getString("status"))) {
                            MyZhangHuModel.DataBean data = new Gson().fromJson(result, MyZhangHuModel.class).getData();
                            // Amounts are shown as the model returns them, prefixed with the
                            // currency sign; no rounding or formatting happens here.
                            tv_zhanghu_yue.setText("￥" + data.getBalance());
                            tv_ketixian.setText("可提现:￥" + data.getAvailableAmount());
                            tv_dongjie.setText("冻结:￥" + data.getAmountFrozen());
                            // A missing detail list leaves the adapter's previous rows in place
                            // rather than clearing them.
                            if (data.getUserDetail() != null) {
                                adapter.setDatas(data.getUserDetail());
                            }
                        } else {
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Network errors, cancellation and completion are ignored here, so a failed load
            // leaves the last shown values untouched.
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

    /**
     * 充值记录
     */
    private void recordShow() {
        RequestParams params = new RequestParams(HttpUrl.URL.CHONGZHIRECORD);
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        // Unlike accountShow, a non-"Y" status here is dropped without showing any
                        // message.
                        if ("Y".equals(new JSONObject(result).getString("status"))) {
                            ChongZhiRecordModel model = new Gson().fromJson(result, ChongZhiRecordModel.class);
                            if (model.getData() != null) {
                                recordAdapter.setDatas(model.getData());
                            }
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

    /**
     * 支付宝充值
     */
    private void chongZhi() {
        RequestParams params = new RequestParams(HttpUrl.URL.ZHIFUBAOCHONGZHI);
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        // jine carries the raw text of the amount field.
        params.addQueryStringParameter("jine", et_chongzhi_money.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            Toast.makeText(mContext, "充值成功", Toast.LENGTH_SHORT).show();
                            // The field is cleared only on success, so a rejected amount stays in
                            // place for editing.
                            et_chongzhi_money.setText("");
                        } else {
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                        // This runs for both outcomes, so the balances and recharge history show
                        // whatever the server recorded. It is skipped only when the response is
                        // null or cannot be parsed.
                        initData();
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
}
