/*
 * Shows the booked time of a service, read from a MyProjectMessage extra, and switches the text
 * and image to a started state when the "Mark" extra is above 4. The "Flag" extra picks which
 * extra holds the entry: "0" reads "sheji" and "1" reads "yygz", and any other value leaves the
 * layout defaults. The only interaction is the back layout, which closes the screen.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;

/**
 * 装修服务开始
 */
public class Fitmnet_StartFuwuActivity extends Activity {
    Context mContext;
    Intent mIntent;
    LinearLayout mLinearLayoutLeft;
    ImageView mImageView;
    TextView mTextViewFuwu;
    TextView mTextViewTime;
    /**
     * Starts as an empty object and is replaced in FindViewDate only when Flag is "0"; yygz works
     * the same way for Flag "1".
     */
    MyProjectMessage sheji = new MyProjectMessage();
    /**
     * Holds the raw "Mark" extra, which is parsed as an int to decide the started state.
     */
    String Markdd = "";
    AlertDialog builder = null;
    MyProjectMessage yygz = new MyProjectMessage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_fitmnet__start_fuwu);
        mContext = this;

        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Fitment_StartFuwu_Layout_Left);
        mImageView = (ImageView) findViewById(R.id.Fitment_StartFuwu_img);
        mTextViewFuwu = (TextView) findViewById(R.id.Fitment_StartFuwu_TextView_fuwu);
        mTextViewTime = (TextView) findViewById(R.id.Fitment_StartFuwu_TextView_Time);
    }

    private void FindViewDate() {
        // The Flag extra must be present, since equals is called on it directly.
        if(getIntent().getStringExtra("Flag").equals("0")){
            sheji=(MyProjectMessage)getIntent().getSerializableExtra("sheji");
            Markdd=getIntent().getStringExtra("Mark");
            // Example: Mark "5" parses to 5, and 5 > 4 shows the started text and image; "4" keeps
            // the layout defaults. A non-numeric Mark makes parseInt throw.
            if(Integer.parseInt(Markdd)>4){
                mTextViewFuwu.setText("服务已开始！");
                mImageView.setBackgroundResource(R.mipmap.y_yezhuxuqiu_dialog);

            }
            // The time is shown in both cases, whether or not the service has started.
            mTextViewTime.setText("预约时间:"+sheji.getTime());
        }else if(getIntent().getStringExtra("Flag").equals("1")){
            yygz=(MyProjectMessage)getIntent().getSerializableExtra("yygz");
            Markdd=getIntent().getStringExtra("Mark");
            if(Integer.parseInt(Markdd)>4){
                mTextViewFuwu.setText("服务已开始！");
                mImageView.setBackgroundResource(R.mipmap.y_yezhuxuqiu_dialog);
            }
            mTextViewTime.setText("预约时间:"+yygz.getTime());
        }

    }

    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
