/*
 * Offers three fixed design-scope choices; tapping one returns its label in the "serviceArea"
 * extra with result code 20 and closes the screen, the code AppointDesignPersonAy checks to fill
 * its service-area field. The button fields are injected but unused, since clicks arrive through
 * the xUtils @Event method.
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
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**选择服务范围*/
@ContentView(R.layout.lc_ac_choose_fuwu_fanwei)
public class Choose_Service_fanweiAy extends BaseActivity {

    private Context mContext;
    private @ViewInject(R.id.btn_ying_zhuang_design) Button btn_ying_zhuang_design; //硬装设计
    private @ViewInject(R.id.btn_ruan_zhuang_design) Button btn_ruan_zhuang_design; //软装设计
    private @ViewInject(R.id.btn_quan_an_design) Button btn_quan_an_design; //全案设计

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // All three init methods are empty, so startup does nothing past the superclass call and
        // view injection.
        initView();
        initData();
        initEvent();
    }

    private void initView(){}

    private void initData(){}

    private void initEvent(){}

    /**
     * Leaving with Back sets no result, so the caller gets RESULT_CANCELED and none of its
     * branches match.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.btn_ying_zhuang_design, R.id.btn_ruan_zhuang_design,R.id.btn_quan_an_design})
    private void onClick(View v){
        switch (v.getId()){
            case R.id.btn_ying_zhuang_design:
                Intent intent = new Intent();
                intent.putExtra("serviceArea","硬装设计");
                // Result code 20, not RESULT_OK, is what the caller matches on; changing it here
                // means changing that check too.
                setResult(20,intent);
                finish();
                break;

            case R.id.btn_ruan_zhuang_design:
                Intent intent1 = new Intent();
                intent1.putExtra("serviceArea","软装设计");
                setResult(20,intent1);
                finish();
                break;
            case R.id.btn_quan_an_design:
                Intent intent2 = new Intent();
                intent2.putExtra("serviceArea","全案设计");
                setResult(20,intent2);
                finish();
                break;

            default:
                break;
        }
    }

}
