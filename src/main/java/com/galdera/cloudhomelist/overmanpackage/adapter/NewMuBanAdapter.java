/*
 * Shows the rooms of a quote template (BaoJiaMuBan.ErjiEntity), each as a row with a picture, a
 * title and an inner ListView of line items (SanjiEntity). Every bind stores the row's views in
 * shared fields, gives the inner ListView a fresh XiuGaiSmallListviewAdapter filled from the row's
 * getSanji list, and picks the picture from the row's name. Tapping the write icon opens a
 * four-input dialog. When no input is empty, setDataOpen appends a new line item to that row's
 * data and redraws the list, which rebuilds the inner lists.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.BaoJiaMuBan;

import java.util.ArrayList;

/**
 * 添加报价单中模板的listview的adapter
 */
public class  NewMuBanAdapter extends AbsBaseAdapter<BaoJiaMuBan.ErjiEntity> {
    /**
     * These fields are overwritten on every bindDatas call, so they point at the row bound last.
     * initData and setData read them and must run within the same bind.
     */
    private TextView title;
    private ListView listview;
    private ImageView add;
    private ImageView delete;
    private ImageView write;
    private Context context;
    private ImageView iv;
    private XiuGaiSmallListviewAdapter adapter;
    /**
     * Dialog inputs saved on confirm and read by setDataOpen straight after; they keep their
     * values until the next confirm.
     */
    private String xiangmuText;
    private String xiangqingText;
    private String danjiaText;
    private String mianjiText;
    EditText project;
    EditText xiangjie;
    EditText danjia;
    EditText mianji;
    BaoJiaMuBan.ErjiEntity.SanjiEntity info;
    private ArrayList<BaoJiaMuBan.ErjiEntity.SanjiEntity> list=new ArrayList<>();

    public NewMuBanAdapter(Context context) {
        super(context, R.layout.lyj_activity_addmubanlistview);
        this.context = context;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, final BaoJiaMuBan.ErjiEntity data_mubanbig) {

        // indexOf returns the first equal element, so if the list holds duplicates, i can be the
        // index of an earlier row. It is only passed on to setDataOpen.
        final int i = getDatas().indexOf(data_mubanbig);
        Log.e("55", i + "");

        add = viewHolder.getView(R.id.addmuban_listview_smalladd);
        iv = viewHolder.getView(R.id.addmuban_listview_iv);
        title = viewHolder.getView(R.id.addmuban_listview_bigtitle);
        write = viewHolder.getView(R.id.addmuban_listview_write);
        delete = viewHolder.getView(R.id.addmuban_listview_delete);
        listview = viewHolder.getView(R.id.addmuban_listview_listview);

        // A new listener is made on each bind and captures data_mubanbig and i. A tap therefore
        // edits this row's own entity even after the shared view fields have moved on to another
        // row.
        write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //小的dialog 使用
                AlertDialog.Builder myBuilder1 = new AlertDialog.Builder(context);
                View view1 = LayoutInflater.from(context).inflate(R.layout.lyj_activity_muban_dialog2, null);
                Button no1 = (Button) view1.findViewById(R.id.muban_no);
                // The inputs are kept in fields rather than locals so that the confirm listener
                // can read them.
                project = (EditText) view1.findViewById(R.id.muban_project);
                xiangjie = (EditText) view1.findViewById(R.id.muban_xiangjie);
                danjia = (EditText) view1.findViewById(R.id.muban_danjia);
                mianji = (EditText) view1.findViewById(R.id.muban_mianji);
                Button yes1 = (Button) view1.findViewById(R.id.muban_yes);
                myBuilder1.setView(view1);
                final AlertDialog create1 = myBuilder1.create();
                create1.show();

                yes1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The checks run in order: project, detail, unit price, area. The first
                        // empty one shows its toast and the dialog stays open. Text of only spaces
                        // passes, because TextUtils.isEmpty tests only for null or zero length.
                        if (TextUtils.isEmpty(project.getText().toString())){                        //项目
                            Toast.makeText(context,"项目内容不能为空",Toast.LENGTH_LONG).show();
                        }else if ( TextUtils.isEmpty(xiangjie.getText().toString())){                     //详解
                            Toast.makeText(context,"详解内容不能为空",Toast.LENGTH_LONG).show();
                        }else if ( TextUtils.isEmpty(danjia.getText().toString())){                   //单价
                            Toast.makeText(context,"单价容不能为空",Toast.LENGTH_LONG).show();
                        }else if ( TextUtils.isEmpty(mianji.getText().toString())){                        //面积
                            Toast.makeText(context,"面积容不能为空",Toast.LENGTH_LONG).show();
                        }else{
                            xiangmuText = project.getText().toString();                        //保存项目字段
                            xiangqingText = xiangjie.getText().toString();                    //保存详解字段
                            danjiaText = danjia.getText().toString();                    //保存单价字段
                            mianjiText = mianji.getText().toString();                        //保存面积字段
                            setDataOpen(data_mubanbig,i);
                            create1.dismiss();
                        }

                    }
                });
                no1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        create1.dismiss();
                    }
                });
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "删除数据成功", Toast.LENGTH_LONG).show();
            }
        });

        // Each bind gives this row's inner ListView a new adapter with the items kept in the row's data.
        initData();
        // If getSanji is null, the inner list stays empty; otherwise its items fill the new
        // adapter.
        if (data_mubanbig.getSanji() != null) {
            adapter.addDatas(data_mubanbig.getSanji());
        }
        setData(data_mubanbig);
    }

    /**
     * Picks the picture by exact name match against three names. For example, "顶面" gets
     * lyj_xiugai_dingmian, while any unmatched name gets lyj_xiugai_dimian, as "地面" does. getName
     * must not be null, since equals is called on it.
     */
    private void setData(BaoJiaMuBan.ErjiEntity data_mubanbig) {
        if (data_mubanbig.getName().equals("地面")){
            iv.setImageResource(R.mipmap.lyj_xiugai_dimian);
        }else if (data_mubanbig.getName().equals("墙面")){
            iv.setImageResource(R.mipmap.lyj_xiugai_qiangmian);
        }else if (data_mubanbig.getName().equals("顶面")){
            iv.setImageResource(R.mipmap.lyj_xiugai_dingmian);
        }else{
            iv.setImageResource(R.mipmap.lyj_xiugai_dimian);
        }
        title.setText(data_mubanbig.getName());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A fresh adapter on each bind makes the inner rows come from this row's data, not from
        // the row that used these views before.
        adapter = new XiuGaiSmallListviewAdapter(context);
        listview.setAdapter(adapter);
    }

    /**
     * Adds one SanjiEntity, built from xiangmuText to mianjiText, to the tapped row's data and rebinds.
     */
    public void setDataOpen(BaoJiaMuBan.ErjiEntity data_mubanbig,int i) {
        info = new BaoJiaMuBan.ErjiEntity.SanjiEntity();

        info.setXiangmu(xiangmuText);
        info.setXiangqing(xiangqingText);
        info.setDanjia(danjiaText);
        info.setMianji(mianjiText);

        // The list is created on first use, so a row without items can take its first one.
        if (data_mubanbig.getSanji() == null) {
            data_mubanbig.setSanji(new ArrayList<BaoJiaMuBan.ErjiEntity.SanjiEntity>());
        }
        data_mubanbig.getSanji().add(info);
        // Redraws every row. The rebind of this row refills its inner list from getSanji, which
        // now holds the new item.
        notifyDataSetChanged();

    }

}
