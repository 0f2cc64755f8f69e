/*
 * Shows a fixed three-row list through TitleMuBanAdapter and closes itself from either the back
 * icon or the save button; nothing is read from or written to the server.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.adapter.TitleMuBanAdapter;

import java.util.ArrayList;

/**
 * 模板界面
 */
public class TitleMuBanActivity extends Activity implements View.OnClickListener{
    private ImageView back;
    private Button baocun;
    private ListView listview;
    private ArrayList<String> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_titlemuban);
        initview();
        setListener();
        // initData runs after initview because it needs listview to attach the adapter.
        initData();
    }

    private void initData() {
        // The three empty strings only give the list three rows; none of them carries any text.
        list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        TitleMuBanAdapter adapter = new TitleMuBanAdapter(this);
        adapter.addDatas(list);
        listview.setAdapter(adapter);

    }

    private void setListener() {
        back.setOnClickListener(this);
        baocun.setOnClickListener(this);
    }

    private void initview() {
        back=(ImageView)findViewById(R.id.titlemuban_back);
        baocun=(Button)findViewById(R.id.titlemuban_baocun);
        listview=(ListView)findViewById(R.id.titlemuban_listview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlemuban_back:
                finish();
                break;
            // Save behaves exactly like back: it finishes without storing anything or setting a
            // result.
            case R.id.titlemuban_baocun:
                finish();
                break;
        }
    }
}
