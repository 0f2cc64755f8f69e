/*
 * Collects a supervision booking (type tab, appointment time, area-based price, contact and
 * address fields) and posts it to the server; on a "Y" status it parses the reply with Gson into
 * SubmitVisorOrderModel and opens PayAy with the amount and the returned jianliId. The price lives
 * in shared fields: the radio group sets the unit price danPrice_jiasuan and resets the total to
 * one unit, and picking an area in the popup sends a message to handler, which multiplies that
 * unit price by the area. Because a tab change resets the total, the area must be picked after the
 * tab to count. onCreate runs pppWindow before initEvent, since initEvent attaches the listener to
 * lv_mianji, which pppWindow creates.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.ChooseAreaAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.SubmitVisorOrderModel;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.PayAy;
import com.galdera.cloudhomelist.overmanpackage.utils.DateTimePickerDialog;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.lc_ac_appoint_visor)
public class AppointVisorAy extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private Context mContext;

    @ViewInject(R.id.rg_tab)
    private RadioGroup rg_tab;  //监理分类
    @ViewInject(R.id.rb_quan_cheng)
    private RadioButton rb_quan_cheng;  //全程
    @ViewInject(R.id.rb_jie_dian)
    private RadioButton rb_jie_dian;    //节点
    @ViewInject(R.id.tv_choose_appoint_time)
    private TextView tv_choose_appoint_time;    //选择预约时间
    @ViewInject(R.id.tv_pingfang_m)
    private TextView tv_pingfang_m; //平方单位
    @ViewInject(R.id.tv_all_price)
    private TextView tv_all_price;  //总价格
    @ViewInject(R.id.et_name)
    private EditText et_name;       //用户名
    @ViewInject(R.id.et_phone)
    private EditText et_phone;      //用户电话
    @ViewInject(R.id.et_house_area)
    private EditText et_house_area; //房屋面积
    @ViewInject(R.id.tv_house_type)
    private TextView tv_house_type; //房屋类型
    @ViewInject(R.id.et_address)
    private EditText et_address;    //地址
    @ViewInject(R.id.et_address_detail)
    private EditText et_address_detail; //详细地址
    @ViewInject(R.id.et_beizhu)
    private EditText et_beizhu;     //备注
    private PopupWindow popupWindow;    //popupWindow下拉菜单
    private ListView lv_mianji; //显示面积的listview
    /**
     * Area choices "1" to "300", filled once in pppWindow and shared by the adapter and the item
     * listener, which reads the tapped entry by position.
     */
    private List<String> list = new ArrayList<>();
    private ChooseAreaAdapter adapter = null;
    private String userId = "";
    /**
     * Starting values match the default tab: type "全程" with unit price danPrice_quancheng (2), and
     * a total of 2 for one unit.
     */
    private String type = "全程";
    private int danPrice_jiedian = 1;
    private int danPrice_quancheng = 2;
    private int danPrice_jiasuan = 2;
    /**
     * The amount sent as "jiage" and passed to PayAy as "jine"; being an int, totals are whole
     * units and the label just appends ".00".
     */
    private int allPrice = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        userId = SharedUtil.getString(mContext,"userId");
        pppWindow();
        initEvent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        userId = SharedUtil.getString(mContext,"userId");
        Log.e("666", "userId:" + userId);
    }

    private void initEvent() {
        lv_mianji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label shows, say, "150m²"; the area goes to handler as text rather than
                // being priced here, and the popup closes right after the message is posted.
                tv_pingfang_m.setText(list.get(position).toString() + "m²");
                Message msg = new Message();
                msg.what = 0;
                Bundle bundle = new Bundle();
                bundle.putString("area",list.get(position).toString());
                msg.setData(bundle);
                handler.sendMessage(msg);
                popupWindow.dismiss();
            }
        });
        rg_tab.setOnCheckedChangeListener(this);
    }


    @Event(type = View.OnClickListener.class, value = {R.id.ib_return, R.id.btn_sure, R.id.iv_dingwei,
            R.id.tv_choose_appoint_time, R.id.iv_choose_appoint_time,R.id.rl_house_type,R.id.iv_choose_area})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_sure:
                if(TextUtils.isEmpty(userId)){
                    //用户还没有登录，跳转到登录界面登录
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // Request code 438 is not checked on return; onActivityResult re-reads userId
                    // when result code 88 comes back, and onRestart also re-reads it.
                    startActivityForResult(intent,438);
                }
                else if(TextUtils.isEmpty(tv_choose_appoint_time.getText()) ||
                        TextUtils.isEmpty(et_name.getText()) ||
                        TextUtils.isEmpty(et_phone.getText())||
                        TextUtils.isEmpty(et_house_area.getText())){
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setMessage("请填写完整!")
                            .setPositiveButton("确定",null)
                            .show();
                }
                else {
                    sureOrder();
                }
                break;
            case R.id.rl_house_type:
                Intent intent2 = new Intent(mContext, Choose_house_typeAy.class);
                startActivityForResult(intent2, 149);
                break;

            case R.id.iv_dingwei:
                Intent intent = new Intent(mContext, GaoDeLoactionAy.class);
                startActivityForResult(intent, 222);
                break;
            case R.id.tv_choose_appoint_time:
                timeSet();
                break;
            case R.id.iv_choose_appoint_time:
                timeSet();
                break;
            case R.id.iv_choose_area:
                popupWindow.showAsDropDown(v);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code chooses the field: 16 fills the address, 40 the house type, 88 refreshes
        // the user id; the request code is not consulted, and the first two read extras from data.
        if (resultCode == 16) {
            et_address.setText(data.getStringExtra("address"));
        }
        else if(resultCode==40)
        {
            tv_house_type.setText(data.getStringExtra("houseType"));
        }
        else if(resultCode==88)
        {
            userId = SharedUtil.getString(mContext, "userId");
        }
    }

    //用户点击确定监理按钮，提交预约监理信息到服务器
    private void sureOrder()
    {
        //1.创建请求参数
        String mUrl = "http://203.0.113.1/yunjiahui-server//user.kl?method=insertJianli";
        RequestParams params = new RequestParams(mUrl);
        //2.添加参数
        {
            // userid comes from SharedUtil here rather than from the userId field; the supervisor
            // id is read under the key "jianlishiId" and sent under the parameter name
            // "jianslishiid".
            params.addQueryStringParameter("userid",SharedUtil.getString(mContext, "userId"));
            params.addQueryStringParameter("type",type);
            params.addQueryStringParameter("time",tv_choose_appoint_time.getText().toString());
            // Sends whatever allPrice holds at submit time: one unit of the current tab's price
            // unless an area was picked from the popup since the last tab change; et_house_area is
            // sent separately as "mianji" and does not affect the price.
            params.addQueryStringParameter("jiage",""+allPrice);
            params.addQueryStringParameter("name",et_name.getText().toString());
            params.addQueryStringParameter("mobile",et_phone.getText().toString());
            params.addQueryStringParameter("fangwu_type",tv_house_type.getText().toString());
            params.addQueryStringParameter("mianji",et_house_area.getText().toString());
            params.addQueryStringParameter("dizhi",et_address.getText().toString());
            params.addQueryStringParameter("xiangxidizhi",et_address_detail.getText().toString());
            params.addQueryStringParameter("beizhu",et_beizhu.getText().toString());
            params.addQueryStringParameter("jianslishiid",SharedUtil.getString(mContext, "jianlishiId"));
            params.addQueryStringParameter("longitude",SharedUtil.getString(mContext,"longtitude"));
            params.addQueryStringParameter("latitude",SharedUtil.getString(mContext,"latitude"));
        }

        //3.发送post请求
        x.http().post(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                if(result!=null)
                {
                    try
                    {
                        JSONObject object = new JSONObject(result);
                        String state = object.getString("status");
                        // On "Y" the same reply is parsed again with Gson to read data.jianliId,
                        // while PayAy gets the amount computed on this screen. Other statuses do
                        // nothing; a missing "status" raises JSONException and shows the retry
                        // dialog.
                        if("Y".equals(state)){
                            //订单上传成功，跳转到支付界面
                            SubmitVisorOrderModel model = new Gson().fromJson(result, SubmitVisorOrderModel.class);
                            Intent intent = new Intent(mContext, PayAy.class);
                            intent.putExtra("jine",""+allPrice);
                            intent.putExtra("jianliId",model.getData().getJianliId());
                            startActivity(intent);
                            finish();
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        new AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage("提交失败，请重试!")
                                .setPositiveButton("确定",null)
                                .show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                // Failures of the request itself show a dialog; onFinished does nothing, so no
                // progress dialog is touched here.
                Log.e("666","错误");
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("提交失败，请检查网络后重试!")
                        .setPositiveButton("确定",null)
                        .show();
            }

            @Override
            public void onCancelled(CancelledException cex)
            {
            }

            @Override
            public void onFinished()
            {
            }
        });
    }

    //预约监理时间Dialog
    private void timeSet() {
        // The picker starts at the current time; the chosen milliseconds are formatted into the
        // time TextView, which the submit check needs to be non-empty.
        DateTimePickerDialog d = new DateTimePickerDialog(AppointVisorAy.this, System.currentTimeMillis());
        d.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(android.app.AlertDialog dialog, long date) {
                tv_choose_appoint_time.setText(getStringDate(date));
            }
        });
        d.show();
        // Taps outside the picker do not close it.
        d.setCanceledOnTouchOutside(false);
    }

    //parameter：变更后的日期
    //return：得到变更后的日期
    public static String getStringDate(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd  HH:mm");
        String dateString = formatter.format(date);
        return dateString;
    }

    //@desc : 初始化PopupWindow
    private void pppWindow() {
        popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.lc_ppp_choose_area, null);
        popupWindow.setContentView(view);
        // A quarter of the screen width, multiplied before dividing in integer math: a 1080 px
        // wide screen gives 270.
        popupWindow.setWidth(WindowsUtils.getScreenWidth(mContext) * 1 / 4);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        // Focusable so the list receives touches while the popup is shown.
        popupWindow.setFocusable(true);
        lv_mianji = (ListView) view.findViewById(R.id.lv_mianji);
        // i runs from 1 to 300, so there is no "0" entry and 300 is the largest area offered.
        for (int i = 1; i < 301; i++) {
            list.add("" + i);
        }
        adapter = new ChooseAreaAdapter(mContext);
        adapter.setDatas(list);
        lv_mianji.setAdapter(adapter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A tab change copies that tab's unit price into danPrice_jiasuan, resets the area label
        // to "1m²" and the total to one unit (2 for "全程", 1 for "节点"), dropping any area picked
        // before.
        switch (checkedId) {
            case R.id.rb_quan_cheng:
                danPrice_jiasuan = danPrice_quancheng;
                tv_pingfang_m.setText("1m²");
                tv_all_price.setText("￥2.00元");
                allPrice = (1 * danPrice_jiasuan);
                type = "全程";
                break;
            case R.id.rb_jie_dian:
                danPrice_jiasuan = danPrice_jiedian;
                tv_pingfang_m.setText("1m²");
                tv_all_price.setText("￥1.00元");
                allPrice = (1 * danPrice_jiasuan);
                type = "节点";
                break;
            default:
                break;
        }
    }

    /**
     * Built in a field initializer, so it binds to the thread that constructs the activity and
     * handles the area message after the item click callback returns.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0)
            {
                Bundle bundle= msg.getData();
                int area = Integer.parseInt(bundle.getString("area"));
                // Example: on the "全程" tab (unit 2) picking "150" gives allPrice 300, shown as
                // "￥300.00元"; on "节点" (unit 1) it gives 150. The text always comes from list, so
                // parseInt sees only "1" to "300".
                allPrice = danPrice_jiasuan * area;
                tv_all_price.setText("￥" + allPrice + ".00元");
            }
        }
    };
}
