/*
 * Shows a foreman's profile from the MyProjectMessage intent extra and hosts four tab fragments
 * below it. onCreate runs init, which binds views, then fills them, then attaches listeners; the
 * fill and the listeners both need the views to be bound first. The fill also averages three
 * ratings into one score and attaches the first tab's fragment. A tab click goes through onClick
 * to switchPages, which swaps the visible fragment, and to Gaibain, which recolors the labels.
 * cacheFragment is the state that the first attach and switchPages share.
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
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.Gongzhang_AnliFragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.GuanyutaFragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.GuanyutaGzFragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.YezhupingjiaFragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.fragment.YouhuishangpinFragment;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.List;

/** 工长界面
 */


public class GongzhangActivity extends BaseActivity implements View.OnClickListener {
    Context mContext;
    Intent mIntent;
    ImageView mImageView;
    TextView mTextViewName;
    TextView mTextViewRen, mTextViewLiao,mTextViewZeng,mTextViewBao,mTextViewSu;
    TextView mTextViewLiao1, mTextViewZeng1,mTextViewBao1,mTextViewSu1;
    TextView mTextViewJifen,mTextViewZhuanye,mTextViewGoutong,mTextViewFuwu;
    TextView mTextViewQianyue;
    LinearLayout mLinearLayoutLeft;
    /**
     * Tab labels at indexes 0 to 3 in the order Guanyu, Anli, Yezhupingjia, Youhuishangpin;
     * Gaibain and FindViewEvent loop over exactly four slots, so adding a tab means changing the
     * array size and both loops.
     */
    private TextView[] TextViewState = new TextView[4];

    private List<Fragment> list;
    private FragmentManager fm;
    /**
     * Fragment currently shown in the Gongzhang_Fragment container; switchPages hides it before
     * showing the next one.
     */
    private Fragment cacheFragment;

    MyProjectMessage gongzhang = new MyProjectMessage();
    /**
     * Rating text kept apart from the views so the average can parse it; FindViewDate sets each to
     * the server value or to "0.0" when it is empty.
     */
    String Zhuanye = "";
    String Goutong = "";
    String Fuwu = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_gongzhang);

        {
            mContext = this;
            init();
        }
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {

        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Gongzhang_Layout_Left);
        TextViewState[0] = (TextView) findViewById(R.id.Gongzhang_TextView_Guanyu);
        TextViewState[1] = (TextView) findViewById(R.id.Gongzhang_TextView_Anli);
        TextViewState[2] = (TextView) findViewById(R.id.Gongzhang_TextView_Yezhupingjia);
        TextViewState[3] = (TextView) findViewById(R.id.Gongzhang_TextView_Youhuishangpin);
        mImageView = (ImageView) findViewById(R.id.Gongzhang_Img);
        mTextViewRen = (TextView) findViewById(R.id.Gongzhang_TextView_Ren);
        mTextViewName = (TextView) findViewById(R.id.Gongzhang_TextView_Name);
        mTextViewLiao = (TextView) findViewById(R.id.Gongzhang_TextView_Liao);
        mTextViewZeng = (TextView) findViewById(R.id.Gongzhang_TextView_Zeng);
        mTextViewBao = (TextView) findViewById(R.id.Gongzhang_TextView_Bao);
        mTextViewSu = (TextView) findViewById(R.id.Gongzhang_TextView_Su);
        mTextViewLiao1 = (TextView) findViewById(R.id.Gongzhang_TextView_Liao1);
        mTextViewZeng1 = (TextView) findViewById(R.id.Gongzhang_TextView_Zeng1);
        mTextViewBao1 = (TextView) findViewById(R.id.Gongzhang_TextView_Bao1);
        mTextViewSu1 = (TextView) findViewById(R.id.Gongzhang_TextView_Su1);
        mTextViewJifen = (TextView) findViewById(R.id.Gongzhang_TextView_Fudongjifen);
        mTextViewZhuanye = (TextView) findViewById(R.id.Gongzhang_TextView_Zhuanye);
        mTextViewGoutong = (TextView) findViewById(R.id.Gongzhang_TextView_Goutong);
        mTextViewFuwu = (TextView) findViewById(R.id.Gongzhang_TextView_Fuwu);
        mTextViewQianyue = (TextView) findViewById(R.id.Gongzhang_TextView_Qianyue);
    }

    //对数据进行填充
    private void FindViewDate() {
        //获得返回的数据
        gongzhang = (MyProjectMessage) getIntent().getSerializableExtra("gongzhang");
        //对数据进行填充
        GetImg.GetImg(gongzhang.getPhotoid(),mImageView);
        // The "gongzhang" extra must be present, because its getters are called without a null
        // check.
        mTextViewName.setText(gongzhang.getName());
        // Each optional field falls back to fixed text when null or empty; Bao and Su also get a
        // unit suffix, so a Bao of "1200" shows as "1200元".
        if (gongzhang.getQianyue()!=null&&!TextUtils.isEmpty(gongzhang.getQianyue())){
            mTextViewQianyue.setText(gongzhang.getQianyue());
        }else {
            mTextViewQianyue.setText("0");
        }
        if (gongzhang.getLiao() != null && !TextUtils.isEmpty(gongzhang.getLiao())) {
            mTextViewLiao1.setText(gongzhang.getLiao());
        } else {
            mTextViewLiao1.setText("未认证");
        }
        if (gongzhang.getZeng() != null && !TextUtils.isEmpty(gongzhang.getZeng())) {
            mTextViewZeng1.setText(gongzhang.getZeng());
        } else {
            mTextViewZeng1.setText("0增项");
        }
        if (gongzhang.getBao() != null && !TextUtils.isEmpty(gongzhang.getBao())) {
            mTextViewBao1.setText(gongzhang.getBao() + "元");
        } else {
            mTextViewBao1.setText("0元");
        }
        if (gongzhang.getSu() != null && !TextUtils.isEmpty(gongzhang.getSu())) {
            mTextViewSu1.setText(gongzhang.getSu() + "投诉");
        } else {
            mTextViewSu1.setText("0投诉");
        }

        if (!TextUtils.isEmpty(gongzhang.getZhuanye())){
            mTextViewZhuanye.setText("专业:"+gongzhang.getZhuanye()+"星");
            Zhuanye = gongzhang.getZhuanye();
        }else {
            mTextViewZhuanye.setText("专业:0.0星");
            Zhuanye = "0.0";
        }
        if (!TextUtils.isEmpty(gongzhang.getGoutong())){
            mTextViewGoutong.setText("沟通:"+gongzhang.getGoutong()+"星");
            Goutong = gongzhang.getGoutong();
        }else {
            mTextViewGoutong.setText("沟通:0.0星");
            Goutong = "0.0";
        }
        if (!TextUtils.isEmpty(gongzhang.getFuwu())){
            mTextViewFuwu.setText("服务:"+gongzhang.getFuwu()+"星");
            Fuwu = gongzhang.getFuwu();
        }else {
            mTextViewFuwu.setText("服务:0.0星");
            Fuwu = "0.0";
        }
        // Unweighted mean of the three ratings; a non-numeric rating makes parseDouble throw
        // NumberFormatException. For example, 4, 4 and 5 give 13/3 = 4.333..., which the rounding
        // below turns into 4.3.
        double a = (Double.parseDouble(Zhuanye)+Double.parseDouble(Goutong)+Double.parseDouble(Fuwu))/3;
        // A BigDecimal built from a double keeps its exact binary value, and half-up rounding to
        // one decimal applies to that value before it is turned back into a double for display.
        BigDecimal b = new BigDecimal(a);
        //保留小数点后一位数
        a = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mTextViewJifen.setText("综合评分:"+a+"分");
        //先添加关于
        fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // On a fresh start no fragment has this tag, so a new one is added. When the activity is
        // recreated, the fragment manager has already restored the tagged fragments, so the others
        // are hidden and this one is shown rather than added twice.
        cacheFragment = fm.findFragmentByTag(GuanyutaGzFragment.TAG);
        if (cacheFragment == null) {
            cacheFragment = new GuanyutaGzFragment();
            ft.add(R.id.Gongzhang_Fragment,cacheFragment,GuanyutaGzFragment.TAG);
        } else {
            for (String tag : new String[]{Gongzhang_AnliFragment.TAG, YezhupingjiaFragment.TAG, YouhuishangpinFragment.TAG}) {
                Fragment f = fm.findFragmentByTag(tag);
                if (f != null) {
                    ft.hide(f);
                }
            }
            ft.show(cacheFragment);
        }
        ft.commit();
    }

    //事件监听
    private void FindViewEvent() {
        for (int i = 0;i<4;i++){
            TextViewState[i].setOnClickListener(this);
        }
        mLinearLayoutLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab case switches the fragment and then recolors the labels with the matching
        // TextViewState index; ids not listed here do nothing.
        switch (v.getId()){
            case R.id.Gongzhang_Layout_Left:
                finish();
                break;
            case R.id.Gongzhang_TextView_Guanyu:
                // The tag is the one FindViewDate attaches, so this normally finds and shows that
                // existing fragment; GuanyutaFragment is built only when no fragment has the tag.
                switchPages(GuanyutaFragment.class,GuanyutaGzFragment.TAG);
                Gaibain(0);
                break;
            case R.id.Gongzhang_TextView_Anli:
                switchPages(Gongzhang_AnliFragment.class,Gongzhang_AnliFragment.TAG);
                Gaibain(1);
                break;
            case R.id.Gongzhang_TextView_Yezhupingjia:
                switchPages(YezhupingjiaFragment.class,YezhupingjiaFragment.TAG);
                Gaibain(2);
                break;
            case R.id.Gongzhang_TextView_Youhuishangpin:
                switchPages(YouhuishangpinFragment.class,YouhuishangpinFragment.TAG);
                Gaibain(3);
                break;
        }
    }

    //改变点击的文字颜色
    public void Gaibain(int item){
        // Gives the label at index item one color and the other three a second color; an index
        // outside 0 to 3 gives all four the second color.
        for (int i = 0;i<4;i++){
            if (item == i){
                TextViewState[i].setTextColor(Color.parseColor("#ff6400"));
            }else {
                TextViewState[i].setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    //进行fragment的切换
    private void switchPages(Class<?> clazz,String TAG){
        // Hides the visible fragment, then looks up the target by tag, so a tab visited before
        // reuses its existing instance. Only on a first visit is clazz created and added under
        // TAG; afterwards cacheFragment holds the target for the next call to hide.
        FragmentTransaction ft = fm.beginTransaction();
        if(cacheFragment!=null){
            ft.hide(cacheFragment);
        }
        cacheFragment = fm.findFragmentByTag(TAG);
        if(cacheFragment!=null){
            ft.show(cacheFragment);
        }else{
            try {
                // Needs a public no-argument constructor; the caught exceptions are only printed,
                // and the add below still runs.
                cacheFragment = (Fragment) clazz.getConstructor().newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            ft.add(R.id.Gongzhang_Fragment,cacheFragment,TAG);
        }
        ft.commit();
    }
}
