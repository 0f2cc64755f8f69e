/*
 * Shows one order's details from the launching intent's string extras: time, decoration type, area
 * and remark, plus the customer contact when Mykehu is "0". Its button either opens the dialer for
 * that customer or starts Yezhuxuqiu_ZhifuActivity. The choice rests on the same Mykehu value: "0"
 * fills name, phone and both address lines, relabels the button and dials on tap. "1" leaves those
 * views as inflated and forwards Jine, SJOrYF and id on tap. init binds the views before
 * FindViewDate fills them and before FindViewEvent installs the handler that reads the stored
 * fields.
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

public class Yezhuxuqiu_Yanfang_OrderDetailsActivity extends Activity {

    Context mContext;

    Intent mIntent;

    LinearLayout mLinearLayoutLeft;
    LinearLayout mLinearLayoutHuoqukehu;
    /**
     * Holds the Mykehu extra for the button handler. It is set once in FindViewDate and never
     * reassigned.
     */
    String mykehu="";
    TextView mTextViewTime;
    TextView mTextViewName;
    TextView mTextViewPhone;
    TextView mTextViewZhuangxiuleixing;
    TextView mTextViewJianzhumianji;
    TextView mTextViewFangwuleixing;
    TextView mTextViewAddress;
    TextView mTextViewXiangxiAddress;
    TextView mTextViewBeizhu;
    TextView mTextViewHuoqu;
    /**
     * SJOrYF, Jine and id are not displayed. They exist only to be forwarded by the "1" branch of
     * the button.
     */
    String SJOrYF="";
    String Jine="";
    String id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_yezhuxuqiu__yanfang__order_details);
        mContext=this;
        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft=findViewById(R.id.Yezhuxuqiu_Yanfang_OrderDetails_Layout_Left);
        mLinearLayoutHuoqukehu=findViewById(R.id.Yezhuxuqiu_Yanfang_OrderDetails_Layout_Huoqukehu);
        mTextViewTime=findViewById(R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_Time);
        mTextViewName=findViewById(R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_Name);
        mTextViewPhone=findViewById(R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_Phone);
        mTextViewZhuangxiuleixing=findViewById(R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_Zhuangxiuleixing);
        mTextViewJianzhumianji=findViewById(R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_Jianzhumianji);
        mTextViewFangwuleixing=findViewById(R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_Fangwuleixing);
        mTextViewAddress=findViewById(R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_Address);
        mTextViewXiangxiAddress=findViewById(R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_XiangxiAddress);
        mTextViewBeizhu=findViewById(R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_Beizhu);
        mTextViewHuoqu=findViewById(R.id.Yezhuxuqiu_Yanfang_OrderDetails_TextView_Huoqukehu);
    }

    private void FindViewDate() {
        mIntent=getIntent();
        mykehu=mIntent.getStringExtra("Mykehu");
        // Only "0" fills the customer's name, phone and addresses. With any other value those
        // views and the button keep what the layout gave them.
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
        // The "type" extra fills the decoration-type row.
        mTextViewZhuangxiuleixing.setText(mIntent.getStringExtra("type"));
        // The raw extra gets the unit sign appended, so "85" becomes "85㎡".
        mTextViewJianzhumianji.setText(mIntent.getStringExtra("mianji")+"㎡");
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
                // mykehu never changes, so the dial branch never runs after the "1" branch has
                // replaced mIntent. The "mobile" extra is always read from the launching intent.
                if (mykehu.equals("0")){
                    Intent phoneintent = new Intent(Intent.ACTION_DIAL);
                    phoneintent.setData(Uri.parse("tel:"+mIntent.getStringExtra("mobile")));
                    // Checking for a handler first means nothing is started, and nothing is
                    // thrown, on a device without a dialer.
                    if (phoneintent.resolveActivity(mContext.getPackageManager())!=null){
                        mContext.startActivity(phoneintent);
                    }
                }else if (mykehu.equals("1")){
                    mIntent=new Intent(mContext,Yezhuxuqiu_ZhifuActivity.class);
                    // OrderZhifu is fixed at "0" here. Jine, SJOrYF and id pass through unchanged
                    // from the extras read in FindViewDate.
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
