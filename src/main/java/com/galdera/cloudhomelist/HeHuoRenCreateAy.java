/*
 * Opens a screen with eight clickable views that each lead elsewhere: the return button closes it,
 * one text view opens a details page, and six image views each start a separate profile-completion
 * activity. All clicks reach one handler through the xUtils @Event annotation, which lists every
 * view id it receives. No data is passed to any target, and the activity keeps no state of its
 * own.
 */
package com.galdera.cloudhomelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.KnowDetailAy;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

/**
 * 创建公司界面
 */
@ContentView(R.layout.lc_ac_hehuo_ren_create)
public class HeHuoRenCreateAy extends BaseActivity {
    /**
     * Adds nothing to the base setup; the screen has no fields or saved state to restore.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Any id added to the switch must also be listed here, otherwise clicks on that view never
     * reach the handler.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.ib_return, R.id.tv_know_detail,
            R.id.iv_sheji, R.id.iv_gongzhang, R.id.iv_jianli, R.id.iv_yanfang, R.id.iv_huanjian, R.id.iv_fit_gongsi})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                // Closing is the only way this screen leaves the back stack; every other case
                // keeps it underneath the screen it opens.
                finish();
                break;
            case R.id.tv_know_detail://了解详情按钮
                Intent intent = new Intent(this, KnowDetailAy.class);
                startActivity(intent);
                break;
            case R.id.iv_sheji://设计师 模块
                // Each target gets a bare intent with no extras, so it must load whatever it needs
                // on its own.
                Intent in1 = new Intent(this, WanShanStylistAy.class);
                startActivity(in1);
                break;
            case R.id.iv_gongzhang://公长模块
                Intent in2 = new Intent(this, WanShanGongZhangAy.class);
                startActivity(in2);
                break;
            case R.id.iv_jianli://监理模块
                Intent in3 = new Intent(this, WanShanJianLiAy.class);
                startActivity(in3);
                break;
            case R.id.iv_yanfang://验房师
                Intent in4 = new Intent(this, WanShanYanFangAy.class);
                startActivity(in4);
                break;
            case R.id.iv_huanjian://环检师
                Intent in5 = new Intent(this, WanShanHuanJianAy.class);
                startActivity(in5);
                break;
            case R.id.iv_fit_gongsi://装修公司
                Intent in6 = new Intent(this, WanShanFitGongSiAy.class);
                startActivity(in6);
                break;
        }
    }
}
