/*
 * Shows one order's details, all taken from string extras on the launching intent, and makes one
 * button either call the customer or open Yezhuxuqiu_ZhifuActivity. The Mykehu extra decides both.
 * With "0", the name, phone and address views are filled, the button label changes, and a tap
 * opens the dialer. With "1", those views keep their inflated text, and a tap forwards Jine,
 * SJOrYF and id. init binds the views first, then FindViewDate fills them and stores the fields
 * that FindViewEvent's handler reads later.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;

public class Yezhuxuqiu_Sheji_OrderDetailsActivity extends Activity {

    Context mContext;

    Intent mIntent;

    LinearLayout mLinearLayoutLeft;
    LinearLayout mLinearLayoutHuoqukehu;
    /**
     * Copied from the Mykehu extra in FindViewDate and never changed afterwards. The button
     * handler branches on it.
     */
    String mykehu="";
    /**
     * Jine, SJOrYF and id are stored only so that the "1" branch of the button can pass them on.
     */
    String Jine="";
    String SJOrYF="";
    String id="";
    TextView mTextViewTime;
    TextView mTextViewFuwufanwei;
    TextView mTextViewYixiangfengge;
    TextView mTextViewName;
    TextView mTextViewPhone;
    TextView mTextViewJianzhumianji;
    TextView mTextViewFangwuleixing;

    TextView mTextViewAddress;
    TextView mTextViewXiangxiAddress;
    TextView mTextViewBeizhu;
    TextView mTextViewHuoqu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_yezhuxuqiu__sheji__order_details);
        mContext=this;
        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft=findViewById(R.id.Yezhuxuqiu_Sheji_OrderDetails_Layout_Left);
        mLinearLayoutHuoqukehu=findViewById(R.id.Yezhuxuqiu_Sheji_OrderDetails_Layout_Huoqukehu);
        mTextViewTime=findViewById(R.id.Yezhuxuqiu_Sheji_OrderDetails_TextView_Time);
        mTextViewFuwufanwei=findViewById(R.id.Yezhuxuqiu_Sheji_OrderDetails_TextView_Fuwufanwei);
        mTextViewYixiangfengge=findViewById(R.id.Yezhuxuqiu_Sheji_OrderDetails_TextView_Yixiangfengge);
        mTextViewName=findViewById(R.id.Yezhuxuqiu_Sheji_OrderDetails_TextView_Name);
        mTextViewPhone=findViewById(R.id.Yezhuxuqiu_Sheji_OrderDetails_TextView_Phone);
        mTextViewJianzhumianji=findViewById(R.id.Yezhuxuqiu_Sheji_OrderDetails_TextView_Jianzhumianji);
        mTextViewFangwuleixing=findViewById(R.id.Yezhuxuqiu_Sheji_OrderDetails_TextView_Fangwuleixing);
        mTextViewAddress=findViewById(R.id.Yezhuxuqiu_Sheji_OrderDetails_TextView_Address);
        mTextViewXiangxiAddress=findViewById(R.id.Yezhuxuqiu_Sheji_OrderDetails_TextView_XiangxiAddress);
        mTextViewBeizhu=findViewById(R.id.Yezhuxuqiu_Sheji_OrderDetails_TextView_Beizhu);
        mTextViewHuoqu=findViewById(R.id.Yezhuxuqiu_Sheji_OrderDetails_TextView_Huoqukehu);
    }

    private void FindViewDate() {
        mIntent=getIntent();
        mykehu=mIntent.getStringExtra("Mykehu");
        // Only "0" fills the contact fields. Any other value, including "1", leaves these four
        // views and the button label as the layout set them.
        if (mIntent.getStringExtra("Mykehu").equals("0")){
            mTextViewHuoqu.setText("联系客户");
            mTextViewName.setText(mIntent.getStringExtra("name"));
            mTextViewPhone.setText(mIntent.getStringExtra("mobile"));
            mTextViewAddress.setText(mIntent.getStringExtra("dizhi"));
            mTextViewXiangxiAddress.setText(mIntent.getStringExtra("xiangxidizhi"));
        }
        SJOrYF=mIntent.getStringExtra("SJOrYF");
        Jine=mIntent.getStringExtra("Jine");
        id=mIntent.getStringExtra("id");
        mTextViewTime.setText(mIntent.getStringExtra("dingdanshijian"));
        mTextViewFuwufanwei.setText(mIntent.getStringExtra("fanwei"));
        mTextViewYixiangfengge.setText(mIntent.getStringExtra("fengge"));
        // The unit sign is appended to the raw extra, so "120" is shown as "120㎡".
        mTextViewJianzhumianji.setText(mIntent.getStringExtra("mianji")+"㎡");
        mTextViewFangwuleixing.setText(mIntent.getStringExtra("fangwuType"));
        mTextViewBeizhu.setText(mIntent.getStringExtra("beizhu"));
    }

    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLinearLayoutHuoqukehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mykehu is fixed for the life of the screen, so the "1" branch replacing mIntent
                // never reaches this branch. The "mobile" read here always sees the launching
                // intent.
                if (mykehu.equals("0")){
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent phoneintent = new Intent(Intent.ACTION_DIAL);
                    phoneintent.setData(Uri.parse("tel:"+mIntent.getStringExtra("mobile")));
                    // The intent is started only when some app can handle it, which avoids an
                    // ActivityNotFoundException on a device with no dialer.
                    if (phoneintent.resolveActivity(mContext.getPackageManager())!=null){
                        mContext.startActivity(phoneintent);
                    }
                }else if (mykehu.equals("1")){
                    mIntent=new Intent(mContext,Yezhuxuqiu_ZhifuActivity.class);
                    // This screen always sends OrderZhifu as "0". The other three extras go
                    // through exactly as they arrived.
                    mIntent.putExtra("OrderZhifu","0");
                    mIntent.putExtra("Jine",Jine);
                    mIntent.putExtra("SJOrYF",SJOrYF);
                    mIntent.putExtra("id",id);
                    startActivity(mIntent);
                }

            }
        });
    }

}
