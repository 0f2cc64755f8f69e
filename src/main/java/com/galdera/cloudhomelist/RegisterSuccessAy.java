/*
 * Shows the screen reached after a successful registration and routes its two buttons: one opens
 * LoginActivity with the extra biaozhi set to "1", the other opens HeHuoRenCreateAy.
 */
package com.galdera.cloudhomelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.lc_ac_register_success)
public class RegisterSuccessAy extends BaseActivity {
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Event(value = {R.id.tv_chengwei_hehuo_ren, R.id.btn_qu_login}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_qu_login:
                Intent intent=new Intent(mContext,LoginActivity.class);
                intent.putExtra("biaozhi","1");

                // This screen is not finished here, so backing out of LoginActivity returns to it.
                startActivity(intent);
                break;
            case R.id.tv_chengwei_hehuo_ren:
                startActivity(new Intent(mContext, HeHuoRenCreateAy.class));
                break;
        }
    }
}
