/*
 * Lists the current user's projects and opens a project's detail screen on a row tap. A two-item
 * spinner filters the list, and a toggle on the time header switches the sort order. Every load
 * goes through GetMessage, which POSTs the user id, a status, a sort order and a fixed first page
 * of 10 rows to Path.count(). The status is "1" or "2", taken from spinner position 0 or 1. A
 * successful response refills mList and attaches a fresh ProjectAdapter, so mList is both the rows
 * shown and the lookup table for onItemClick. Loads start from initData, onResume, spinner changes
 * and header clicks.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.model.GZMessageDataList;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.overmanpackage.model.SpinnerBean;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.supervisorpackager.adapter.SpinnerAdapter;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;
import com.galdera.cloudhomelist.utils.RowDefaults;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyProjectActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private ListView listview;
    private TextView timeTv;
    private Spinner spinner;
    private ArrayList<SpinnerBean> data;
    private ProjectAdapter adapter;
    /**
     * Holds the rows of the latest successful load. onItemClick indexes it by list position, so it
     * must keep the order the adapter was given.
     */
    private ArrayList<GZResultMessage> mList = new ArrayList<GZResultMessage>();
    ImageView mImageView;
    private TextView close;
    ImageView back;
    /**
     * Sort toggle state for the time header, "0" or "1". It is unrelated to each project's own
     * mark read in ProjectAdapter.
     */
    String mark = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_myproject);
        initview();
        setListener();
        initData();

    }

    private void initData() {

        listview.setOnItemClickListener(this);
        data = new ArrayList<SpinnerBean>();
        // The order of these two items matters: position 0 maps to status "1" and position 1 to
        // status "2" in every GetMessage call.
        SpinnerBean bean = new SpinnerBean("未完成");
        SpinnerBean bean1 = new SpinnerBean("已完成");
        data.add(bean);
        data.add(bean1);

        // The spinner adapter gets both items before it is attached.
        SpinnerAdapter adapter1 = new SpinnerAdapter(getApplicationContext());
        adapter1.addDatas(data);
        spinner.setAdapter(adapter1);
        // The first load asks for status "1", newest first.
        GetMessage("1", "DESC");
    }

    private void setListener() {
        timeTv.setOnClickListener(this);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The close label opens MyCloseActivity without passing any extras.
                Intent intent = new Intent(MyProjectActivity.this,
                        MyCloseActivity.class);
                startActivity(intent);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {


                // Position 0 asks for status "1" and position 1 for status "2", both newest first.
                // Any other position does nothing.
                switch (position) {
                    case 0:
                        GetMessage("1", "DESC");
                        break;
                    case 1:
                        GetMessage("2", "DESC");

                        break;

                    default:
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void initview() {

        listview = (ListView) findViewById(R.id.project_listview);
        timeTv = (TextView) findViewById(R.id.project_time);
        close = (TextView) findViewById(R.id.myproject_closeTv);
        spinner = (Spinner) findViewById(R.id.project_wancheng);
        mImageView = (ImageView) findViewById(R.id.myproject_time);
        back = (ImageView) findViewById(R.id.myproject_back);

    }

    /**
     * A row opens the detail screen of its project.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(this, DingDanInfoActivity.class);
        // The detail screen gets the job id under "jianliid". The position indexes mList, which
        // holds the rows last given to the adapter.
        intent.putExtra("jianliid", mList.get(position).getJianliId());
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.project_time:
                // Each click flips the toggle and reloads the status the spinner currently shows.
                // From "0" the order is DESC and mark becomes "1"; from "1" the order is ASC and
                // mark returns to "0". Example: with position 1 selected and mark "0", the request
                // asks for status "2", DESC.
                if (mark.equals("0")) {
                    mark = "1";
                    mImageView.setImageResource(R.mipmap.lyj_myproject_paixu);
                    // Position plus one gives the status code, so 0 becomes "1" and 1 becomes "2".
                    GetMessage(String.valueOf(spinner.getSelectedItemPosition() + 1), "DESC");
                } else if (mark.equals("1")) {
                    mark = "0";
                    mImageView.setImageResource(R.mipmap.lyj_myproject_jiang);
                    GetMessage(String.valueOf(spinner.getSelectedItemPosition() + 1), "ASC");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取订单信息
     */
    private void GetMessage(String status, String paiXu) {
        // Every call sends offset "0" and limit "10", so it always asks for the same first page of
        // up to 10 rows.
        RequestParams params = new RequestParams(Path.count());
        params.addParameter("userId",
                SharedUtil.getString(getApplicationContext(), "userid"));
        params.addParameter("status", status);
        params.addParameter("paiXu", paiXu);
        params.addParameter("offset", "0");
        params.addParameter("limit", "10");

        x.http().post(params, new Callback.ProgressCallback<String>() {

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // A null body is ignored, and the list keeps its earlier rows.
                if (result != null) {
                    // JsonParser maps the whole body onto GZMessageDataList, whose status and data
                    // drive the branches below.
                    GZMessageDataList json = JsonParser.getParseBean(result,
                            GZMessageDataList.class);
                    // Status "Y" replaces mList with the returned rows, and "N" empties it. Any
                    // other status keeps the earlier rows and adapter.
                    if (json.getStatus().equals("Y")) {
                        // Clearing before addAll stops repeated loads from stacking rows.
                        mList.clear();
                        List<GZResultMessage> list = json.getData();
                        mList.addAll(list);

                        // A fresh adapter is filled from mList and attached on each successful
                        // load, so the list shows only this response's rows.
                        adapter = new ProjectAdapter(getApplicationContext());
                        adapter.addDatas(mList);
                        listview.setAdapter(adapter);
                    } else if (json.getStatus().equals("N")) {
                        mList.clear();
                        adapter = new ProjectAdapter(getApplicationContext());
                        adapter.addDatas(mList);
                        listview.setAdapter(adapter);
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, and the list keeps its earlier rows.
                Log.e("666", "失败");

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the projects the spinner shows, newest first, whenever the screen comes back to
        // the foreground.
        GetMessage(String.valueOf(spinner.getSelectedItemPosition() + 1), "DESC");
    }

    /**
     * Binds one GZResultMessage per row: contact, house details, price and address texts. It then
     * highlights one of four labels and picks one of four images, based on the project's mark.
     */
    public class ProjectAdapter extends AbsBaseAdapter<GZResultMessage> {

        public ProjectAdapter(Context context) {
            super(context, R.layout.lyj_projectfragment_listview);

        }

        @Override
        public void bindDatas(ViewHolder viewHolder, GZResultMessage data) {
            TextView mTextViewMoney = (TextView) viewHolder
                    .getView(R.id.Project_Fragment_TextView_Money);
            TextView mTextViewShuidian = (TextView) viewHolder
                    .getView(R.id.Project_Fragment_TextView_Shuidian);
            TextView mTextViewNimu = (TextView) viewHolder
                    .getView(R.id.Project_Fragment_TextView_Nimu);
            TextView mTextViewYouqi = (TextView) viewHolder
                    .getView(R.id.Project_Fragment_TextView_Youqi);
            TextView mTextViewWangong = (TextView) viewHolder
                    .getView(R.id.Project_Fragment_TextView_Wangong);
            TextView mTextViewName = (TextView) viewHolder
                    .getView(R.id.show_item_name);
            TextView mTextViewPhone = (TextView) viewHolder
                    .getView(R.id.Project_Fragment_TextView_Phone);
            TextView mTextViewLeixing = (TextView) viewHolder
                    .getView(R.id.show_item_type);
            TextView mTextViewMianji = (TextView) viewHolder
                    .getView(R.id.Project_Fragment_TextView_Mianji);
            TextView mTextViewFangshi = (TextView) viewHolder
                    .getView(R.id.show_item_yixiang);
            TextView mTextViewAddress = (TextView) viewHolder
                    .getView(R.id.show_item_address);
            ImageView img = (ImageView) viewHolder.getView(R.id.Project_Fragment_Img);
            // The area gets a square-metre sign. The address joins its two parts with no
            // separator.
            mTextViewMoney.setText("成交金额:" + data.getJiage());
            mTextViewName.setText(data.getName());
            mTextViewPhone.setText(data.getMobile());
            mTextViewLeixing.setText(data.getFangwu_type());
            mTextViewMianji.setText(data.getMianji() + "㎡");
            mTextViewFangshi.setText(data.getShigongfangshi());
            mTextViewAddress.setText(data.getDizhi() + data.getXiangxidizhi());
            // getMark must hold a decimal integer string, since the branches below parse it.
            Log.e("5555555",data.getMark());
            // All four labels and the image first get the RowDefaults treatment, so at most one
            // branch below changes the row from that baseline.
            RowDefaults.textColor(mTextViewShuidian);
            RowDefaults.textColor(mTextViewNimu);
            RowDefaults.textColor(mTextViewYouqi);
            RowDefaults.textColor(mTextViewWangong);
            RowDefaults.background(img);
            // Marks below 6 highlight the Shuidian label with image 1, 6 and 7 Nimu with image 2,
            // 8 and 9 Youqi with image 3, marks above 98 Wangong with image 4. Marks 10 and 98
            // keep the row's default look.
            if (Integer.parseInt(data.getMark()) < 6) {
                mTextViewShuidian.setTextColor(Color.parseColor("#ff6400"));
                img.setBackgroundResource(R.mipmap.y_taocandingdan_wodexiangmu_1);
            } else if (Integer.parseInt(data.getMark()) > 5 &&
                    Integer.parseInt(data.getMark()) < 8) {
                mTextViewNimu.setTextColor(Color.parseColor("#ff6400"));
                img.setBackgroundResource(R.mipmap.y_taocandingdan_wodexiangmu_2);
            } else if (Integer.parseInt(data.getMark()) > 7 &&
                    Integer.parseInt(data.getMark()) < 10) {
                mTextViewYouqi.setTextColor(Color.parseColor("#ff6400"));
                img.setBackgroundResource(R.mipmap.y_taocandingdan_wodexiangmu_3);
            } else if (Integer.parseInt(data.getMark()) > 98) {
                mTextViewWangong.setTextColor(Color.parseColor("#ff6400"));
                img.setBackgroundResource(R.mipmap.y_taocandingdan_wodexiangmu_4);
            }
        }

    }

}
