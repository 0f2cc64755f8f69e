/*
 * Shows the floor-plan list for one designer quote in a GridView. It takes the quote id and a
 * total from the host activity's intent. onCreateView inflates the layout and binds the views,
 * then initData shows the total and posts the quote id to the server. A non-empty reply fills the
 * grid through PinmiantuAdapter; every other outcome leaves the no-data label visible.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.PinmiantuAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.List;

/**
 * 描述：个人中心（设计方案：平面图）
 */
public class PingMianTuFg extends BaseFragment {

    private GridView gv_pingmian_tu;
    /**
     * Both extras start as empty strings, but initData replaces them with getStringExtra results,
     * which are null when the extra is absent.
     */
    private String sjsbjid="";
    private String heji="";
    private TextView tv_heji,tv_no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_design_pingmian_tu, container, false);
        // initView must run first so the TextView and GridView fields are bound before initData
        // writes to them.
        initView(view);
        initData();
        initEvent();
        return view;
    }

    private void initView(View view) {
        tv_no_data= (TextView) view.findViewById(R.id.tv_no_data);
        gv_pingmian_tu= (GridView) view.findViewById(R.id.gv_pingmian_tu);
        tv_heji= (TextView) view.findViewById(R.id.tv_heji);
    }

    private void initData() {
        sjsbjid=getActivity().getIntent().getStringExtra("sjsbjid");
        heji=getActivity().getIntent().getStringExtra("heji");
        // TextUtils.isEmpty treats both null and an empty string as missing, so either case only
        // shows a toast and leaves tv_heji unchanged.
        if (TextUtils.isEmpty(heji)){
            Toast.makeText(getActivity(), "合计为空!", Toast.LENGTH_SHORT).show();
        }else {
            tv_heji.setText(heji);
        }
        // Without a quote id no request is sent, so tv_no_data keeps the visibility the layout
        // gives it.
        if (TextUtils.isEmpty(sjsbjid)){
            Toast.makeText(getActivity(), "设计师报价id为空!", Toast.LENGTH_SHORT).show();
        }else {
            RequestParams params=new RequestParams("http://203.0.113.1/yunjiahui-server//zhuangxiugongsi.kl?method=pingmiantu");
            params.addQueryStringParameter("sjsbjid",sjsbjid);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    if (s!=null){
                        try {
                            JSONObject o=new JSONObject(s);
                            // getString throws JSONException when status is absent, and the catch
                            // below turns that into the no-data state.
                            String success=o.getString("status");
                            if ("Y".equals(success)){
                                List<ResultMessage> list = JsonParser.getParseBean(s, DataListMessage.class).getData();
                                if (list != null && !list.isEmpty()) {
                                    PinmiantuAdapter adapter = new PinmiantuAdapter(getActivity());
                                    adapter.addDatas(list);
                                    gv_pingmian_tu.setAdapter(adapter);
                                    tv_no_data.setVisibility(View.GONE);
                                    // This return is the only way to skip the final line. A null
                                    // body, a status other than Y, a null or empty list, or a JSON
                                    // error all end with the no-data label shown.
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    tv_no_data.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    Log.e("666","错误");
                    tv_no_data.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancelled(CancelledException e) {

                }

                @Override
                public void onFinished() {
                }
            });
        }


    }

    private void initEvent() {

    }
}
