package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.adapter.XiuGaiMuBanAdapter;

import java.util.ArrayList;

/**
 * 修改模板界面
 */
public class XiuGaiMuBanActivity extends Activity implements View.OnClickListener{
    private ImageView back,add;
    private Button okBtn;
    private ListView listview;
    private ArrayList<String> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_xiugaimuban);
        initview();
        setListener();
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        XiuGaiMuBanAdapter adapter = new XiuGaiMuBanAdapter(this);
        adapter.addDatas(list);
        listview.setAdapter(adapter);
    }

    private void setListener() {
        back.setOnClickListener(this);
        add.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    private void initview() {
        back=(ImageView) findViewById(R.id.xiugaimuban_back);
        okBtn=(Button)findViewById(R.id.xiugaimuban_ok);
        add=(ImageView)findViewById(R.id.xiugaimuban_add);
        listview=(ListView)findViewById(R.id.xiugaimuban_listview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.xiugaimuban_back:
                finish();
                break;
            case R.id.xiugaimuban_add:
                final AlertDialog.Builder myBuilder=new AlertDialog.Builder(this);
                View view=getLayoutInflater().inflate(R.layout.lyj_activity_muban_dialog,null);
                Button no=(Button)view.findViewById(R.id.muban_no);
                Button yes=(Button)view.findViewById(R.id.muban_yes);
                myBuilder.setView(view);
                final AlertDialog create=myBuilder.create();
                create.show();
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        create.dismiss();
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        create.dismiss();
                    }
                });
                break;
            case R.id.xiugaimuban_ok:
                //修改模板成功
                final AlertDialog.Builder myBuilder1=new AlertDialog.Builder(this);
                View view1=getLayoutInflater().inflate(R.layout.lyj_activity_muban_dialog3,null);
                Button no1=(Button)view1.findViewById(R.id.muban_no);
                Button yes1=(Button)view1.findViewById(R.id.muban_yes);
                myBuilder1.setView(view1);
                final AlertDialog create1=myBuilder1.create();
                create1.show();
                yes1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(XiuGaiMuBanActivity.this,"修改模板成功",Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
                no1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       create1.dismiss();
                    }
                });
                break;
        }
    }
}
