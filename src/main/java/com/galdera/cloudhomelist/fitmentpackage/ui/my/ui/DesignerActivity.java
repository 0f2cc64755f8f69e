/*
 * Shows a designer's profile, passed in as a serialized MyProjectMessage, and lets the user switch
 * among five tab fragments below it. onCreate inflates the layout and runs init. init binds the
 * views, fills them from the intent, sets up the first fragment and then attaches the click
 * listeners. The header shows the photo, name, fee, a badge driven by the mark field, three
 * sub-scores and their rounded average. Tab clicks go through switchPages, which hides the
 * fragment held in cacheFragment and shows or adds the chosen one, and through Gaibain, which
 * colors the labels so the chosen index stands out.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseActivity;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.GuanyutaFragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.RizhiFragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.YezhupingjiaFragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.YouhuishangpinFragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.ZuopinFragment;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.List;

public class DesignerActivity extends BaseActivity implements View.OnClickListener{
    private FragmentManager fm;
    /**
     * The fragment currently visible in the Designer_Fragment container. switchPages hides it
     * before showing the next one, so it has to point at the fragment actually on screen.
     */
    private Fragment cacheFragment;
    private List<Fragment> list;

    Context mContext;
    Intent mIntent;
    LinearLayout mLinearLayoutLeft;                     //返回
    /**
     * Tab labels indexed 0 to 4. The order matches the onClick cases, the tags array in
     * FindViewDate and the index passed to Gaibain.
     */
    private TextView[] TextViewState = new TextView[5];
    //展示
    ImageView mImageViewTouxiang;
    TextView mTextViewName;     //设计师名字
    TextView mTextViewJifen;    //综合评分
    TextView mTextViewYuanjia;
    TextView mTextViewXianjia;
    TextView mTextViewZhuanye;
    TextView mTextViewGoutong;
    TextView mTextViewFuwu;
    TextView mTextViewQianyue;
    TextView mTextViewRen;

    MyProjectMessage shejishi = new MyProjectMessage();
    /**
     * The raw score strings are kept so the average can be computed after the labels are filled.
     * Each one becomes "0.0" when its source field is empty.
     */
    String Zhuanye = "";
    String Goutong = "";
    String Fuwu = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_designer);
        mContext = this;
        init();
    }


    /**
     * The order matters. Views must be found before FindViewDate writes to them, and fm is
     * assigned in FindViewDate before FindViewEvent lets any tab click reach switchPages.
     */
    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Fitment_Designer_Layout_Left);
        TextViewState[0] = (TextView) findViewById(R.id.Fitment_Designer_TextView_Guanyu);
        TextViewState[1] = (TextView) findViewById(R.id.Fitment_Designer_TextView_Zuopin);
        TextViewState[2] = (TextView) findViewById(R.id.Fitment_Designer_TextView_Rizhi);
        TextViewState[3] = (TextView) findViewById(R.id.Fitment_Designer_TextView_Yezhupingjia);
        TextViewState[4] = (TextView) findViewById(R.id.Fitment_Designer_TextView_Youhuishangpin);
        //展示
        mImageViewTouxiang = (ImageView) findViewById(R.id.Fitment_Designer_Img);
        mTextViewName = (TextView) findViewById(R.id.Fitment_Designer_TextView_Name);
        mTextViewJifen = (TextView) findViewById(R.id.Fitment_Designer_TextView_Jifen);
        mTextViewYuanjia = (TextView) findViewById(R.id.Fitment_Designer_TextView_Yuanjia);
        mTextViewXianjia = (TextView) findViewById(R.id.Fitment_Designer_TextView_Xianija);
        mTextViewZhuanye = (TextView) findViewById(R.id.Fitment_Designer_TextView_Zhuanye);
        mTextViewQianyue = (TextView) findViewById(R.id.Fitment_Designer_TextView_Qianyue);
        mTextViewGoutong = (TextView) findViewById(R.id.Fitment_Designer_TextView_Goutong);
        mTextViewFuwu = (TextView) findViewById(R.id.Fitment_Designer_TextView_Fuwu);
        mTextViewRen = (TextView) findViewById(R.id.Fitment_Designer_TextView_Ren);

    }

    private void FindViewDate() {

        //获取数据
        shejishi = (MyProjectMessage)getIntent().getSerializableExtra("shejishi");
        // The "shejishi" extra must be present, because every getter below is called on it without
        // a null check.
        GetImg.GetImg(shejishi .getPhotoid(),mImageViewTouxiang);
        mTextViewName.setText(shejishi.getName());
        mTextViewXianjia.setText(shejishi.getShejishoufei() + "元/㎡");
        // Only a mark of exactly "1" shows the badge view and any other value hides it. A null
        // mark leaves the visibility the layout declares.
        if(shejishi.getMark()!= null){
            if (shejishi.getMark().equals("1")){
                mTextViewRen.setVisibility(View.VISIBLE);
            }else {
                mTextViewRen.setVisibility(View.GONE);
            }

        }


        // A missing or empty score shows as 0.0 and feeds "0.0" into the average. A present score
        // must be a numeric string, or parseDouble below throws NumberFormatException.
        if(!TextUtils.isEmpty(shejishi.getZhuanye())){
            mTextViewZhuanye.setText("专业:" + shejishi.getZhuanye() + "星");
            Zhuanye = shejishi.getZhuanye();
        }else{
            mTextViewZhuanye.setText("专业:0.0星");
            Zhuanye = "0.0";
        }
        if(!TextUtils.isEmpty(shejishi.getGoutong())){
            mTextViewGoutong.setText("沟通:" + shejishi.getGoutong() + "星");
            Goutong = shejishi.getGoutong();
        }else{
            mTextViewGoutong.setText("沟通:0.0星");
            Goutong = "0.0";
        }
        if(!TextUtils.isEmpty(shejishi.getFuwu())){
            mTextViewFuwu.setText("服务:" + shejishi.getFuwu() + "星");
            Fuwu = shejishi.getFuwu();

        }else{
            mTextViewFuwu.setText("服务:0.0星");
            Fuwu = "0.0";
        }
        // Example: scores "5", "4" and "4" give 13 / 3 = 4.333..., which setScale(1,
        // ROUND_HALF_UP) turns into 4.3, so the label reads 综合评分:4.3分. With all three fields empty
        // the result is 0.0.
        double f = (Double.parseDouble(Zhuanye)+ Double.parseDouble(Goutong) + Double.parseDouble(Fuwu))/3;
        BigDecimal b = new BigDecimal(f);
        double Jifen = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mTextViewJifen.setText("综合评分:" + Jifen +"分");
//综合评分:  专业+服务态度 + 沟通 /3
        fm= getSupportFragmentManager();
        // Tabs restored with a recreated activity are reused, and the visible one becomes
        // cacheFragment.
        String[] tags = {GuanyutaFragment.TAG, ZuopinFragment.TAG, RizhiFragment.TAG,
                YezhupingjiaFragment.TAG, YouhuishangpinFragment.TAG};
        for (int i = 0; i < tags.length; i++) {
            Fragment restored = fm.findFragmentByTag(tags[i]);
            // Only a restored tab that is not hidden is taken. Gaibain(i) then colors its label so
            // the tab row matches the restored page.
            if (restored != null && !restored.isHidden()) {
                cacheFragment = restored;
                Gaibain(i);
            }
        }
        // Otherwise the first tab goes in under its TAG and becomes cacheFragment. switchPages then
        // hides it on the first switch and finds it by tag instead of adding a second copy.
        if (fm.findFragmentByTag(GuanyutaFragment.TAG) == null) {
            FragmentTransaction begin = fm.beginTransaction();
            //把第一个Fragment放到容器中显示
            cacheFragment = new GuanyutaFragment();
            begin.add(R.id.Designer_Fragment, cacheFragment, GuanyutaFragment.TAG);
            begin.commit();
        }
    }


    private void FindViewEvent() {
        // The bound of 5 matches the length of TextViewState. All five labels and the back layout
        // share this activity's onClick.
        for (int i = 0; i <5 ; i++) {
            TextViewState[i].setOnClickListener(this);
        }
        mLinearLayoutLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab case swaps the fragment first and then recolors the labels with the same index.
        // The back layout just finishes the activity.
        switch (v.getId()){
            case R.id.Fitment_Designer_TextView_Guanyu://关于他
                switchPages(GuanyutaFragment.class, GuanyutaFragment.TAG);
                Gaibain(0);
                break;
            case R.id.Fitment_Designer_TextView_Zuopin://作品
                switchPages(ZuopinFragment.class, ZuopinFragment.TAG);
                Gaibain(1);
                break;
            case R.id.Fitment_Designer_TextView_Rizhi://日志
                switchPages(RizhiFragment.class, RizhiFragment.TAG);
                Gaibain(2);
                break;
            case R.id.Fitment_Designer_TextView_Yezhupingjia://业主评价
                switchPages(YezhupingjiaFragment.class, YezhupingjiaFragment.TAG);
                Gaibain(3);
                break;
            case R.id.Fitment_Designer_TextView_Youhuishangpin://优惠商品
                switchPages(YouhuishangpinFragment.class, YouhuishangpinFragment.TAG);
                Gaibain(4);
                break;
            case R.id.Fitment_Designer_Layout_Left:
                finish();
                break;
        }
    }



    /**
     * Gives the label at item the highlight color and the other four labels grey. An item outside
     * 0 to 4 leaves all five grey.
     */
    public void Gaibain(int item) {
        for (int i = 0; i < 5 ; i++) {
            if(item  == i ){
                TextViewState[i].setTextColor(Color.parseColor("#ff6400"));
            }else{
                TextViewState[i].setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    /**
     * Hides the old fragment and shows the new one in a single transaction, so a fragment that was
     * already added keeps its instance. A new instance is created only for a tag that fm does not
     * yet hold.
     */
    private void switchPages(Class<?> clazz, String tag) {
        FragmentTransaction begin = fm.beginTransaction();
        if (cacheFragment != null) {
            begin.hide(cacheFragment);
        }
        // The tag lookup lets an earlier fragment be reused instead of added twice. This covers
        // the first tab added in FindViewDate and any fragment the system restored.
        cacheFragment = fm.findFragmentByTag(tag);
        if (cacheFragment != null) {
            begin.show(cacheFragment);
        } else {
            Fragment fragment = null;
            try {
                // The fragment class needs a public no-argument constructor. The four reflection
                // exceptions are printed and not rethrown.
                fragment = (Fragment) clazz.getConstructor().newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            begin.add( R.id.Designer_Fragment, fragment, tag);
            cacheFragment = fragment;
        }
        begin.commit();
    }
}
