/*
 * Lets a user pick one of four testing or air-purification services, set a room count and fill in
 * contact, time and address fields, then posts the order and moves on to payment. The radio-group
 * listener sets type and all_price for the chosen service and sends message 1 to the handler,
 * which resets the count and shows that service's base price. The plus and minus buttons send
 * messages 2 and 3, which change room_count and recompute all_price. submitOrder reads type,
 * room_count and all_price together with the form text, and on a "Y" status opens PayAy with the
 * amount and the returned record id, then closes this screen.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.SubmitHuanJianOrderModel;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.PayAy;
import com.galdera.cloudhomelist.overmanpackage.utils.DateTimePickerDialog;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.lc_ac_environment_test)
public class EnvironmentTestAy extends BaseActivity {
    private Context mContext;
    /**
     * Empty until read from shared preferences under "userId"; an empty value makes the submit
     * button open the login screen instead of posting.
     */
    private String userId = "";
    //最后提交给后台的服务类型
    private String type = "CMA权威检测";
    /**
     * Per-room base prices of the four services; the radio listener copies one of them into
     * all_price and, through message 1, into single_price.
     */
    private float CMA_check_price = 300;
    private float accurate_check_price = 400;
    private float air_chumei_price = 500;
    private float fuhe_air_price = 600;
    private float single_price = 300;//默认价钱为CMA权威检测的价格,300
    /**
     * Total sent as "jiage" and passed to the payment screen. After a service switch it is the
     * base price, and after a successful count change it is room_count times single_price.
     */
    private float all_price = 300;
    /**
     * Never stays below 1, because message 3 puts a decrement to 0 back to 1.
     */
    private int room_count = 1;
    //ui
    @ViewInject(R.id.rg_tab)
    private RadioGroup rg_tab;
    @ViewInject(R.id.rb_CMA_check)
    private RadioButton rb_CMA_check;
    @ViewInject(R.id.rb_accurate_check)
    private RadioButton rb_accurate_check;
    @ViewInject(R.id.rb_air_chumei)
    private RadioButton rb_air_chumei;
    @ViewInject(R.id.rb_air_fuhe)
    private RadioButton rb_air_fuhe;
    @ViewInject(R.id.tv_room_count)
    private TextView tv_room_count;
    @ViewInject(R.id.tv_all_price)
    private TextView tv_all_price;
    @ViewInject(R.id.tv_service_time)
    private TextView tv_service_time;
    @ViewInject(R.id.iv_choose_time)
    private ImageView iv_choose_time;
    @ViewInject(R.id.et_call_name)
    private EditText et_call_name;
    @ViewInject(R.id.et_write_phone)
    private EditText et_write_phone;
    @ViewInject(R.id.et_write_house_area)
    private EditText et_write_house_area;
    @ViewInject(R.id.et_address)
    private EditText et_address;
    @ViewInject(R.id.et_detail_address)
    private EditText et_detail_address;
    @ViewInject(R.id.et_beizhu)
    private EditText et_beizhu;
    @ViewInject(R.id.btn_sure)
    private Button btn_sure;

    /**
     * Created while the activity is being constructed, so it uses the main thread's looper, and
     * all three messages update room_count and the two labels on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://切换服务项目
                    single_price = msg.getData().getFloat("price");
                    room_count = 1;
                    tv_room_count.setText("" + room_count);
                    // Concatenating a float prints one decimal, so 300 shows as "￥300.0" followed
                    // by "0元", giving "￥300.00元". all_price is left alone here because the radio
                    // listener has already set it to the same base price.
                    tv_all_price.setText("￥" + single_price + "0元");
                    break;
                case 2://数量增加
                    room_count++;
                    // Example: with single_price 400 and room_count going from 2 to 3, all_price
                    // becomes 1200 and the label reads "￥1200.00元".
                    all_price = room_count * single_price;
                    tv_room_count.setText("" + room_count);
                    tv_all_price.setText("￥" + all_price + "0元");
                    break;
                case 3://数量减少
                    // From 1 the decrement gives 0, which is set back to 1 and leaves the labels
                    // and all_price as they were. From 3 it gives 2 and a total of 2 ×
                    // single_price.
                    room_count--;
                    if (room_count < 1) {
                        room_count = 1;
                    } else {
                        all_price = room_count * single_price;
                        tv_room_count.setText("" + room_count);
                        tv_all_price.setText("￥" + all_price + "0元");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Read here so the submit button can tell a logged-in user from one who must log in first.
        userId = SharedUtil.getString(mContext, "userId");
        initEvent();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Read again when the activity returns from the stopped state, so a login finished in
        // LoginActivity, which the submit button can open, counts on the next tap.
        userId = SharedUtil.getString(mContext, "userId");
    }

    //网络请求
    private void submitOrder() {
        // Read once more just before building the request, so the id sent is the one stored now.
        userId = SharedUtil.getString(mContext, "userId");
        // Every field, including count and total, goes as a query-string parameter on a POST,
        // under fixed server keys such as "shuliang" for the count and "jiage" for the total.
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//user.kl?method=insertHjjc");
        params.addQueryStringParameter("userid", userId);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("shuliang", "" + room_count);
        params.addQueryStringParameter("jiage", "" + all_price);
        params.addQueryStringParameter("time", tv_service_time.getText().toString());
        params.addQueryStringParameter("name", et_call_name.getText().toString());
        params.addQueryStringParameter("mobile", et_write_phone.getText().toString());
        params.addQueryStringParameter("jzmj", et_write_house_area.getText().toString());
        params.addQueryStringParameter("dizhi", et_address.getText().toString());
        params.addQueryStringParameter("xiangxidizhi", et_detail_address.getText().toString());
        params.addQueryStringParameter("beizhu", et_beizhu.getText().toString());
        // These coordinates are fixed values; the location picker only fills et_address.
        params.addQueryStringParameter("longitude", "120.111");
        params.addQueryStringParameter("latitude", "30.111");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // For a non-null reply the loading dialog is cancelled, and the reply's status
                // then decides between payment and a retry toast.
                if (result != null) {
                    dialog.cancel();//停止数据加载
                    try {
                        JSONObject object = new JSONObject(result);
                        // getString throws JSONException when "status" is missing, which reaches
                        // the catch below and shows the same retry toast.
                        String state = object.getString("status");
                        //预约成功
                        if ("Y".equals(state)) {
                            // The whole reply is parsed again with Gson to reach data.hjjcid, the
                            // id passed to PayAy for this order.
                            SubmitHuanJianOrderModel model = new Gson().fromJson(result, SubmitHuanJianOrderModel.class);
                            //保存好互检测的id,跳转去支付页面
                            Intent intent = new Intent(mContext, PayAy.class);
                            // The amount is all_price as text, for example "1200.0" for three
                            // rooms at 400.
                            intent.putExtra("jine", "" + all_price);
                            intent.putExtra("hjjcId", model.getData().getHjjcid());
                            startActivity(intent);
                            // Finishing here takes this form off the back stack once PayAy is
                            // opened.
                            EnvironmentTestAy.this.finish();
                        } else {
                            Toast.makeText(mContext, "提交失败,请重试", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "提交失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure cancels the loading dialog and asks the user to retry;
                // onCancelled and onFinished do nothing.
                dialog.cancel();//停止数据加载
                Toast.makeText(mContext, "提交失败,请重试", Toast.LENGTH_SHORT).show();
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
        // Each branch stores the service name sent as "type", sets all_price to that service's
        // base price, and posts message 1 carrying the same price. The handler then sets
        // single_price to it and resets the count to 1.
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_CMA_check:
                        type = "CMA权威检测";
                        all_price = CMA_check_price;
                        //发给主线程这个类型对应的价格
                        Message message = Message.obtain();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putFloat("price", CMA_check_price);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        break;
                    case R.id.rb_accurate_check:
                        type = "精确检测";
                        all_price = accurate_check_price;
                        //发给主线程这个类型对应的价格
                        Message message2 = Message.obtain();
                        message2.what = 1;
                        Bundle bundle2 = new Bundle();
                        bundle2.putFloat("price", accurate_check_price);
                        message2.setData(bundle2);
                        handler.sendMessage(message2);
                        break;
                    case R.id.rb_air_chumei:
                        type = "空气触媒净化";
                        all_price = air_chumei_price;
                        //发给主线程这个类型对应的价格
                        Message message3 = Message.obtain();
                        message3.what = 1;
                        Bundle bundle3 = new Bundle();
                        bundle3.putFloat("price", air_chumei_price);
                        message3.setData(bundle3);
                        handler.sendMessage(message3);
                        break;
                    case R.id.rb_air_fuhe:
                        type = "复合空气净化";
                        all_price = fuhe_air_price;
                        //发给主线程这个类型对应的价格
                        Message message4 = Message.obtain();
                        message4.what = 1;
                        Bundle bundle4 = new Bundle();
                        bundle4.putFloat("price", fuhe_air_price);
                        message4.setData(bundle4);
                        handler.sendMessage(message4);
                        break;
                }
            }
        });
    }

    /**
     * Bound through xUtils event injection: every listed view id routes its click to this one
     * method, which switches on the id.
     */
    @Event(value = {R.id.ib_return, R.id.btn_sure, R.id.tv_know_detail, R.id.iv_jian, R.id.iv_jia,
            R.id.tv_service_time, R.id.iv_choose_time, R.id.iv_dingwei_address})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                EnvironmentTestAy.this.finish();
                break;
            case R.id.btn_sure:
                // With no stored userId the user is sent to log in, and the order is built only
                // after onRestart has reloaded a non-empty id.
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    //判断输入是否为空
                    if (TextUtils.isEmpty(tv_service_time.getText()) || TextUtils.isEmpty(et_call_name.getText()) || TextUtils.isEmpty(et_write_phone.getText()) || TextUtils.isEmpty(et_write_house_area.getText()) || TextUtils.isEmpty(et_address.getText()) || TextUtils.isEmpty(et_detail_address.getText())) {
                        new AlertDialog.Builder(mContext).setTitle("提示").setMessage("除备注外,其它必填!").setPositiveButton("确定", null).show();
                    } else {
                        //开始后台提交
                        loadData();
                        submitOrder();
                    }
                }
                break;
            case R.id.tv_know_detail://知道了解详情
                startActivity(new Intent(mContext, KnowDetailAy.class));
                break;
            case R.id.iv_jian://数量减少
                handler.sendEmptyMessage(3);
                break;
            case R.id.iv_jia://数量增多
                handler.sendEmptyMessage(2);
                break;
            case R.id.tv_service_time://选择时间
                timeSet();
                break;
            case R.id.iv_choose_time://选择时间
                timeSet();
                break;
            case R.id.iv_dingwei_address://地址定位
                Intent intent = new Intent(mContext, GaoDeLoactionAy.class);
                // Uses request code 222, but onActivityResult matches the reply by result code 16
                // alone.
                startActivityForResult(intent, 222);
                break;
        }
    }

    //在该Activity启动的Activity返回数据时调用
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 16 is handled, whatever the request code. Its "address" extra is copied
        // into et_address, and any other result leaves the field unchanged.
        if (resultCode == 16) {
            String address = data.getStringExtra("address");
            et_address.setText(address);
        }
    }

    private void timeSet() {
        // The picker opens at the current time. The chosen epoch-millisecond value is formatted
        // into the service time label, which is then sent as "time".
        DateTimePickerDialog d = new DateTimePickerDialog(this, System.currentTimeMillis());
        d.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(android.app.AlertDialog dialog, long date) {
                tv_service_time.setText(getStringDate(date));
            }
        });
        d.show();
        d.setCanceledOnTouchOutside(false);//触碰其他地方对话框不消失
    }

    // 将时间戳转化为时间
    public static String getStringDate(Long date) {
        // DateFormat.format(Object) takes the Long as a millisecond count. The text uses the
        // default time zone and has two spaces between the date and the time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        String dateString = formatter.format(date);
        return dateString;
    }
}
