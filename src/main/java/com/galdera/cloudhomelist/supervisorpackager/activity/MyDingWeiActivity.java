/*
 * Shows the HuanJianMap screen with its own title and with the sure view gone; all map behaviour
 * comes from HuanJianMap.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.os.Bundle;
import android.view.View;

import com.galdera.cloudhomelist.environmentpackage.activity.HuanJianMap;

/**
 * 我的定位：监理在地图上看自己的位置和地址。同环检的地图页面，只是没有"确定"，不返回结果。
 */
public class MyDingWeiActivity extends HuanJianMap {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("我的定位");
        sure.setVisibility(View.GONE);
    }
}
