/*
 * Row adapter over strings that uses the same row layout as NewMuBanAdapter. The adapter itself is
 * the single click listener for every row's add, write and delete icons. onClick tells the icons
 * apart by view id: add and write each open a dialog from the same input layout, whose two buttons
 * only close it, and delete shows a toast. No click changes the adapter's data, and the string
 * item is not displayed.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

/**
 * 添加报价单中模板的listview的adapter
 */
public class XiuGaiMuBanAdapter extends AbsBaseAdapter<String> implements View.OnClickListener {
    /**
     * Overwritten on every bind with the views of the row bound last. onClick does not use them;
     * it reads the id of the tapped view.
     */
    private ListView listview;
    private ImageView add;
    private ImageView delete;
    private ImageView write;
    private Context context;

    public XiuGaiMuBanAdapter(Context context) {
        super(context, R.layout.lyj_activity_addmubanlistview);
        this.context=context;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, String item) {
        add=viewHolder.getView(R.id.addmuban_listview_smalladd);
        write=viewHolder.getView(R.id.addmuban_listview_write);
        delete=viewHolder.getView(R.id.addmuban_listview_delete);
        listview=viewHolder.getView(R.id.addmuban_listview_listview);

        // setListener must follow the lookups above, because it registers on the fields just
        // assigned.
        setListener();

        initData();
    }


    private void setListener() {
        // One listener serves all rows. A given icon has the same id in every row, so onClick
        // cannot tell which row was tapped.
        add.setOnClickListener(this);
        write.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    /**
     * Has no body, so the inner ListView gets no adapter here.
     */
    private void initData() {

    }

    @Override
    public void onClick(View v) {
        // Any id other than the three icons falls to default and does nothing.
        switch (v.getId()){
            case R.id.addmuban_listview_smalladd:
                AlertDialog.Builder myBuilder = new AlertDialog.Builder(context);
                // The inputs in this layout are not read; both buttons only dismiss.
                View view = LayoutInflater.from(context).inflate(R.layout.lyj_activity_muban_dialog2, null);
                Button no = (Button) view.findViewById(R.id.muban_no);
                Button yes = (Button) view.findViewById(R.id.muban_yes);
                myBuilder.setView(view);
                // Declared final so that the button listeners can dismiss this dialog.
                final AlertDialog create = myBuilder.create();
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
            case R.id.addmuban_listview_write:
                //小的dialog 使用
                AlertDialog.Builder myBuilder1 = new AlertDialog.Builder(context);
                View view1 = LayoutInflater.from(context).inflate(R.layout.lyj_activity_muban_dialog2, null);
                Button no1 = (Button) view1.findViewById(R.id.muban_no);
                Button yes1 = (Button) view1.findViewById(R.id.muban_yes);
                myBuilder1.setView(view1);
                final AlertDialog create1 = myBuilder1.create();
                create1.show();

                yes1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
            case R.id.addmuban_listview_delete:
                Toast.makeText(context,"删除数据成功",Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
