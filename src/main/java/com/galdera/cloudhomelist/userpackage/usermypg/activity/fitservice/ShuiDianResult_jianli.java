/*
 * An activity that runs only the base onCreate and sets no layout or views of its own.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.os.Bundle;

import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

public class ShuiDianResult_jianli extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
