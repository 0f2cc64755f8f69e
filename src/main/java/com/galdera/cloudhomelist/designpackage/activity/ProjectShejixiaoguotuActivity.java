/*
 * Shows a titled image grid for a project stage. The "Flag" extra picks the title: "0" design
 * effect drawings, "1" construction drawings, "2" order completed. The "mark" extra picks the data
 * source. With "0", items come from the "imgidlist" extra and the text from "Content". With "1",
 * items come from the "data" extra and the text from the first item's getMiaoshu. The resulting
 * list goes to a new XiaoguoGridViewAdapter. init finds the views before filling them, then wires
 * the back button.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.adpater.XiaoguoGridViewAdapter;
import com.galdera.cloudhomelist.designpackage.model.ShejiMyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.overwrite.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class ProjectShejixiaoguotuActivity extends Activity{

	Context mContext;
    TextView Title;
    TextView mTextViewContent;
    ImageView back;

    /**
     * Items for the grid. It is cleared before loading, so it holds only one source's entries.
     */
    public List<ShejiMyProjectMessage> imgidlist2 = new ArrayList<ShejiMyProjectMessage>();
    GridViewForScrollView mGridViewForScrollView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_project_shejixiaoguotu);
        mContext = this;
        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mTextViewContent = (TextView)findViewById(R.id.Project_Shejixiaoguotu_TextView_Content);
        Title = (TextView)findViewById(R.id.titile);
        mGridViewForScrollView = (GridViewForScrollView)findViewById(R.id.gridview);
        back = (ImageView)findViewById(R.id.huanjian_back );
    }

    private void FindViewDate() {
        // 判断标题
        if(getIntent().getStringExtra("Flag").equals("0")){
            Title.setText("设计效果图");
        }else if(getIntent().getStringExtra("Flag").equals("1")){
            Title.setText("设计施工图");
        }else if(getIntent().getStringExtra("Flag").equals("2")){
            Title.setText("订单完成");
        }
        // 判断数据来源
        if(getIntent().getStringExtra("mark").equals("0")){
            imgidlist2.clear();
            imgidlist2.addAll((List<ShejiMyProjectMessage>)getIntent().getExtras().getSerializable("imgidlist"));
            mTextViewContent.setText(getIntent().getStringExtra("Content"));
        }else if(getIntent().getStringExtra("mark").equals("1")){
            imgidlist2.clear();
            imgidlist2.addAll((List<ShejiMyProjectMessage>)getIntent().getExtras().getSerializable("data"));
            // The "data" list must hold at least one item, or get(0) throws
            // IndexOutOfBoundsException.
            mTextViewContent.setText(imgidlist2.get(0).getMiaoshu());
        }

        // The adapter is given the list once, after both the title and the text are set.
        XiaoguoGridViewAdapter adapter = new XiaoguoGridViewAdapter(mContext);
        adapter.addDatas(imgidlist2);
        mGridViewForScrollView.setAdapter(adapter);
    }

    private void FindViewEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }
}
