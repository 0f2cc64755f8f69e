/*
 * Bill detail screen: it reads a list index from the launching Intent, queries the whole account
 * again for the stored user, and fills five text views from the bill entry at that index in the
 * returned detail list. The index is stored in position before the asynchronous request starts, so
 * the callback can read it. A status other than "Y" and a network error both show the same failure
 * toast.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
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
 * 账单详情
 */
@ContentView(R.layout.lc_ac_zhangdan_detail)
public class ZhangDanDetailAy extends BaseActivity {


    /**
     * Bound through xUtils to the back button; it only finishes the activity.
     */
    @Event(value = {R.id.ib_return}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }
    /***********************************
     * 控件声明
     ************************************/
    @ViewInject(R.id.tv_money)
    private TextView tv_money;

    @ViewInject(R.id.tv_order_detail)
    private TextView tv_order_detail;

    @ViewInject(R.id.tv_user_address)
    private TextView tv_user_address;

    @ViewInject(R.id.tv_pay_info)
    private TextView tv_pay_info;

    @ViewInject(R.id.tv_time)
    private TextView tv_time;


    /***********************************
     * 变量声明
     ************************************/

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 位置
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed by SharedUtil and by the toasts shown from inside the callback.
        this.mContext = this;
        payOrderDetail();
    }


    private void payOrderDetail() {

        // The index arrives as a string extra, so it is parsed here. For "2", the third entry of
        // getUserDetail() is shown. A missing or non-numeric extra makes parseInt throw before any
        // request is sent.
        position = Integer.parseInt(getIntent().getStringExtra("position"));
        //查询账户数据，取出该位置的账单
        RequestParams params6 = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=queryMyAccount");
        // The user id stored through SharedUtil decides which account's bill list is fetched.
        params6.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));

        x.http().post(params6, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null body is skipped without any message; a parsed status of "Y" fills the
                    // views, and any other status shows the failure toast.
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        if ("Y".equals(state)) {

                            MyZhangHuModel myZhangHuModel = new Gson().fromJson(result, MyZhangHuModel.class);
                            // Every field reads the same entry by position, so position has to
                            // fall inside the list this query returns. For example, a money value
                            // of 88 is shown as "￥:88".
                            tv_money.setText("￥:" + myZhangHuModel.getData().getUserDetail().get(position).getMoney());
                            tv_order_detail.setText(myZhangHuModel.getData().getUserDetail().get(position).getDetail());
                            tv_user_address.setText(myZhangHuModel.getData().getUserDetail().get(position).getAddress());
                            tv_pay_info.setText(myZhangHuModel.getData().getUserDetail().get(position).getType());
                            tv_time.setText(myZhangHuModel.getData().getUserDetail().get(position).getTime());
                        } else {
                            Toast.makeText(mContext, "获取账单详情失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A network failure shows the same message as a rejected status, so the user
                // cannot tell the two apart.
                Toast.makeText(mContext, "获取账单详情失败", Toast.LENGTH_SHORT).show();
            }

            // Cancellation and completion need no handling here; the views just keep their layout
            // text.
            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
