/*
 * Shows the second-level breakdown of one quote row, with no network access. The list comes from
 * the "erji" extra and the total from the "zongji" extra, both put there by
 * Gongzhang_Boajia_DetialsActivity. init binds the views, then fills the list and total, then
 * makes the left layout close the screen.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.BaojiaMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.adapter.Gongzhang_BaojiazhongAdapter;
import com.galdera.cloudhomelist.utils.MySelfListView;

import java.util.ArrayList;
import java.util.List;

public class Gongzhang_baojiazhongActivity extends Activity {

    Context mContext;
    Intent mIntent;

    LinearLayout mLinearLayoutLeft;
    MySelfListView mListView;
    TextView mTextViewZongji;
    TextView mTextViewTitle;

    /**
     * Filled once from the intent, and given to the adapter as the source of its rows.
     */
    List<BaojiaMessage.DataEntity.YijiEntity.ErjiEntity> mList2 = new ArrayList<BaojiaMessage.DataEntity.YijiEntity.ErjiEntity>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_gongzhang_baojiazhong);

        mContext = this;
        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {

        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Gongzhang_Baojiazhong_Layout_Left);
        mTextViewZongji = (TextView) findViewById(R.id.Gongzhang_baojiazhong_TextView_zongji);
        mListView = (MySelfListView) findViewById(R.id.Gongzhang_baojiazhong_ListView);
        mTextViewTitle = (TextView)findViewById(R.id.Gongzhang_baojiazhong_TextView_Title);
    }

    private void FindViewDate() {

        // The "erji" extra is required, since addAll on a null extra throws NullPointerException.
        // The cast is unchecked, so the extra must really hold ErjiEntity items.
        mList2.addAll((List<BaojiaMessage.DataEntity.YijiEntity.ErjiEntity>)getIntent().getSerializableExtra("erji"));
        Gongzhang_BaojiazhongAdapter mAdapter = new Gongzhang_BaojiazhongAdapter(mContext);

        mAdapter.addDatas(mList2);
        mListView.setAdapter(mAdapter);
        // A fixed label and currency sign go before the passed total, so "5000" displays as
        // "总计￥5000".
        mTextViewZongji.setText("总计￥"+getIntent().getStringExtra("zongji"));
    }

    private void FindViewEvent() {
        // The left layout acts as a back button and simply finishes the screen.
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
