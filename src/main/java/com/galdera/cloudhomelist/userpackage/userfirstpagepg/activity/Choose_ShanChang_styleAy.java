/*
 * Loads a list of style entries from the server into a grid, lets the user tap up to three
 * distinct entries, and returns their names joined by commas under the extra "fengge" with result
 * code 30 when the return button is pressed. initData starts an asynchronous xUtils POST; its
 * success callback parses the response with Gson and installs the adapter. initEvent registers the
 * grid click handler before that data arrives. Selections can only be added: tapping an entry that
 * is already chosen does nothing.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.ChooseYiXiangStyleAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FengGeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

@ContentView(R.layout.lc_ac_choose_shanchang_style)
public class Choose_ShanChang_styleAy extends BaseActivity {


    private Context mContext;
    private GridView gv_yixiang_style;
    /**
     * Replaced by the parsed response data. It is empty until the request succeeds, so the grid
     * has nothing to click before then.
     */
    private List<FengGeModel.DataBean> list=new ArrayList<>();
    private ChooseYiXiangStyleAdapter adapter=null;
    private boolean flag=false;
    /**
     * Chosen names in tap order, capped at three by the click handler.
     */
    private List<String> listString=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        gv_yixiang_style = (GridView) findViewById(R.id.gv_yixiang_style);
    }

    private void initData() {
        RequestParams params = new RequestParams("http://203.0.113.10/app-server//shejishi.kl?method=selectFengge");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The grid is filled only when status is "Y". A null body, another status or
                    // malformed JSON leaves the grid empty and tells the user nothing.
                    if (result!=null){
                        JSONObject json=new JSONObject(result);
                        // getString throws JSONException when "status" is absent, and the catch
                        // below handles it.
                        String state=json.getString("status");
                        if ("Y".equals(state)){
                            Gson gson = new Gson();
                            FengGeModel model = gson.fromJson(result, FengGeModel.class);
                            list = model.getData();
                            adapter=new ChooseYiXiangStyleAdapter(mContext);
                            adapter.setDatas(list);
                            gv_yixiang_style.setAdapter(adapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initEvent() {
        gv_yixiang_style.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A repeat tap on a name already chosen returns early, so no name is added twice.
                if (listString.contains(list.get(position).getName())){
                    return;
                }
                // With three names already chosen, a tap on a fourth distinct entry only shows a
                // toast; the cell is not highlighted.
                if (listString.size()==3){
                    Toast.makeText(mContext,"最多可选三项!",Toast.LENGTH_SHORT).show();
                }else {
                    // The highlight is applied directly to the tapped cell view. The handler has
                    // no path that removes it.
                    view.setBackgroundResource(R.color.text_color1);
                    listString.add(list.get(position).getName());
                    Log.e("666","擅长:"+listString.toString());
                }
            }
        });
    }
    @Event(type = View.OnClickListener.class,value = {R.id.ib_return})
    private void onClick(View view){
        switch (view.getId()){
            case R.id.ib_return:
                // Strips the brackets from toString, e.g. "[A, B]" becomes "A, B"; an empty
                // selection gives "".
                String fengge = listString.toString().replace("[", "").replace("]", "");
                Intent intent=new Intent();
                intent.putExtra("fengge",fengge);
                ((Activity)mContext).setResult(30,intent);
                finish();
                break;
        }
    }
}
