/*
 * Fetches one designer's quotes and shows them as a list. It reads "shejiId" from the host
 * activity's intent, saves it through SharedUtil, and posts it to the server. On a "Y" status the
 * same response is mapped by Gson into rows that BaojiaDesignAdapter displays. Tapping a row with
 * a non-empty sjsbjid opens BaoJiaDetail_design with that row's amounts as string extras. The
 * request answers asynchronously, so the list field is replaced after onCreateView returns, and
 * the click listener reads whatever that field holds at click time.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.BaoJiaDetail_design;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.BaojiaDesignAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.BaojiaStylistModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 设计师报价
 */
public class BaoJiaFg_design extends BaseFragment {

    /**
     * Set in onCreateView and used as the toast context inside the request callbacks.
     */
    private Context mContext;
    private ListView lv_baojia;

    private BaojiaDesignAdapter adapter = null;
    /**
     * Starts empty and is replaced, not filled, by a successful response. The adapter and the
     * click listener both use the replacing list.
     */
    private List<BaojiaStylistModel.DataBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.lc_fg_baojia_xinxi_design, container, false);
        mContext = getActivity();

        // initView must come first because initData and initEvent both use lv_baojia. Until the
        // response arrives the ListView has no adapter, so there are no rows to click.
        initView(layout);
        initData();
        initEvent();

        return layout;
    }

    private void initView(View layout) {
        lv_baojia = (ListView) layout.findViewById(R.id.lv_baojia);
    }

    private void initData() {

        // The id comes from the hosting activity's intent, not from fragment arguments, so every
        // instance inside the same activity uses the same id.
        String shejiId = getActivity().getIntent().getStringExtra("shejiId");
        // This happens before the null check, so a missing id is handed to SharedUtil as null too.
        SharedUtil.putString(getActivity(),"shejiId",shejiId);
        Log.e("666", "shejiId:" + shejiId);
        // Without an id no request is sent and the list stays empty.
        if(shejiId != null){
            RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//zhuangxiugongsi.kl?method=queryShejiBaoJia");
            // The id travels as a query-string parameter even though the request is a POST.
            params.addQueryStringParameter("shejiId", shejiId);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.e("666","result:"+result);
                    if(result != null){
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result);
                            // A missing "status" throws JSONException, which is logged and shown
                            // as a toast, so the list stays as it was.
                            String state = jsonObject.getString("status");
                            if("Y".equals(state)){
                                Gson gson = new Gson();
                                // The response text is parsed twice: first as a JSONObject only to
                                // read status, then by Gson into the model for the row data.
                                BaojiaStylistModel model = gson.fromJson(result,BaojiaStylistModel.class);
                                list = model.getData();

                                // Each successful response builds a new adapter instead of
                                // refreshing an existing one.
                                adapter = new BaojiaDesignAdapter(getActivity());
                                adapter.setDatas(list);
                                lv_baojia.setAdapter(adapter);
                            }else{
                                // Any status other than "Y" shows the server's "message" text. If
                                // "message" is absent, getString throws and the catch below shows
                                // the parse-failure toast instead.
                                Toast.makeText(mContext,""+jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                            Toast.makeText(mContext,"数据解析失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Errors show a toast and cancellation is ignored; the list keeps its previous contents.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                    Toast.makeText(mContext,"网络请求失败",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }


    }

    private void initEvent() {
        lv_baojia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose sjsbjid is null or empty do nothing when tapped.
                if(TextUtils.isEmpty(list.get(position).getSjsbjid())){

                }else{

                    Intent intent = new Intent(getContext(), BaoJiaDetail_design.class);
                    // Each value is prefixed with "" so every extra is a String. A null field
                    // therefore arrives as the text "null".
                    intent.putExtra("sjsbjid",""+list.get(position).getSjsbjid());
                    intent.putExtra("heji",""+list.get(position).getHeji());
                    intent.putExtra("shejiPay",""+list.get(position).getShejishoufei());
                    intent.putExtra("zhucaiPeigou",""+list.get(position).getZhucaipeigou());
                    intent.putExtra("ruanzhuangPeigou",""+list.get(position).getRuanzhuangpeigou());
                    intent.putExtra("otherShoufei",""+list.get(position).getQita());
                    intent.putExtra("yiqi",""+list.get(position).getYiqi());
                    intent.putExtra("erqi",""+list.get(position).getErqi());
                    intent.putExtra("sanqi",""+list.get(position).getSanqi());
                    startActivity(intent);
                }
            }
        });
    }

}
