/*
 * Each String row gets its image buttons and an inner SilderListView looked up. The three buttons
 * are wired to this adapter's click handler, and the inner list is filled through SlideAdapter
 * with a one-item list built from fixed values. SlideAdapter wraps each inner row in a SliderView
 * and caches its text views in a ViewHolder stored as the view's tag. The add and write buttons
 * open the same two-button dialog, whose buttons only dismiss it. The delete button and each inner
 * row's delete area show a toast.
 */
package com.galdera.cloudhomelist.overmanpackage.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.MessageItem;
import com.galdera.cloudhomelist.overmanpackage.utils.SilderListView;
import com.galdera.cloudhomelist.overmanpackage.utils.SliderView;

import java.util.ArrayList;

public class AddMuBanAdapter extends AbsBaseAdapter<String> implements View.OnClickListener{
    private Context context;
    /**
     * Views of the row bound most recently; each bindDatas call overwrites them, which is why
     * onClick tells the buttons apart by view id rather than by comparing against these fields.
     */
    private ImageView photoIv, smalladdIv, writeIv, deleteIv;
    private SilderListView listview;
    private ArrayList<String> list;
    /**
     * Data source of the inner list. initData replaces it with a new list on every bind, and
     * SlideAdapter reads this outer field at call time, so any SlideAdapter created earlier sees
     * the newest list.
     */
    private ArrayList<MessageItem> messageItems;
    private SliderView mLastSlideViewWithStatusOn;

    /**
     * Passes the row layout to the base adapter and keeps the context, which is later used for
     * inflation, dialogs and toasts.
     */
    public AddMuBanAdapter(Context context) {
        super(context, R.layout.lyj_activity_addmubanlistview);
        this.context = context;
    }

    @Override
    public void bindDatas(AbsBaseAdapter<String>.ViewHolder viewHolder, String data) {
        photoIv = viewHolder.getView(R.id.addmuban_listview_iv);
        smalladdIv = viewHolder.getView(R.id.addmuban_listview_smalladd);
        writeIv = viewHolder.getView(R.id.addmuban_listview_write);
        deleteIv = viewHolder.getView(R.id.addmuban_listview_delete);
        listview = viewHolder.getView(R.id.addmuban_listview_listview);
        setListener();
        initData();
    }

    /**
     * All three buttons share this adapter as their listener; the photo view gets none.
     */
    private void setListener() {
        smalladdIv.setOnClickListener(this);
        writeIv.setOnClickListener(this);
        deleteIv.setOnClickListener(this);
    }

    /**
     * Values are stored as finished display text and nothing is computed: the 85 beside a price of
     * 5 per m² and an area of 17 m² is a literal, not 5 × 17. A new SlideAdapter is attached on
     * every call.
     */
    private void initData() {
         // 初始化数据源
        messageItems = new ArrayList<MessageItem>();
        MessageItem message1 = new MessageItem();
        message1.setBigtitle("拆除旧地板");
        message1.setSmtitle("人工拆除旧地板");
        message1.setPrice("5元/m²");
        message1.setMianji("17m²");
        message1.setTotal1("85元");
        message1.setTotal2("合计1234元");

        messageItems.add(message1);

        SlideAdapter adapter = new SlideAdapter();
        listview.setAdapter(adapter);

    }

    /**
     * Adapter for the inner list; its count and items come from the outer messageItems field each
     * time they are asked for.
     */
    class SlideAdapter extends BaseAdapter implements View.OnClickListener {
        private LayoutInflater mInflater;

        public SlideAdapter() {
            super();
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return messageItems.size();
        }

        @Override
        public Object getItem(int position) {
            return messageItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            SliderView slideView = (SliderView) convertView;
            ViewHolder holder;
            if(slideView == null) {
                View itemView = mInflater.inflate(R.layout.lyj_activity_muban_smalllistview, null);
                slideView = new SliderView(context);
                slideView.setContentView(itemView);
                holder = new ViewHolder(slideView);
                slideView.setTag(holder);
            } else {
                holder = (ViewHolder) slideView.getTag();
            }
            MessageItem item = messageItems.get(position);

            slideView.shrink();

            holder.bigtitle.setText(item.getBigtitle());
            holder.smtitle.setText(item.getSmtitle());
            holder.price.setText(item.getPrice());
            holder.mianji.setText(item.getMianji());
            holder.total1.setText(item.getTotal1());
            holder.total2.setText(item.getTotal2());
            //removes Button
            holder.deleteHolder.setOnClickListener(this);

            return slideView;

        }

        @Override
        public void onClick(View v) {

            Toast.makeText(context, "数据删除成功", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * One per inner row view, created when getView first builds that view and afterwards read back
     * from the view's tag; its lookups run on the SliderView after the item layout has been set as
     * its content.
     */
    class ViewHolder {

        public TextView bigtitle;
        public TextView smtitle;
        public TextView price;
        public TextView mianji;
        public TextView total1;
        public TextView total2;
        public ViewGroup deleteHolder;

        ViewHolder(View view) {
            bigtitle = (TextView) view.findViewById(R.id.muban_smlistview_title);
            smtitle = (TextView) view.findViewById(R.id.muban_smlistview_content);
            price = (TextView) view.findViewById(R.id.muban_smlistview_smprice);
            mianji = (TextView) view.findViewById(R.id.muban_smlistview_mianji);
            total1 = (TextView) view.findViewById(R.id.muban_smlistview_total);
            total2 = (TextView) view.findViewById(R.id.muban_smlistview_bgtotal);
            deleteHolder = (ViewGroup) view.findViewById(R.id.holder);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addmuban_listview_smalladd:
                //添加一行数据
                AlertDialog.Builder myBuilder = new AlertDialog.Builder(context);
                View view = LayoutInflater.from(context).inflate(R.layout.lyj_activity_muban_dialog2,null);
                final Button no = (Button) view.findViewById(R.id.muban_no);
                final Button yes = (Button) view.findViewById(R.id.muban_yes);
                myBuilder.setView(view);
                // The dialog is created and held in a final local before the listeners are set,
                // because the anonymous listeners must capture this instance to dismiss it.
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
                //填写本页找平
                AlertDialog.Builder myBuilder1 = new AlertDialog.Builder(context);
                View view1 = LayoutInflater.from(context).inflate(R.layout.lyj_activity_muban_dialog2,null);
                final Button no1 = (Button) view1.findViewById(R.id.muban_no);
                final Button yes1 = (Button) view1.findViewById(R.id.muban_yes);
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
                //删除
                Toast.makeText(context,"数据删除成功",Toast.LENGTH_LONG).show();
                break;
        }
    }
}
