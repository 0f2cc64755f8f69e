/*
 * Shows a submitted request read entirely from intent extras, with no network call: time, style,
 * contact name and phone, floor area, house type, address, detailed address and remarks. The
 * Shenhe extra decides what the middle row means. "0" shows the service range, while "1" swaps in
 * the house icon, relabels the row as house layout and shows the layout value. Tapping the phone
 * row opens the dialer with the shown number filled in, and the left layout closes the screen.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;

/**
 * 已提交需求的详情界面
 */
public class CommitOrderDetailsActivity extends Activity {
    TextView mTextViewTime;
    TextView mTextViewZhuangxiufengge;
    TextView mTextViewName;
    TextView mTextViewPhone;
    TextView mTextViewJianzhumianji;
    TextView mTextViewFanghwuleixing;
    TextView mTextViewFuwufanwei;
    TextView mTextViewAddress;
    TextView mTextViewXiangxiAddress;
    TextView mTextViewBeizhu;
    LinearLayout mLinearLayoutLeft;
    LinearLayout mLinearLayoutXiugaiOrder;
    LinearLayout mLinearLayoutXiugaiPhone;
    TextView mTextViewFangwuleixng;
    TextView mTextViewFanwei_huxing;//判断服务范围和户型

    ImageView mImageView;//楼盘的图标

    Context mContext;
    Intent mIntent;

    String Shenhe = "";//判断审核状态和装修商务

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_commit_order_details);
        mContext = this;
        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.CommitOrder_Details_Layout_Left);
        mTextViewTime = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Time);
        mTextViewZhuangxiufengge = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Zhuangxiufengge);
        mTextViewName = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Name);
        mTextViewPhone = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Phone);
        mTextViewJianzhumianji = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Jianzhumianji);
        mTextViewFanghwuleixing = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Fangwuleixing);
        mTextViewFuwufanwei = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Fuwufanwei);
        mTextViewAddress = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Address);
        mTextViewXiangxiAddress = (TextView) findViewById(R.id.CommitOrder_Details_TextView_XiangxiAddress);
        mTextViewBeizhu = (TextView) findViewById(R.id.CommitOrder_Details_TextView_Beizhu);
        mLinearLayoutXiugaiOrder = (LinearLayout) findViewById(R.id.CommitOrder_Details_Layout_XiugaiOrder);
        mLinearLayoutXiugaiPhone = (LinearLayout) findViewById(R.id.CommitOrder_Details_Layout_Phone);
        mTextViewFanwei_huxing = (TextView) findViewById(R.id.CommitOrder_Details_TextView_fanwei_huxing);
        mImageView=(ImageView)findViewById(R.id.CommitOrder_Details_img);
    }

    private void FindViewDate() {
        mIntent = getIntent();
        Shenhe = mIntent.getStringExtra("Shenhe");
        mTextViewTime.setText(mIntent.getStringExtra("time"));
        mTextViewZhuangxiufengge.setText(mIntent.getStringExtra("fengge"));
        mTextViewName.setText(mIntent.getStringExtra("name"));
        mTextViewPhone.setText(mIntent.getStringExtra("mobile"));
        // The square-metre sign is appended to the area, so "120" shows as 120㎡.
        mTextViewJianzhumianji.setText(mIntent.getStringExtra("mianji") + "㎡");
        mTextViewFanghwuleixing.setText(mIntent.getStringExtra("fangwu_type"));

        // Any other Shenhe value leaves the row's label, icon and value as the layout defines
        // them.
        if (Shenhe.equals("0")) {
            mTextViewFuwufanwei.setText(mIntent.getStringExtra("fanwei"));
        } else if (Shenhe.equals("1")) {
            mImageView.setBackgroundResource(R.mipmap.y_my_fangzi);
            mTextViewFanwei_huxing.setText("房屋户型");
            mTextViewFuwufanwei.setText(mIntent.getStringExtra("fangwu_huxing"));
        }

        mTextViewAddress.setText(mIntent.getStringExtra("dizhi"));
        mTextViewXiangxiAddress.setText(mIntent.getStringExtra("xiangxidizhi"));
        mTextViewBeizhu.setText(mIntent.getStringExtra("beizhu"));
    }

    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLinearLayoutXiugaiPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is read back from the view, which was filled from the mobile extra.
                intent.setData(Uri
                        .parse("tel:" + mTextViewPhone.getText().toString()));
                // Starting an intent that no activity resolves would throw
                // ActivityNotFoundException, so on a device with no dialer the tap does nothing.
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
