/*
 * Shows a fixed page of notes and details; its only behavior is the title-bar back button closing
 * it.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.os.Bundle;
import android.view.View;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

/**
 * Description: 了解详情(须知及详情)，固定说明文字.
 */
@ContentView(R.layout.lc_ac_know_detail)
public class KnowDetailAy extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * With no type given, the annotation uses xUtils' default click listener. Only the back id is
     * bound, so the default branch is never reached.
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
