/*
 * Fills a ListView through ShejishibaojiaChoiceAdapter and closes the screen from its back
 * control. init finds the views first, so the adapter and the listener are attached to views that
 * are already bound.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.ShejishibaojiaChoiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class Fitment_ShejishibaojiaChoiseActivity extends Activity {


    Context mContext;
    Intent mIntent;

    LinearLayout mLinearLayoutLeft;//返回
    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_fitment__shejishibaojia_choise);
        mContext = this;
        init();
    }


    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mListView = (ListView) findViewById(R.id.Fiment_Shejishibaojia_Choise_ListView);
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Fiment_Shejishibaojia_Choise_Layout_Left);
    }

    private void FindViewDate() {
        // The adapter lives only in this local variable, so after setAdapter the ListView is the
        // only thing that holds it.
        ShejishibaojiaChoiceAdapter mAdapter = new ShejishibaojiaChoiceAdapter(mContext);
        List<String> list1 = new ArrayList<>();
        // Two empty strings are passed as the data, and how they are rendered is up to the
        // adapter.
        list1.add("");
        list1.add("");
        mAdapter.addDatas(list1);
        mListView.setAdapter(mAdapter);
    }


    private void FindViewEvent() {
        // The back layout only finishes the activity, which returns the user to the screen that
        // started it.
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
