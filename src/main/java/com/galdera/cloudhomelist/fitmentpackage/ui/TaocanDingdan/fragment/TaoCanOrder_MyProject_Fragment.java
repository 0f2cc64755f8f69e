/*
 * Shows the current user's project orders in a list, filters them with a two-entry spinner, orders
 * them with a toggle on the time header, and opens a detail screen for a tapped row. Each trigger
 * ends in GetMessage: view creation, resume, a spinner selection and a tap on the time header.
 * GetMessage posts the user id and the two filter values and, on a "Y" status, rebuilds mList and
 * installs a fresh adapter. The fields paixu and time hold the filter state that the listeners and
 * the request share. lazyLoad reruns setup only after onResume has set isPrepared and the base
 * class reports the page visible.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.adapter.SpinnerAdapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.adapter.SpinnerBean;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.adapter.TaocanOrder_MyProject_Adapter;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.TaocanOrder_MyProjectDetails_Activity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.LazyFragment;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TaoCanOrder_MyProject_Fragment extends LazyFragment {

    public static final String TAG = TaoCanOrder_MyProject_Fragment.class.getSimpleName();
    private Context mContext;
    ListView mListView;
    LinearLayout mLinearLayoutWeiwancheng;
    LinearLayout mLinearLayoutShijian;
    TextView mTextViewShijian;
    Spinner mSpinner;
    ImageView mImageView;
    Intent mIntent;
    /**
     * Backing entries for the spinner; they are rebuilt on every FindViewDate call, while the
     * spinner adapter itself is created only once.
     */
    List<SpinnerBean> data = new ArrayList<>();
    /**
     * Time-order toggle that only ever holds 1 or 2; the time header flips it, and it is sent
     * under the query key "paixu".
     */
    int time=1;
    // 2为已完成，与下拉框默认的第一项一致
    int paixu=2;
    /**
     * Rows from the last successful response; item clicks index into it by position, so it must
     * hold the same rows as the adapter on the list.
     */
    List<ResultMessage> mList=new ArrayList<>();
    /**
     * 判断加载是否完成
     */
    private boolean isPrepared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y_taocanorder_myproject_frgment_layout_view, container, false);
        // Kept for SharedUtil and the Intents built later; it must be set before FindViewDate,
        // whose request reads the user id through it.
        mContext=getActivity();
        // Views must be bound first, because FindViewDate and FindViewEvent both use them.
        FindViewById(view);
        FindViewDate();
        FindViewEvent();
        return view;
    }

    private void FindViewById(View view) {
        mListView=(ListView)view.findViewById(R.id.TaocanOrder_MyProject__Fragment_ListView);
        mLinearLayoutWeiwancheng=(LinearLayout) view.findViewById(R.id.TaocanOrder_MyProject_Layout_Weiwancheng);
        mLinearLayoutShijian=(LinearLayout)view.findViewById(R.id.TaocanOrder_MyProject_Layout_Shijian);
        mTextViewShijian=(TextView)view.findViewById(R.id.TaocanOrder_MyProject_TextView_Shijian);
        mSpinner=(Spinner)view.findViewById(R.id.TaocanOrder_MyProject_Spinner);
        mImageView=(ImageView)view.findViewById(R.id.TaocanOrder_MyProject_Img_time);
    }

    private void FindViewDate() {
        SpinnerBean bean1=new SpinnerBean("已完成");
        SpinnerBean bean2=new SpinnerBean("未完成");
        // called again from lazyLoad, so start from an empty list
        data.clear();
        data.add(bean1);
        data.add(bean2);
        // Only the first call installs an adapter; later calls from lazyLoad refill data but keep
        // the existing adapter.
        if (mSpinner.getAdapter()==null){
            SpinnerAdapter adapter1=new SpinnerAdapter(getActivity());
            adapter1.addDatas(data);
            mSpinner.setAdapter(adapter1);
        }
        // Fetches right away with the current paixu and time; the spinner listener may fetch again
        // when it reports its initial selection.
        GetMessage();
    }

    private void FindViewEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent=new Intent(mContext, TaocanOrder_MyProjectDetails_Activity.class);
                // The tapped row's order id is passed under the extra key "ddid".
                mIntent.putExtra("ddid",mList.get(position).getDdid());
                startActivity(mIntent);
            }
        });
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the first entry, so it maps to 2 as the field comment says; every
                // other position maps to 1.
                if(position == 0){
                    paixu=2;
                }else paixu=1;
                GetMessage();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mLinearLayoutShijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alternates 1 → 2 → 1 and swaps the arrow image to match; time starts at 1 and is
                // only ever set to 1 or 2, so one branch always runs.
                if (time==1){
                    time=2;
                    mImageView.setBackgroundResource(R.mipmap.y_taocanorder_3);
                }else if (time==2){
                    time=1;
                    mImageView.setBackgroundResource(R.mipmap.y_taocanorder_2);
                }
                GetMessage();
            }
        });
    }

    /**
     * Posts the user id and filters, with the query keys crossed against the field names: "mark"
     * carries paixu and "paixu" carries time, so the default state sends mark=2 and paixu=1. Each
     * call is independent, so overlapping calls each rebuild the list when they return.
     */
    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=wdxmWwc");
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext,"userid"));
        params.addQueryStringParameter("mark",paixu+"");
        params.addQueryStringParameter("paixu",time+"");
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
                Log.e("666","result:"+result);
                // A null body leaves the list unchanged, and so does a status other than "Y" or
                // "N".
                if (result!=null){
                    DataListMessage json= JsonParser.getParseBean(result, DataListMessage.class);
                    if (json.getStatus().equals("Y")){
                        mListView.setVisibility(View.VISIBLE);
                        mList.clear();
                        List<ResultMessage> list=json.getData();
                        mList.addAll(list);
                        // A new adapter is built over mList for each response, so the rows shown
                        // and the positions clicked come from the same data.
                        TaocanOrder_MyProject_Adapter adapter=new TaocanOrder_MyProject_Adapter(mContext);
                        adapter.addDatas(mList);
                        mListView.setAdapter(adapter);
                    }else if(json.getStatus().equals("N")){
                        mListView.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // A failed request hides the list rather than leaving earlier rows on screen.
                mListView.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets isPrepared so lazyLoad can run; this method also fetches directly, and lazyLoad
        // fetches again through FindViewDate when the page is visible.
        isPrepared=true;
        GetMessage();
        lazyLoad();
    }
    @Override
    protected void lazyLoad() {
        // isVisible comes from LazyFragment; both flags must be true, so a hidden page gets only
        // the direct fetch from onResume.
        if(isPrepared&&isVisible){
            FindViewDate();
            // Setting listeners again replaces the earlier ones, because each setter holds a
            // single listener.
            FindViewEvent();
        }
    }
}
