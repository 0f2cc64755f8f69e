/*
 * Shows a project quote on two tabs. One tab holds the fee figures: design fee, main materials,
 * soft furnishing, other, three instalments and the total. The other holds a grid of floor-plan
 * items. Every value comes from intent extras: "data" carries one ShejiMyProjectMessage and
 * "message" a list of them. init runs three steps in order: find the views, fill them from the
 * extras, then attach click handling. onClick switches tabs by resetting both with clearcolor,
 * then highlighting the tapped tab and showing its layout.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.adpater.PingmianGridViewAdapter;
import com.galdera.cloudhomelist.designpackage.model.ShejiMyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.overwrite.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class ProjectBaojiaActivity extends Activity implements View.OnClickListener{
    ImageView back;
    TextView baojia;
    Context mContext;
    TextView mEditTextQita;
    TextView mEditTextRuanzhuang;
    TextView mEditTextSheji;
    TextView mEditTextZhucai;
    GridViewForScrollView mGridView;
    LinearLayout mLinearLayoutBaojia;
    LinearLayout mLinearLayoutPingmiantu;
    TextView mTextViewHeji;
    TextView mTextViewmoney1;
    TextView mTextViewmoney2;
    TextView mTextViewmoney3;
    TextView pingmiantu;
    TextView sure;
    /**
     * The empty instance is only a default; FindViewData replaces it with the "data" extra.
     */
    ShejiMyProjectMessage entity = new ShejiMyProjectMessage();
    /**
     * Items shown in the floor-plan grid, taken from the "message" extra.
     */
    List<ShejiMyProjectMessage> sjPingmianList = new ArrayList<ShejiMyProjectMessage>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_activity_project_baojia);
        mContext = this;
        init();
    }

    private void init() {
        // Order matters: FindViewData writes to the views FindViewById looks up, and click
        // handling is attached last.
        FindViewById();
        FindViewData();
        FindViewEvent();
    }

    private void FindViewById() {
        back = (ImageView)findViewById(R.id.back);
        sure = (TextView)findViewById(R.id.sure_baojia);
        mLinearLayoutBaojia = (LinearLayout)findViewById(R.id.TixianPrice_Layout_Baojia);
        mLinearLayoutPingmiantu = (LinearLayout)findViewById(R.id.TixianPrice_Layout_Pinmiantu);
        mEditTextSheji = (TextView)findViewById(R.id.tianxiebaojia_design);
        mEditTextZhucai = (TextView)findViewById(R.id.tianxiebaojia_zhucai);
        mEditTextRuanzhuang = (TextView)findViewById(R.id.tianxiebaojia_ruanzhuang);
        mEditTextQita = (TextView)findViewById(R.id.tianxiebaojia_other);
        mTextViewmoney1 = (TextView)findViewById(R.id.Tixian_TextView_Yiqi);
        mTextViewmoney2 = (TextView)findViewById(R.id.Tixian_TextView_Erqi);
        mTextViewmoney3 = (TextView)findViewById(R.id.Tixian_TextView_Sanqi);
        mTextViewHeji = (TextView)findViewById(R.id.price);
        mGridView = (GridViewForScrollView)findViewById(R.id.gridview);
        baojia = (TextView)findViewById(R.id.baojia);
        pingmiantu = (TextView)findViewById(R.id.pingmiantu);
        // Starts the quote tab in its highlighted look, the same styling the baojia case in
        // onClick applies.
        baojia.setTextColor(getResources().getColor(R.color.lljshouyebackground));
        baojia.setBackground(getResources().getDrawable(R.mipmap.llj_left_orange));
    }

    private void FindViewData() {
        // The "data" extra must be present. getSerializableExtra returns null when it is missing,
        // and the getter calls below would then throw NullPointerException.
        entity = (ShejiMyProjectMessage)getIntent().getSerializableExtra("data");
        mEditTextSheji.setText(entity.getShejishoufei());
        mEditTextZhucai.setText(entity.getZhucaipeigou());
        mEditTextRuanzhuang.setText(entity.getRuanzhuangpeigou());
        mEditTextQita.setText(entity.getQita());
        mTextViewmoney1.setText(entity.getYiqi());
        mTextViewmoney2.setText(entity.getErqi());
        mTextViewmoney3.setText(entity.getSanqi());
        // Prefixes the yuan sign to the total.
        mTextViewHeji.setText("￥"+entity.getHeji());
        // Clearing first makes the grid show only the entries from this intent.
        sjPingmianList.clear();
        // "message" must hold a serializable List of ShejiMyProjectMessage. This cast is
        // unchecked, so a wrong element type only fails when an item is used.
        sjPingmianList.addAll((List<ShejiMyProjectMessage>)getIntent().getExtras().getSerializable("message"));
        // The adapter is given the list contents once and set on the grid.
        PingmianGridViewAdapter adapter = new PingmianGridViewAdapter(mContext);
        adapter.addDatas(sjPingmianList);
        mGridView.setAdapter(adapter);
    }

    private void FindViewEvent() {
        back.setOnClickListener(this);
        sure.setOnClickListener(this);
        baojia.setOnClickListener(this);
        pingmiantu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tab click first resets both tabs to the unselected look. The switch then highlights
        // the chosen one.
        if (v.getId() == R.id.baojia || v.getId() == R.id.pingmiantu) clearcolor();
        switch (v.getId()) {
            // Closes the screen without returning a result.
            case R.id.back:
                finish();
                break;
            // 报价页签
            case R.id.baojia:
                baojia.setTextColor(getResources().getColor(R.color.lljshouyebackground));
                baojia.setBackground(getResources().getDrawable(R.mipmap.llj_left_orange));
                mLinearLayoutPingmiantu.setVisibility(View.GONE);
                // The two layouts are toggled together, so only one tab's content is visible after
                // any tab click.
                mLinearLayoutBaojia.setVisibility(View.VISIBLE);
                break;
            // 平面图页签
            case R.id.pingmiantu:
                pingmiantu.setTextColor(getResources().getColor(R.color.lljshouyebackground));
                pingmiantu.setBackground(getResources().getDrawable(R.mipmap.llj_right_orange));
                mLinearLayoutPingmiantu.setVisibility(View.VISIBLE);
                mLinearLayoutBaojia.setVisibility(View.GONE);
                break;
            // IDs with no case here, including sure_baojia, which is registered in FindViewEvent,
            // take no action.
            default:
                break;
        }
    }

    /**
     * Puts both tabs in the unselected colour and background. onClick calls it before
     * highlighting, so only the tapped tab ends up highlighted.
     */
    private void clearcolor() {
        baojia.setTextColor(getResources().getColor(R.color.lljbutton));
        baojia.setBackground(getResources().getDrawable(R.mipmap.llj_left));
        pingmiantu.setTextColor(getResources().getColor(R.color.lljbutton));
        pingmiantu.setBackground(getResources().getDrawable(R.mipmap.llj_right));
    }
}
