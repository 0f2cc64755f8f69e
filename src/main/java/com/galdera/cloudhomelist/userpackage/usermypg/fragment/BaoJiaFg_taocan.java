/*
 * Shows a package-style renovation quote for one order: the quoting company's profile and scores,
 * the four installment amounts with their shares of the total, and a button that opens PayAy to
 * pay the first installment. onCreateView binds the views. initData then reads the order id, list
 * position and price from the host activity's intent and sends two independent POST requests
 * through xUtils. showData fills the company header, while showPrice fills the installments and
 * sets the button state. The yiqi field, written by showPrice's response, is the amount onClick
 * passes on, so it stays 0 until that response has been parsed.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice.PayAy;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.CheckingAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.FitServiceCheckingModel;
import com.galdera.cloudhomelist.userpackage.usermypg.model.TaoCanProjectDetailModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 套餐式报价信息
 */


public class BaoJiaFg_taocan extends BaseFragment implements View.OnClickListener{
    private CheckingAdapter adapter=null;
    /**
     * Replaced by the server's grouped list in showData; the header reads group index 4, entry
     * childPosition.
     */
    private List<List<FitServiceCheckingModel.DataBean>> list=new ArrayList<>();
    private ImageView iv_touxiang;
    private TextView tv_title;
    private TextView tv_zonghe_jifen;
    private TextView tv_zhuanye_star;
    private TextView tv_goutong_star;
    private TextView tv_fuwu_star;
    private Button btn_pay_yiqi_kuan;
    private TextView tv_all_price;
    private TextView tv_yiqi_kuan;
    private TextView tv_erqi_kuan;
    private TextView tv_sanqi_kuan;
    private TextView tv_siqi_kuan;
    private TextView tv_yiqi_baifenbi;
    private TextView tv_erqi_baifenbi;
    private TextView tv_sanqi_baifenbi;
    private TextView tv_siqi_baifenbi;
    private Context mContext;
    /**
     * Order id from the "ddid" intent extra; sent as the query parameter of showPrice and
     * forwarded to PayAy.
     */
    private String ddId="";
    /**
     * Index into group 4 of the showData response, parsed from the "childPosition" string extra,
     * so a non-numeric extra makes Integer.parseInt throw in initData.
     */
    private int childPosition;
    /**
     * The installment amounts and their sum come from the quote response, while allPrice comes
     * from the "jiage" extra and only gates the pay button.
     */
    private float yiqi,erqi,sanqi,siqi,all,allPrice;//四期款及总和、总价

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.lc_fg_baojia_xinxi_taocan,container,false);
        // Kept as the Context for the PayAy intent and for reading the stored userId in showData.
        mContext=getActivity();
        initView(view);
        initData();
        initEvent();

        return view;
    }
    //初始化View
    private void initView(View view){
        iv_touxiang= (ImageView) view.findViewById(R.id.iv_touxiang);
        tv_title= (TextView) view.findViewById(R.id.tv_title);
        tv_zonghe_jifen= (TextView) view.findViewById(R.id.tv_zonghe_jifen);
        tv_zhuanye_star= (TextView) view.findViewById(R.id.tv_zhuanye_star);
        tv_goutong_star= (TextView) view.findViewById(R.id.tv_goutong_star);
        tv_fuwu_star= (TextView) view.findViewById(R.id.tv_fuwu_star);
        tv_all_price= (TextView) view.findViewById(R.id.tv_all_price);
        btn_pay_yiqi_kuan= (Button) view.findViewById(R.id.btn_pay_yiqi_kuan);
        tv_yiqi_kuan= (TextView) view.findViewById(R.id.tv_yiqi_kuan);
        tv_erqi_kuan= (TextView) view.findViewById(R.id.tv_erqi_kuan);
        tv_sanqi_kuan= (TextView) view.findViewById(R.id.tv_sanqi_kuan);
        tv_siqi_kuan= (TextView) view.findViewById(R.id.tv_siqi_kuan);
        tv_yiqi_baifenbi= (TextView) view.findViewById(R.id.tv_yiqi_baifenbi);
        tv_erqi_baifenbi= (TextView) view.findViewById(R.id.tv_erqi_baifenbi);
        tv_sanqi_baifenbi= (TextView) view.findViewById(R.id.tv_sanqi_baifenbi);
        tv_siqi_baifenbi= (TextView) view.findViewById(R.id.tv_siqi_baifenbi);
    }
    //初始化数据
    private void initData(){
        ddId=getActivity().getIntent().getStringExtra("ddid");
        childPosition=Integer.parseInt(getActivity().getIntent().getStringExtra("childPosition"));
        // childPosition is set before this call so it is ready when the response is indexed; the
        // request is asynchronous, so the lines below run without waiting for it.
        showData();
        // allPrice is set before showPrice so the response handler can test it when choosing the
        // button state.
        allPrice = Float.parseFloat(getActivity().getIntent().getStringExtra("jiage"));
        showPrice();
    }
    //初始化事件
    private void initEvent(){
        btn_pay_yiqi_kuan.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_pay_yiqi_kuan:
                // The amount goes out as the float's string form, e.g. 3000f becomes "3000.0";
                // orderId is always the literal "1".
                Intent intent = new Intent(mContext,PayAy.class);
                intent.putExtra("ddId",ddId);
                intent.putExtra("jine",yiqi+"");
                intent.putExtra("orderId","1");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    //显示装饰工程详情的网络请求，显示总价及四期款数据
    private void showPrice(){
        String url = "http://203.0.113.10/yunjiahui-server//zhuangxiugongsi.kl?method=xmxq";
        RequestParams params=new RequestParams(url);
        params.addQueryStringParameter("ddid",ddId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("666","result:"+s);
                try {
                    // A non-null body is parsed twice, once as JSONObject to check for status "Y"
                    // and then with Gson into the model; any other status leaves the views
                    // untouched.
                    if (s != null){
                        JSONObject json = new JSONObject(s);
                        String status = json.getString("status");
                        if ("Y".equals(status)){
                            Gson gson = new Gson();
                            TaoCanProjectDetailModel model = gson.fromJson(s, TaoCanProjectDetailModel.class);
                            // A float's string form is never empty, so the button is enabled only
                            // when allPrice is nonzero and the quote object exists; otherwise it
                            // reads 未报价 and is disabled.
                            if (!TextUtils.isEmpty(allPrice+"") && allPrice != 0 && model.getData().getZxddBj() != null){
                                Log.e("666","2");
                                btn_pay_yiqi_kuan.setEnabled(true);
                                btn_pay_yiqi_kuan.setText("支付一期款");
                            }else {
                                Log.e("666","1");
                                btn_pay_yiqi_kuan.setText("未报价");
                                btn_pay_yiqi_kuan.setEnabled(false);
                            }
                            //尚未报价时没有分期数据
                            if (model.getData().getZxddBj() == null){
                                return;
                            }
                            // Amounts arrive as strings; the parsed floats feed the percentages
                            // and yiqi is what onClick pays, while the TextViews below show the
                            // raw strings.
                            yiqi = Float.parseFloat(model.getData().getZxddBj().getYqje());
                            erqi = Float.parseFloat(model.getData().getZxddBj().getEqje());
                            sanqi = Float.parseFloat(model.getData().getZxddBj().getSqje());
                            siqi = Float.parseFloat(model.getData().getZxddBj().getSiqje());
                            all = Float.parseFloat(model.getData().getZxddBj().getZongjine());
                            Log.e("666","yiqi:"+yiqi);
                            Log.e("666","erqi:"+erqi);
                            Log.e("666","sanqi:"+sanqi);
                            Log.e("666","siqi:"+siqi);
                            Log.e("666","all:"+all);
                            tv_yiqi_kuan.setText("￥"+model.getData().getZxddBj().getYqje());
                            tv_erqi_kuan.setText("￥"+model.getData().getZxddBj().getEqje());
                            tv_sanqi_kuan.setText("￥"+model.getData().getZxddBj().getSqje());
                            tv_siqi_kuan.setText("￥"+model.getData().getZxddBj().getSiqje());
                            tv_all_price.setText("合计:￥"+model.getData().getZxddBj().getZongjine());
                            // Each installment's share of the total, e.g. yiqi 3000 and all 10000
                            // give 3000*100/10000 = 30.0, shown as "30.0%"; the float text is not
                            // rounded, so 1000 of 3000 shows as a long decimal.
                            tv_yiqi_baifenbi.setText(yiqi*100/all+"%");
                            tv_erqi_baifenbi.setText(erqi*100/all+"%");
                            tv_sanqi_baifenbi.setText(sanqi*100/all+"%");
                            tv_siqi_baifenbi.setText(siqi*100/all+"%");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("666","错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                Log.e("666","完成");
            }

        });
    }
    //显示发布报价的数据请求
    private void showData(){
        RequestParams params=new RequestParams("http://203.0.113.10/yunjiahui-server//zhuangxiufuwu.kl?method=queryProjectShenHeZhong");
        // The userId is read from local storage through SharedUtil.
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext,"userId"));
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long l, long l1, boolean b) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    if (s!=null){
                        JSONObject json=new JSONObject(s);
                        String state=json.getString("status");
                        if ("Y".equals(state)){
                            Gson gson=new Gson();
                            FitServiceCheckingModel model= gson.fromJson(s,FitServiceCheckingModel.class);
                            // data is a list of groups; the header uses group 4 and the entry at
                            // childPosition taken from the intent.
                            list=model.getData();
                            // xUtils loads the avatar asynchronously from the image endpoint,
                            // using the entry's imageid.
                            x.image().bind(iv_touxiang,"http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid="+list.get(4).get(childPosition).getImageid());
                            tv_title.setText(list.get(4).get(childPosition).getGongsi());
                            // Empty score strings show a default: jifen "" gives "综合积分:0分", while
                            // the star scores below fall back to 0.0, e.g. "专业:0.0星".
                            tv_zonghe_jifen.setText("综合积分:"+("".equals(list.get(4).get(childPosition).getJifen()) ? 0 :list.get(4).get(childPosition).getJifen())+"分");
                            tv_zhuanye_star.setText("专业:"+("".equals(list.get(4).get(childPosition).getZhuanye()) ? 0.0 :list.get(4).get(childPosition).getZhuanye())+"星");
                            tv_goutong_star.setText("沟通:"+("".equals(list.get(4).get(childPosition).getGoutong()) ? 0.0 :list.get(4).get(childPosition).getGoutong())+"星");
                            tv_fuwu_star.setText("服务:"+("".equals(list.get(4).get(childPosition).getFuwu()) ? 0.0:list.get(4).get(childPosition).getFuwu())+"星");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failure is only logged; the header keeps its layout defaults.
                Log.e("666","错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


}
