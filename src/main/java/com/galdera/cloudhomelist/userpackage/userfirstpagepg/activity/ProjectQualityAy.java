/*
 * Static screen showing the lc_ac_project_quality layout through xUtils @ContentView; its only
 * behaviour is closing when the title-bar return button is tapped.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

/**
 * Description: 工程品质.
 */
@ContentView(R.layout.lc_ac_project_quality)
public class ProjectQualityAy extends BaseActivity {
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }


    /**
     * With no type given, xUtils binds ib_return to this private method as a click listener.
     */
    @Event(value = {R.id.ib_return})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return://标题栏返回
                finish();
                break;
            default:
                break;
        }
    }
}
