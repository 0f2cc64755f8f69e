/*
 * Offers two buttons for house type and finishes right after either one is clicked, returning
 * result code 40 with the extra "houseType" set to that button's label. The activity is itself the
 * click listener for both buttons; it is registered in initEvent after initView has looked the
 * buttons up.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.lc_ac_choose_house_type)
public class Choose_house_typeAy extends BaseActivity implements View.OnClickListener {


    private Button btn_ping_ceng,btn_duo_ceng;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        btn_ping_ceng = (Button) findViewById(R.id.btn_ping_ceng);
        btn_duo_ceng = (Button) findViewById(R.id.btn_duo_ceng);

    }

    private void initData() {

    }

    /**
     * Must run after initView, because the button fields are null until findViewById fills them.
     */
    private void initEvent() {
        btn_ping_ceng.setOnClickListener(this);
        btn_duo_ceng.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The two branches differ only in the label put into the extra; both close the screen
            // at once.
            case R.id.btn_ping_ceng:
                Intent intent=new Intent();
                intent.putExtra("houseType","平层");
                setResult(40,intent);
                finish();
                break;
            case R.id.btn_duo_ceng:
                Intent intent1=new Intent();
                intent1.putExtra("houseType","多层");
                setResult(40,intent1);
                finish();
                break;
        }
    }
}
