package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.adapter.MuBanAdapter;

import java.util.ArrayList;

/**
 * 监理
 * 模版设置
 */
public class MuBanActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{

    private ImageView back;//返回
    private TextView newTv;//新建模版
    private ListView listview;//模版信息列表

    private ArrayList<String> list;//暂时先用模拟数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_muban);
        // initview must run first, since setListener and initData both use the views it finds.
        initview();
        setListener();
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        // Fills four placeholder rows, "0" to "3", for the adapter.
        for(int i=0;i<4;i++){
            list.add(""+i);
        }

        //设置适配器
        MuBanAdapter adapter = new MuBanAdapter(this);
        adapter.addDatas(list);
        listview.setAdapter(adapter);
    }

    private void setListener() {
        back.setOnClickListener(this);
        newTv.setOnClickListener(this);
        listview.setOnItemClickListener(this);
    }

    private void initview() {
        back = (ImageView) findViewById(R.id.muban_back);
        newTv = (TextView) findViewById(R.id.muban_new);
        listview = (ListView) findViewById(R.id.muban_lsitview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.muban_back://返回键
                finish();
                break;
            case R.id.muban_new://新建模版
                //跳转到 新建模版 页面
                Intent intent = new Intent(this, NewMuBanActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到 修改模版 页面
        Intent intent = new Intent(this, XiuGaiMuBanActivity.class);
        startActivity(intent);
    }
}
