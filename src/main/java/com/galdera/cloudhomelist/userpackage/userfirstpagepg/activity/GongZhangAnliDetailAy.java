/*
 * Shows a foreman's case-detail screen and routes its buttons to order and construction screens.
 * In initData, the foreman ID arrives as the intent extra "alid" and is stored in SharedUtil under
 * "yygzId". Avatar, name, signing count and star ratings come from SharedUtil keys written
 * elsewhere, and the case count comes from the intent. The alid value is kept in a field so that
 * onClick can forward it to the order-submission and order-finished screens.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderDetailAy_gongzhang1;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.OrderFinishedAy;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.ShuiDianBuildDetailAy;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 功能：工长案例详情页
 */

@ContentView(R.layout.lc_ac_gongzhang_anli_detail)
public class GongZhangAnliDetailAy extends BaseActivity {

    private Context mContext;

    @ViewInject(R.id.iv_touxiang)
    private ImageView iv_touxiang;  //头像
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_sign_num)
    private TextView tv_sign_num;
    @ViewInject(R.id.tv_star_level)
    private TextView tv_star_level;
    @ViewInject(R.id.tv_time)
    private String tv_time;     //案例时间
    @ViewInject(R.id.tv_time1)
    private String tv_time1;    //案例时间
    @ViewInject(R.id.tv_time2)
    private String tv_time2;    //案例时间
    @ViewInject(R.id.tv_time3)
    private String tv_time3;    //案例时间
    @ViewInject(R.id.tv_time4)
    private String tv_time4;    //案例时间

    /**
     * Empty until initData copies the "alid" intent extra into it; onClick then forwards it to
     * OrderDetailAy_gongzhang1 and OrderFinishedAy.
     */
    private String alid = "";    //预约工长ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before initData runs, because every SharedUtil call there takes
        // mContext.
        mContext = this;

        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initView() {


    }

    private void initData() {

        alid = getIntent().getStringExtra("alid");
        // Writes the ID into shared storage under "yygzId", in addition to passing it explicitly
        // in the intents built by onClick.
        SharedUtil.putString(mContext, "yygzId", alid);
        // The avatar URL is the fixed image query with the stored anliImageid appended as the
        // imageid value.
        UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid="  +
                SharedUtil.getString(mContext, "anliImageid"), iv_touxiang, null);
        tv_name.setText(SharedUtil.getString(mContext, "anliName"));
        // The signing count comes from SharedUtil while the case count comes from the intent, e.g.
        // "12" and "3" give "12次签约 3套案例".
        tv_sign_num.setText(SharedUtil.getString(mContext, "anliQianyue") + "次签约 " +
                getIntent().getStringExtra("anliNum") +"套案例");
        // Builds one line from three stored ratings, e.g. 5, 4 and 5 give "专业:5星 沟通:4星 服务:5星".
        tv_star_level.setText("专业:"+SharedUtil.getString(mContext, "anliZhuanye")+"星 沟通:"+
                SharedUtil.getString(mContext, "anliGoutong")+"星 服务:"+SharedUtil.getString(mContext, "anliFuwu")+"星");
    }

    private void initEvent() {

    }

    @Event(type = View.OnClickListener.class,
            value = {R.id.ib_return,R.id.rl_submit_order,R.id.rl_shuidian_shigong
            ,R.id.rl_nimu_shigong,R.id.rl_youqi_shigong,R.id.rl_order_finish})
    private void onClick(View v){

        switch (v.getId()){

            case R.id.ib_return:    //返回键
                finish();
                break;

            case R.id.rl_submit_order:  //提交需求单
                Intent  intent0 = new Intent(mContext,OrderDetailAy_gongzhang1.class);
                // Passes childPosition "200" together with the foreman ID under the lower-case key
                // "yygzid".
                intent0.putExtra("childPosition","200");
                intent0.putExtra("yygzid",alid);
                startActivity(intent0);
                break;

            // All three construction buttons open ShuiDianBuildDetailAy and differ only in the
            // mark extra: 7 for this one, 10 for nimu and 13 for youqi.
            case R.id.rl_shuidian_shigong:  //水电施工
                Intent  intent1 = new Intent(mContext,ShuiDianBuildDetailAy.class);
                intent1.putExtra("mark","7");
                startActivity(intent1);
                break;

            case R.id.rl_nimu_shigong:  //泥木施工
                Intent  intent2 = new Intent(mContext,ShuiDianBuildDetailAy.class);
                intent2.putExtra("mark","10");
                startActivity(intent2);
                break;

            case R.id.rl_youqi_shigong: //油漆施工
                Intent  intent3 = new Intent(mContext,ShuiDianBuildDetailAy.class);
                intent3.putExtra("mark","13");
                startActivity(intent3);
                break;

            case R.id.rl_order_finish:  //预约需求完成页面
                Intent intent = new Intent(mContext, OrderFinishedAy.class);
                intent.putExtra("mark","99");   //代表是预约工长下的预约订单完成
                // This target reads the ID under "yygzId" with a capital I, unlike the "yygzid"
                // key used for OrderDetailAy_gongzhang1.
                intent.putExtra("yygzId",alid);
                startActivity(intent);
                break;
        }
    }
}
