/*
 * Serves as a launcher screen with seven buttons, each starting the home activity for one user
 * role, from the ordinary user home to a separate home for each of the other six roles. One xUtils
 * @Event handler receives all clicks and maps each button id to its target with a bare intent. The
 * screen never finishes itself, so returning from any target lands back here. The
 * environment-package MyActivity is written with its full package name because the simple name
 * MyActivity already refers to the imported overmanpackage class.
 */
package com.galdera.cloudhomelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galdera.cloudhomelist.designpackage.activity.ShouYe;
import com.galdera.cloudhomelist.fitmentpackage.Y_Fitment_Home_Activity;
import com.galdera.cloudhomelist.overmanpackage.activity.MyActivity;
import com.galdera.cloudhomelist.supervisorpackager.activity.HomeActivity;
import com.galdera.cloudhomelist.userpackage.MainActivity;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

/**
 * 临时界面页面
 */
@ContentView(R.layout.lc_ac_lin_shi_tiao_zhuan)
public class LinShiTiaoZhuanAy extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Ids missing from this list never reach the switch, and a listed id with no matching case is
     * ignored without any effect.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.btn_user, R.id.btn_fit_gongsi,
            R.id.btn_gongzhang, R.id.btn_stylist, R.id.btn_visor,
            R.id.btn_check_house, R.id.btn_huanjian})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_user: //普通用户
                Intent in1 = new Intent(this, MainActivity.class);
                startActivity(in1);
                break;
            case R.id.btn_fit_gongsi: //公司合伙人
                Intent in2 = new Intent(this, Y_Fitment_Home_Activity.class);
                startActivity(in2);
                break;
            case R.id.btn_gongzhang://公长
                Intent in3 = new Intent(this, MyActivity.class);
                startActivity(in3);
                break;
            case R.id.btn_stylist://设计师
                Intent in4 = new Intent(this, ShouYe.class);
                startActivity(in4);
                break;
            case R.id.btn_visor://监理
                Intent in5 = new Intent(this, HomeActivity.class);
                startActivity(in5);
                break;
            case R.id.btn_check_house://验房师
                // Written with its package name even though no other Y_MyActivity is referenced
                // here; the login screen imports the same class directly.
                Intent in6 = new Intent(this, com.galdera.cloudhomelist.housepackage.activity.Y_MyActivity.class);
                startActivity(in6);
                break;
            case R.id.btn_huanjian://环检人员
                // Fully qualified because MyActivity in the case for btn_gongzhang already means
                // the imported overmanpackage class.
                Intent in7 = new Intent(this, com.galdera.cloudhomelist.environmentpackage.activity.MyActivity.class);
                startActivity(in7);
                break;
        }
    }
}
