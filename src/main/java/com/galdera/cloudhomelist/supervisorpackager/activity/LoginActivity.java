/*
 * Shows the lyj_activity_forgetlogin layout with a back control and a confirm control; both only
 * close the screen, and nothing is loaded or submitted.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;

public class LoginActivity extends Activity {
    Context mContext;
    Intent mIntent;
    LinearLayout mLinearLayoutLeft;
    TextView mTextViewQueren;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_forgetlogin);
        mContext = this;
        init();
    }

    /**
     * Views are bound before listeners are wired because FindViewEvent dereferences the bound
     * fields.
     */
    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.UpdateLogonPwd_Layout_Left);
        mTextViewQueren = (TextView) findViewById(R.id.UpdateLogonPwd_TextView_quern);
    }

    /**
     * Empty, so the data step of init does nothing for this screen.
     */
    private void FindViewDate() {

    }

    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The confirm tap reads no input and sends nothing; it closes the screen the same way the
        // back control does.
        mTextViewQueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
