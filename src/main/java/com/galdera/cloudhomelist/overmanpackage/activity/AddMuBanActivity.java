/*
 * Shows a screen for building a template: a list backed by AddMuBanAdapter, plus controls to go
 * back, pick from MuBanListActivity, add an item and save. The list starts empty and nothing in
 * this class adds to it, so the adapter begins with zero rows. Both the add and the save control
 * open a custom dialog with yes and no buttons; only the save dialog's yes does more than close,
 * showing a success toast and ending the activity.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.adapter.AddMuBanAdapter;

import java.util.ArrayList;

/**
 * 添加模板界面
 */

public class AddMuBanActivity extends Activity implements View.OnClickListener {

    private ArrayList<String> list;
    private ImageView backIv;
    private ImageView addIv;
    private TextView choiceTv;
    private ListView listview;
    private Button baocunBtn;
    private TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_addmuban);

        // initview must come first: setListener and initData both use the views it looks up and
        // would hit null fields otherwise.
        initview();
        setListener();
        initData();


    }

    private void initData() {
        // A new empty list is made each time onCreate runs; no rows are loaded from anywhere here.
        list = new ArrayList<String>();

        AddMuBanAdapter adapter = new AddMuBanAdapter(this);
        adapter.addDatas(list);

        listview.setAdapter(adapter);
    }

    private void setListener() {
        backIv.setOnClickListener(this);
        addIv.setOnClickListener(this);
        choiceTv.setOnClickListener(this);
        baocunBtn.setOnClickListener(this);
    }

    private void initview() {
        baocunBtn = (Button) findViewById(R.id.addmuban_baocun);
        backIv = (ImageView) findViewById(R.id.addmuban_back);
        addIv = (ImageView) findViewById(R.id.addmuban_add);
        choiceTv = (TextView) findViewById(R.id.addmuban_choice);
        listview = (ListView) findViewById(R.id.addmuban_listview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addmuban_back:
                finish();
                break;
            case R.id.addmuban_choice:
                // Started without a result, so nothing chosen on that screen comes back to this
                // one.
                Intent intent = new Intent(this, MuBanListActivity.class);
                startActivity(intent);
                break;
            case R.id.addmuban_add:
                AlertDialog.Builder myBuilder = new AlertDialog.Builder(this);
                // Inflated with a null parent, so the layout root's own layout params are not
                // applied; the view is then handed to the dialog builder.
                View view = getLayoutInflater().inflate(R.layout.lyj_activity_muban_dialog, null);
                final Button no = (Button) view.findViewById(R.id.muban_no);
                Button yes = (Button) view.findViewById(R.id.muban_yes);
                myBuilder.setView(view);
                final AlertDialog create = myBuilder.create();
                create.show();

                // Both buttons of this dialog only dismiss it; no item is added to the list.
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
            case R.id.addmuban_baocun:
                AlertDialog.Builder myBuilder1 = new AlertDialog.Builder(this);
                View view1 = getLayoutInflater().inflate(R.layout.lyj_activity_muban_dialog3, null);
                final Button no1 = (Button) view1.findViewById(R.id.muban_no);
                Button yes1 = (Button) view1.findViewById(R.id.muban_yes);
                myBuilder1.setView(view1);
                final AlertDialog create1 = myBuilder1.create();
                create1.show();

                yes1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast is shown and finish() is called before the dialog is
                        // dismissed; the dialog is held in a final local so this listener can
                        // reach it.
                        Toast.makeText(AddMuBanActivity.this, "报价成功", Toast.LENGTH_LONG).show();
                        finish();
                        create1.dismiss();
                    }
                });

                no1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        create1.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }
}
