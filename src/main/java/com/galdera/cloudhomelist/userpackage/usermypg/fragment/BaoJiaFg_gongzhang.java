/*
 * Fetches a foreman's quote list and shows it with BaojiaGongZhangAdapter. It reuses the designer
 * fragment's layout and follows the same flow: read "yygzid" from the host intent, post it, and on
 * a "Y" status map the response with Gson into rows. Unlike the designer version, a non-"Y" status
 * or a JSON error shows nothing and is only logged. Tapping a row opens BaoJiaDetail_gongzhang
 * with the row's quote id and four stage values taken from its nested quote object.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.BaoJiaDetail_gongzhang;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.BaojiaGongZhangAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.BaojiaGongzhangListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 工长报价
 */
public class BaoJiaFg_gongzhang extends BaseFragment {

    private Context mContext;
    private ListView lv_baojia;

    private BaojiaGongZhangAdapter adapter = null;
    /**
     * Replaced wholesale by a successful response. The click listener reads this field at click
     * time, so it always sees the latest rows.
     */
    private List<BaojiaGongzhangListModel.DataBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the same layout the designer fragment uses, which is where the lv_baojia id
        // below comes from.
        View layout = inflater.inflate(R.layout.lc_fg_baojia_xinxi_design, container, false);
        mContext = getActivity();

        initView(layout);
        initData();
        initEvent();

        return layout;
    }

    private void initView(View layout) {
        lv_baojia = (ListView) layout.findViewById(R.id.lv_baojia);
    }

    private void initData() {

        // The intent key is "yygzid" in lower case, while the request parameter below is spelled
        // "yygzId".
        String yygzid = getActivity().getIntent().getStringExtra("yygzid");
        Log.e("666", "yygzid:" + yygzid);
        // A missing id sends no request, and the list stays empty.
        if(yygzid != null){
            RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//zhuangxiugongsi.kl?method=queryGongZhangBaoJiaList");
            params.addQueryStringParameter("yygzId",""+yygzid);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.e("666","result:"+result);
                    if(result != null){
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String state = jsonObject.getString("status");
                            // Any other status leaves the list unchanged without telling the user.
                            if("Y".equals(state)){
                                Gson gson = new Gson();
                                // Gson maps the same response text that was just checked for
                                // status.
                                BaojiaGongzhangListModel model = gson.fromJson(result,BaojiaGongzhangListModel.class);
                                list = model.getData();

                                adapter = new BaojiaGongZhangAdapter(getActivity());
                                adapter.setDatas(list);
                                lv_baojia.setAdapter(adapter);
                            }
                        } catch (JSONException e) {
                            // A malformed response or a missing "status" ends here, so only the
                            // stack trace reports it.
                            e.printStackTrace();
                        }
                    }
                }

                // Errors show a short message; errors and cancellation leave the list with its previous contents.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("666", "error:" + ex);
                    Toast.makeText(mContext, "加载失败,请检查网络", Toast.LENGTH_SHORT).show();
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
                // Only an exact empty string is skipped. A null gzbjid goes on to the else branch
                // and is passed along as a null extra.
                if("".equals(list.get(position).getGzbjid())){

                }else{
                    Intent intent = new Intent(mContext, BaoJiaDetail_gongzhang.class);
                    // The extras are put without "" concatenation, so their types follow the
                    // getters' return types.
                    intent.putExtra("baojiaId",list.get(position).getGzbjid());
                    // The stage values come from the nested object returned by getGzBaojia(), not
                    // from the row itself.
                    intent.putExtra("yiqi",list.get(position).getGzBaojia().getYiqi());
                    intent.putExtra("erqi",list.get(position).getGzBaojia().getErqi());
                    intent.putExtra("sanqi",list.get(position).getGzBaojia().getSanqi());
                    intent.putExtra("siqi",list.get(position).getGzBaojia().getSiqi());
                    startActivity(intent);
                }
            }
        });
    }

}
