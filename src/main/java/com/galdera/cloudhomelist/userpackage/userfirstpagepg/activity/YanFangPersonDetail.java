/*
 * Shows an inspection specialist's profile: a header filled from the launching Intent's extras,
 * and a tab bar that swaps three fragments into the same container. onCreate runs initView,
 * initData and initEvent in that order, because initEvent reads the radio buttons that initView
 * looks up. mCurrentFragment is shared by the default display and the tab listener: it is passed
 * to switchFragment and replaced by what switchFragment returns. initData writes a "pingjiaState"
 * preference before any tab fragment is attached.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.YouhuishangpinFragment;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.AboutTaVisorFg;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment.ServicePingJiaFg;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The layout is supplied by the xUtils ContentView annotation rather than a setContentView call in
 * this class.
 */
@ContentView(R.layout.lc_ac_yanfang_person_detail)
public class YanFangPersonDetail extends BaseActivity {
    /**
     * Set to the activity itself in onCreate and used as the context for SharedUtil.
     */
    private Context mContext;
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_appoint_count)
    private TextView tv_appoint_count;
    @ViewInject(R.id.tv_zhuanye)
    private TextView tv_zhuanye;
    @ViewInject(R.id.tv_goutong)
    private TextView tv_goutong;
    @ViewInject(R.id.tv_service)
    private TextView tv_service;
    @ViewInject(R.id.tv_fudong_jifen)
    private TextView tv_fudong_jifen;
    /**
     * These four views carry no ViewInject annotation, so they stay null until initView looks them
     * up with findViewById.
     */
    private RadioGroup rg_tab;
    private RadioButton rb_about_ta;
    private RadioButton rb_service_pingjia;
    private RadioButton rb_youhui_goods;
    // 记录展示页面
    private Fragment mCurrentFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext =this;
        // initView must come before initEvent, which dereferences rg_tab and rb_about_ta.
        initView();
        initData();
        initEvent();

    }

    /**
     * The xUtils Event annotation attaches this as the click listener of ib_return, which is the
     * only id handled, and it closes the activity.
     */
    @Event(value = {R.id.ib_return},type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }

    }

    private void initView() {
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        rb_about_ta = (RadioButton) findViewById(R.id.rb_about_ta);
        rb_service_pingjia = (RadioButton) findViewById(R.id.rb_service_pingjia);
        rb_youhui_goods = (RadioButton) findViewById(R.id.rb_youhui_goods);
    }

    /**
     * 头部信息来自验房订单详情传来的验房师信息
     */
    private void initData() {
        // A missing extra gives null, which string concatenation turns into the text "null". For
        // example, "4.5" for zhuanye shows "专业:4.5星", and no zhuanye extra shows "专业:null星".
        Intent intent = getIntent();
        // Stores "yanfang" under the "pingjiaState" key in shared storage before the tabs are set
        // up.
        SharedUtil.putString(mContext, "pingjiaState", "yanfang");
        // The image id comes from the "photoid" extra and is appended to the image endpoint's
        // query string.
        UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + intent.getStringExtra("photoid"), iv_image, null);
        tv_name.setText(intent.getStringExtra("name"));
        tv_appoint_count.setText(intent.getStringExtra("qianyue"));
        tv_zhuanye.setText("专业:" + intent.getStringExtra("zhuanye") + "星");
        tv_goutong.setText("沟通:" + intent.getStringExtra("goutong") + "星");
        tv_service.setText("服务:" + intent.getStringExtra("fuwu") + "星");
    }

    private void initEvent() {
        //关于Ta
        if (rb_about_ta.isChecked()) {
            //默认关于Ta
            mCurrentFragment = switchFragment(R.id.fl_design_person, mCurrentFragment, AboutTaVisorFg.class, null);
        }
        //切换显示
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // All three tabs load into fl_design_person, and the returned fragment is kept so
                // the next switch knows what is showing. Any other checkedId leaves the current
                // fragment in place.
                switch (checkedId) {
                    case R.id.rb_about_ta:
                        mCurrentFragment = switchFragment(R.id.fl_design_person, mCurrentFragment, AboutTaVisorFg.class, null);
                        break;
                    case R.id.rb_service_pingjia:
                        mCurrentFragment = switchFragment(R.id.fl_design_person, mCurrentFragment, ServicePingJiaFg.class, null);
                        break;
                    case R.id.rb_youhui_goods:
                        mCurrentFragment = switchFragment(R.id.fl_design_person, mCurrentFragment, YouhuishangpinFragment.class, null);
                        break;
                }
            }
        });
    }
}
