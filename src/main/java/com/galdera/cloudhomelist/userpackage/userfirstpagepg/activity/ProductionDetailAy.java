/*
 * Shows one design work as a swipeable set of pages: a first page with title, author/time and
 * description, then one full-size image page per image id from the server. onCreate reads the
 * required "limit" extra, then initView finds the pager and counter, initData builds the first
 * page, the shared views list and the adapter, and loading() sends one xUtils POST per non-empty
 * extra ("position", "positionGV", "shejizuoping"). Each success callback fills the text views,
 * appends image pages, attaches the adapter and sets the "current/total" counter, which
 * onPageSelected then keeps updated.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.ProductionDetailViewpageAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.DingZhiSheJiZuoPingModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.FirstPageModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.SheJiShiZuoPingDetail;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

/**
 * Description: 作品详情.
 */
@ContentView(R.layout.lc_ac_production_detail)
public class ProductionDetailAy extends BaseActivity implements OnPageChangeListener {
    /**
     * MATCH_PARENT params shared by every image page; created in initData, so it exists before any
     * request callback builds an ImageView.
     */
    private LinearLayout.LayoutParams mParams;
    TextView mTextViewBom;
    /**
     * Image ids of the shown work; its size plus one (the info page) is the page total used by the
     * counter.
     */
    private List<String> pics = new ArrayList<String>();
    /**
     * Pages handed to vpAdapter; index 0 is the inflated info page added in initData, and image
     * pages follow in pics order.
     */
    private ArrayList<View> views;
    private ProductionDetailViewpageAdapter vpAdapter;
    private ViewPager viewPager;

    /**
     * Index of the chosen entry in the queryZxtcAl result list, parsed from the "position" extra.
     */
    private int position;//位置
    /**
     * Index of the chosen entry in the shejiZp result list, parsed from the "positionGV" extra.
     */
    private int positionGV;//位置
    /**
     * Parsed from the "shejizuoping" extra, whose presence selects the single-work detail request
     * keyed by zpId.
     */
    private int positionSheJi;
    Context mContext;
    Intent mIntent;
    private TextView tv_title;
    private TextView tv_name_and_time;
    private TextView tv_miao_su;
    /**
     * Filter values sent with the shejiZp request; they stay empty strings unless the "fengge"
     * extra is present.
     */
    private String fengge = "";//风格，id
    private String huxing = "";//户型，id
    private String mianji = "";//面积，id
    private String kongjian = "";//空间，id
    /**
     * Paging for the shejiZp request: offset stays 0 and limit is replaced in onCreate, so "limit"
     * = "20" asks for the first 20 entries.
     */
    private int offset = 0;
    private int limit = 50;
    /**
     * Designer id passed to DesignPersonDetailAy; only the positionGV branch fills it, from
     * SharedUtil key "sjsIdDetail", so otherwise an empty string is sent.
     */
    private String shejishiId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The "limit" extra is required: Integer.parseInt throws NumberFormatException on a
        // missing or non-numeric value, and no views get set up.
        limit = Integer.parseInt(getIntent().getStringExtra("limit"));
        Log.e("666", "limit:" + limit);
        // initView must run first because initEvent and the request callbacks use viewPager and
        // mTextViewBom.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.vp_production_detail);
        mTextViewBom = (TextView) findViewById(R.id.tv_yeshu);

    }

    /**
     * The three extra checks are independent, so every non-empty extra fires its own asynchronous
     * request and all of them write to the same pics, views and text views.
     */
    private void loading() {

        if (!TextUtils.isEmpty(getIntent().getStringExtra("position"))) {
            position = Integer.parseInt(getIntent().getStringExtra("position"));
            // queryZxtcAl is posted without parameters; the entry is picked on the client by
            // position.
            RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//user.kl?method=queryZxtcAl");
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {

                    try {
                        if(result!=null){
                            JSONObject object = new JSONObject(result);
                            // getString throws JSONException when "status" is missing; it is
                            // caught and logged, leaving only the info page and no adapter.
                            String state = object.getString("status");
                            if("Y".equals(state)){

                                FirstPageModel model = new Gson().fromJson(result, FirstPageModel.class);
                                // Replaces pics with the entry's image list, whereas the other
                                // branches append; get(position) throws IndexOutOfBoundsException
                                // if fewer than position+1 entries come back.
                                pics = model.getData().get(position).getAlImageList();

                                tv_title.setText(model.getData().get(position).getFengge());
                                tv_name_and_time.setText(model.getData().get(position).getName() + "/" + model.getData().get(position).getTime());
                                tv_miao_su.setText(model.getData().get(position).getMiaoshu());

                                // One ImageView per image id, loaded asynchronously from the image
                                // endpoint and appended after the info page.
                                for (int i = 0; i < pics.size(); i++) {
                                    ImageView iv = new ImageView(ProductionDetailAy.this);
                                    iv.setLayoutParams(mParams);
                                    UniversalUtil.displayImage("http://203.0.113.1/yunjiahui-server//image.kl?method=get&imageid=" + pics.get(i).toString(), iv,null);
                                    views.add(iv);
                                }

                                // The adapter is attached only here, after the pages are added, so
                                // the pager shows nothing until a request succeeds.
                                viewPager.setAdapter(vpAdapter);
                                // The total counts the info page too: with 3 image ids the views
                                // list holds 4 pages and the counter reads "1/4".
                                mTextViewBom.setText("1/" + (pics.size() + 1));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Errors and cancellations are ignored, so on failure the pager keeps no adapter
                // and the counter keeps its layout text.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                }
            });
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("positionGV"))) {
            positionGV = Integer.parseInt(getIntent().getStringExtra("positionGV"));
            // the list's filters, as ProductionFg passes them (none from the first page)
            if (getIntent().getStringExtra("fengge") != null) {
                fengge = getIntent().getStringExtra("fengge");
                huxing = getIntent().getStringExtra("huxing");
                mianji = getIntent().getStringExtra("mianji");
                kongjian = getIntent().getStringExtra("kongjian");
            }
            // Filters and paging travel as query string parameters on this POST; empty filter
            // strings are sent when none were passed.
            RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//user.kl?method=shejiZp");
            params.addQueryStringParameter("fengge",fengge);
            params.addQueryStringParameter("huxing",huxing);
            params.addQueryStringParameter("mianji",mianji);
            params.addQueryStringParameter("kongjian",kongjian);
            params.addQueryStringParameter("offset",offset+"");
            params.addQueryStringParameter("limit",limit+"");
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        if (result!=null){
                            JSONObject jsonObject = new JSONObject(result);
                            String status = jsonObject.getString("status");
                            if ("Y".equals(status)) {
                                DingZhiSheJiZuoPingModel model = new Gson().fromJson(result, DingZhiSheJiZuoPingModel.class);
                                // positionGV indexes the returned page of at most limit entries,
                                // so it must be below the number of entries the server sends back.
                                tv_title.setText(model.getData().get(positionGV).getName());
                                tv_name_and_time.setText(model.getData().get(positionGV).getUsername()+"/"+model.getData().get(positionGV).getTime());
                                // The description comes from the first image record, so an empty
                                // sjszpBeanList throws IndexOutOfBoundsException here.
                                tv_miao_su.setText(model.getData().get(positionGV).getSjszpBeanList().get(0).getMiaoshu());
                                // The designer id is read from SharedUtil rather than from the
                                // response.
                                shejishiId = SharedUtil.getString(mContext,"sjsIdDetail");
                                for (int i=0;i<model.getData().get(positionGV).getSjszpBeanList().size();i++){
                                    // Image ids are appended to pics in record order.
                                    pics.add(model.getData().get(positionGV).getSjszpBeanList().get(i).getImageid());
                                }

                                for (int i = 0; i < pics.size(); i++) {
                                    ImageView iv = new ImageView(ProductionDetailAy.this);
                                    iv.setLayoutParams(mParams);
                                    UniversalUtil.displayImage("http://203.0.113.1/yunjiahui-server//image.kl?method=get&imageid=" + pics.get(i).toString(), iv,null);
                                    views.add(iv);
                                }
                                viewPager.setAdapter(vpAdapter);
                                // Same counter rule as above: total is pics.size() + 1.
                                mTextViewBom.setText("1/" + (pics.size() + 1));
                            }
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("shejizuoping"))) {
            positionSheJi = Integer.parseInt(getIntent().getStringExtra("shejizuoping"));
            // zpId alone keys the detail request; the parsed shejizuoping value does not take part
            // in it.
            String zpId = getIntent().getStringExtra("zpId");
            Log.e("666","zpId:"+zpId);
            RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//shejishi.kl?method=querySjszpDetail");
            // Concatenating with "" turns a missing zpId into the text "null" in the query.
            params.addQueryStringParameter("zpId",zpId+"");
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        if (result!=null){
                            JSONObject jsonObject = new JSONObject(result);
                            String status = jsonObject.getString("status");
                            if ("Y".equals(status)) {
                                // This response holds a single work object, not a list, so no
                                // index is needed.
                                SheJiShiZuoPingDetail model = new Gson().fromJson(result, SheJiShiZuoPingDetail.class);
                                tv_title.setText(model.getData().getZpName());
                                tv_name_and_time.setText(model.getData().getSjsName()+"/"+model.getData().getTime());
                                tv_miao_su.setText(model.getData().getMiaoshu());
                                for (int i=0;i<model.getData().getImages().size();i++){
                                    // Image entries are turned into id strings with toString
                                    // before being added to pics.
                                    pics.add(model.getData().getImages().get(i).toString());
                                }

                                for (int i = 0; i < pics.size(); i++) {
                                    ImageView iv = new ImageView(ProductionDetailAy.this);
                                    iv.setLayoutParams(mParams);
                                    UniversalUtil.displayImage("http://203.0.113.1/yunjiahui-server//image.kl?method=get&imageid=" + pics.get(i).toString(), iv,null);
                                    views.add(iv);
                                }
                                viewPager.setAdapter(vpAdapter);
                                mTextViewBom.setText("1/" + (pics.size() + 1));
                            }
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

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

    /**
     * Builds the info page from lc_viewpager_first and keeps its three text views, wraps it in the
     * views list and adapter, and only then calls loading(), because every callback writes to
     * these fields.
     */
    private void initData() {
        views = new ArrayList<View>();
        vpAdapter = new ProductionDetailViewpageAdapter(views);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.lc_viewpager_first, null);
        tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        tv_name_and_time = (TextView) inflate.findViewById(R.id.tv_name_and_time);
        tv_miao_su = (TextView) inflate.findViewById(R.id.tv_miao_su);
        mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The info page is added first, so it is always page 0.
        views.add(inflate);
        loading();

    }

    private void initEvent() {
        // Registers this activity so onPageSelected can refresh the counter as pages change.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * xUtils binds the three listed view ids to this private method as click handlers.
     */
    @Event(value = {R.id.ib_return,R.id.jin_person_detail,R.id.tv_appoint_design}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return://标题栏返回
                finish();
                break;
            case R.id.jin_person_detail://进入个人主页
                Intent intent = new Intent(this, DesignPersonDetailAy.class);
                // Appending "" keeps the extra a String even when shejishiId is empty.
                intent.putExtra("sjsid", shejishiId+"");
                intent.putExtra("imageId", "");
                startActivity(intent);
                break;
            case R.id.tv_appoint_design://预约
                Intent intent2 = new Intent(mContext,FreeDesignAy.class);
                intent2.putExtra("appoint","8686");
                startActivity(intent2);
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * position is zero-based and the info page is page 0: with 3 image ids, selecting position 2
     * shows "3/4".
     */
    @Override
    public void onPageSelected(int position) {
        mTextViewBom.setText((position + 1) + "/" + (pics.size() + 1));

    }
}
