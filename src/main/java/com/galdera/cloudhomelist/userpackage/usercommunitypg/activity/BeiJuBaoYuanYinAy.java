/*
 * Screen that lists ten fixed report reasons and hands the chosen one back to the caller. onCreate
 * finds the ListView, fills the list and adapter, then attaches the item listener, in that order,
 * because each step uses the one before. Tapping a row returns that row's text under the extra
 * "problem" with result code 456 and closes the screen. The back button closes the screen without
 * setting a result.
 */
package com.galdera.cloudhomelist.userpackage.usercommunitypg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.ProblemDescribleAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

/**
 * The layout must contain lv_problem_describle and ib_return, which this class looks up by id.
 */
@ContentView(R.layout.lc_ac_problem_describle)
public class BeiJuBaoYuanYinAy extends BaseActivity implements AdapterView.OnItemClickListener{

    private ListView lv_problem_describle;

    /**
     * Row order equals list order, so onItemClick can index this list by row position.
     */
    private List<String> list = new ArrayList<>();

    private  ProblemDescribleAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        initView();

        initData();

        initEvent();
    }

    private void initView() {

        lv_problem_describle = (ListView)findViewById(R.id.lv_problem_describle);
    }

    private void initData() {

        // Each index equals the list's size at that moment, so these calls append in order.
        // Skipping ahead to an index past the size would throw IndexOutOfBoundsException.
        list.add(0,"言语恶意伤人");
        list.add(1,"宣传反动信息");
        list.add(2,"发黄图");
        list.add(3,"发暴力图片");
        list.add(4,"发恐怖图片");
        list.add(5,"宣传不良信息");
        list.add(6,"其它装修公司的卧底");
        list.add(7,"敲诈勒索");
        list.add(8,"没信誉");
        list.add(9,"其它");

        adapter = new ProblemDescribleAdapter(this);

        adapter.setDatas(list);

        lv_problem_describle.setAdapter(adapter);
    }

    private void initEvent() {
        lv_problem_describle.setOnItemClickListener(this);
    }

    /**
     * xUtils binds clicks on ib_return to this private method; only that one id is bound.
     */
    @Event(
            value = {R.id.ib_return},
            type =View.OnClickListener.class
    )
    private void onClick(View v){

        switch (v.getId()){

            case R.id.ib_return:

                finish();

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent();

        // The row position is the list index. For example, tapping the third row returns
        // list.get(2).
        intent.putExtra("problem",list.get(position).toString());

        // The caller must check for code 456 in its result handler to read "problem".
        setResult(456, intent);

        finish();

    }

}
