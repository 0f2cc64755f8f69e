/*
 * Lists designers filtered by four dropdown criteria, with a pull-to-refresh control and a
 * floating button that opens the free-design form. The four header TextViews share one PopupWindow
 * whose GridView is refilled with the choices of the tapped header. flag1 to flag4 record which
 * header opened the popup, and the grid click handler reads them to update the matching filter
 * field, relabel the header and call initData again. initData posts all four filter values and
 * rebuilds the list adapter from the response. Tapping a designer stores "sheji" as the rating
 * mode and opens the detail screen with that designer's id.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.DesignPersonDetailAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.FreeDesignAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.DesignPersonAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.QiTaAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.StylistModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.tuesda.walker.circlerefresh.CircleRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 设计师
 */

public class StylistFg extends BaseFragment {

    /**
     * Created once in initView through pppWindow and reused by all four headers; only the adapter
     * of its grid changes.
     */
    private PopupWindow popupWindow;
    private GridView gv_fen_lei;
    private ListView lv_stylsit;
    private Context mContext;

    //刷新控件
    private CircleRefreshLayout mRefresh;

    /**
     * These four headers are filled by the xUtils ViewInject annotation rather than by
     * findViewById in initView.
     */
    @ViewInject(R.id.tv_sign_count)
    private TextView tv_sign_count;
    @ViewInject(R.id.tv_design_production)
    private TextView tv_design_production;
    @ViewInject(R.id.tv_liang_house)
    private TextView tv_liang_house;
    @ViewInject(R.id.tv_price_between)
    private TextView tv_price_between;

    /**
     * Holds the choices currently shown in the popup. Each opener clears and refills it, so the
     * position in the grid handler indexes the list of the header that opened the popup.
     */
    private QiTaAdapter adapterFenLei = null;
    private List<String> listFenLei = new ArrayList<>();
    /**
     * At most one flag is true at a time. A header click clears the other three, and the popup's
     * dismiss listener clears all four.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;
    private boolean flag4 = false;


    private DesignPersonAdapter adapter = null;
    /**
     * Replaced by each successful response and read by position in the item click handler, so a
     * tap picks the designer shown in that row.
     */
    private List<StylistModel.DataBean> list = new ArrayList<>();


    /**
     * Filter values sent as query parameters. An empty jiage means no price filter. qianyue and
     * zuoping are "0" when unfiltered and "1" for the second choice. liangHouse is "2" for any,
     * and "0" or "1" for the second and third choices.
     */
    private String jiage = "";
    private String liangHouse = "2";
    private String qianyue = "0";
    private String zuoping = "0";

    /**
     * mContext must be set before initView, because pppWindow builds the popup with it; initView
     * also creates gv_fen_lei, which initEvent needs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_stylist, container, false);
        mContext = getActivity();
        initView(view);
        initData();
        initEvent();
        return view;
    }

    private void initView(View v) {
        lv_stylsit = (ListView) v.findViewById(R.id.lv_stylsit);
        mRefresh = (CircleRefreshLayout) v.findViewById(R.id.refresh_fg_design);
        pppWindow();
    }

    /**
     * Called once at start and again after every filter choice; the refresh control does not call
     * it. Each call builds a new request from the current values of the four filter fields.
     */
    private void initData() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//shejishi.kl?method=queryShejishiList");
        params.addQueryStringParameter("qianyue", qianyue);
        // The query key is "zuopin" while the field is named zuoping; the field's value is what
        // gets sent.
        params.addQueryStringParameter("zuopin", zuoping);
        params.addQueryStringParameter("liangfang", liangHouse);
        params.addQueryStringParameter("jiage", jiage);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getString("status");
                        // On "Y" a new adapter replaces the old one. On any other status the list
                        // is emptied, the existing adapter is reused or created, and the server's
                        // "message" text is shown.
                        if ("Y".equals(state)) {
                            Gson gson = new Gson();
                            StylistModel model = gson.fromJson(result, StylistModel.class);
                            list = model.getData();
                            adapter = new DesignPersonAdapter(mContext);
                            adapter.setDatas(list);
                            lv_stylsit.setAdapter(adapter);
                        } else {
                            list.clear();
                            if (adapter == null) {
                                adapter = new DesignPersonAdapter(mContext);
                            }
                            adapter.setDatas(list);
                            lv_stylsit.setAdapter(adapter);
                            Toast.makeText(mContext, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON, lacks "status", or on a non-"Y" status lacks
                        // "message" lands here and shows a parse-failure toast.
                        e.printStackTrace();
                        Toast.makeText(mContext, "数据解析失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Request failures show a toast; cancellation and completion do nothing.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initEvent() {
        //免费设计
        createFloatView(mContext);
        // createFloatView must run first, because it creates the inherited mFloatView; the click
        // opens FreeDesignAy with a fixed "appoint" extra.
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FreeDesignAy.class);
                intent.putExtra("appoint", 8686 + "");
                startActivity(intent);
            }
        });
        //设计师ListView点击事件
        lv_stylsit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Written before the detail screen starts, so that ServicePingJiaFg, which reads
                // "pingjiaState", picks the designer rating endpoint.
                SharedUtil.putString(mContext,"pingjiaState", "sheji");
                Intent intent = new Intent(mContext, DesignPersonDetailAy.class);
                intent.putExtra("sjsid", list.get(position).getSjsId());
                intent.putExtra("imageId", list.get(position).getPhotoId());
                startActivity(intent);
            }
        });


        //刷新控件
        mRefresh.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {

            }

            // The refresh only plays a 2-second delay: a one-off worker thread sleeps, then sends
            // message 1 so the handler ends the animation on its own thread. The designer list is
            // not reloaded. shutdown lets the queued task finish and then lets the thread end.
            @Override
            public void refreshing() {
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            handler.sendEmptyMessage(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                executorService.shutdown();
            }
        });

        gv_fen_lei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the flag set by the header that opened the popup can be true here, so at
                // most that one branch runs. Position 0 is always the first choice, which resets
                // that filter to its default and restores the header's original label.
                if (flag1) {
                    flag1 = false;
                    if (position == 0) {
                        qianyue = "0";
                        tv_sign_count.setText("签约数量");
                        initData();
                    } else {
                        qianyue = "1";
                        tv_sign_count.setText(listFenLei.get(position).toString());
                        initData();
                    }
                } else if (flag2) {
                    flag2 = false;
                    if (position == 0) {
                        zuoping = "0";
                        tv_design_production.setText("设计作品");
                        initData();
                    } else {
                        zuoping = "1";
                        tv_design_production.setText(listFenLei.get(position).toString());
                        initData();
                    }
                } else if (flag3) {
                    flag3 = false;
                    if (position == 0) {
                        // Positions 1 and 2 map to "0" and "1", so this filter's default is "2"
                        // rather than "0" as in the other filters.
                        liangHouse = "2";
                        tv_liang_house.setText("量房");
                        initData();
                    } else if (position == 1) {
                        liangHouse = "0";
                        tv_liang_house.setText(listFenLei.get(position).toString());
                        initData();
                    } else if (position == 2) {
                        liangHouse = "1";
                        tv_liang_house.setText(listFenLei.get(position).toString());
                        initData();
                    }
                } else if (flag4) {
                    flag4 = false;
                    if (position == 0) {
                        tv_price_between.setText("价格区间");
                        jiage = "";
                        list.clear();
                        initData();
                    } else {
                        tv_price_between.setText(listFenLei.get(position).toString());
                        // The bracketed patterns are character classes, so each listed character
                        // is removed on its own: "100-150元" becomes "100-150", and "500元以上"
                        // becomes "500", which is sent as jiage.
                        jiage = listFenLei.get(position).toString().replaceAll("[元]", "");
                        jiage = jiage.replaceAll("[以上]", "");
                        Log.e("666", "jiage:" + jiage);
                        // Emptying the list and notifying the existing adapter blanks the rows
                        // while the new request is in flight.
                        list.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        initData();
                    }
                }
                // The dismiss listener then clears all four flags, so the next grid tap requires a
                // header tap first.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Created while the fragment object is built, so it handles messages on the looper of that
     * thread; message 1 is the only one it handles.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mRefresh.finishRefreshing();
                    break;
            }
        }
    };

    /**
     * Each case fills the grid with that header's choices, clears the other three flags and
     * toggles its own: if its flag was false, the popup opens below the header, otherwise it
     * closes. The colour helper then highlights the tapped header.
     */
    @Event(value = {R.id.tv_sign_count, R.id.tv_design_production, R.id.tv_liang_house, R.id.tv_price_between}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign_count:
                signNum();
                flag2 = false;
                flag3 = false;
                flag4 = false;
                if (!flag1) {
                    popupWindow.showAsDropDown(v);
                    flag1 = true;
                } else {
                    popupWindow.dismiss();
                    flag1 = false;
                }
                bianse1();
                break;
            case R.id.tv_design_production:
                designProduction();
                flag1 = false;
                flag3 = false;
                flag4 = false;
                if (!flag2) {
                    popupWindow.showAsDropDown(v);
                    flag2 = true;
                } else {
                    popupWindow.dismiss();
                    flag2 = false;
                }
                bianse2();
                break;
            case R.id.tv_liang_house:
                liangHouse();
                flag1 = false;
                flag2 = false;
                flag4 = false;
                if (!flag3) {
                    popupWindow.showAsDropDown(v);
                    flag3 = true;
                } else {
                    popupWindow.dismiss();
                    flag3 = false;
                }
                bianse3();
                break;
            case R.id.tv_price_between:
                priceBetween();

                flag1 = false;
                flag2 = false;
                flag3 = false;
                if (!flag4) {
                    popupWindow.showAsDropDown(v);
                    flag4 = true;
                } else {
                    popupWindow.dismiss();
                    flag4 = false;
                }
                bianse4();
                break;
        }
    }

    /**
     * Being focusable and outside-touchable with a background lets a touch outside the popup close
     * it, which fires the dismiss listener that resets the flags.
     */
    private void pppWindow() {
        //设置popwindow
        popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.lc_ppp_feng_ge, null);
        popupWindow.setContentView(view);
        //设置显示尺寸
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        //设置Touch事件
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                flag1 = false;
                flag2 = false;
                flag3 = false;
                flag4 = false;
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.lc_popupwindow_bg));


        // The grid lives in the popup's own layout, so it is looked up from the inflated popup
        // view, not from the fragment view.
        gv_fen_lei = (GridView) view.findViewById(R.id.gv_feng_ge);
    }

    /**
     * Choices for the sign-count header. Their order must match the position branches in the grid
     * click handler: position 0 resets the filter and position 1 sets qianyue to "1".
     */
    private void signNum() {
        listFenLei.clear();
        listFenLei.add("不限");
        listFenLei.add("从高到低排序");
        adapterFenLei = new QiTaAdapter(mContext);
        adapterFenLei.setDatas(listFenLei);
        gv_fen_lei.setAdapter(adapterFenLei);
    }

    private void designProduction() {
        listFenLei.clear();
        listFenLei.add("不限");
        listFenLei.add("从高到低排序");
        adapterFenLei = new QiTaAdapter(mContext);
        adapterFenLei.setDatas(listFenLei);
        gv_fen_lei.setAdapter(adapterFenLei);
    }

    /**
     * Three choices, matching positions 0, 1 and 2 in the handler, which send liangfang "2", "0"
     * and "1".
     */
    private void liangHouse() {
        listFenLei.clear();
        listFenLei.add("不限");
        listFenLei.add("免费量房");
        listFenLei.add("收费量房");
        adapterFenLei = new QiTaAdapter(mContext);
        adapterFenLei.setDatas(listFenLei);
        gv_fen_lei.setAdapter(adapterFenLei);
    }

    /**
     * Eleven entries: position 0 clears the price filter, and positions 1 to 10 are ranges whose
     * text, after the characters are stripped, becomes jiage.
     */
    private void priceBetween() {
        listFenLei.clear();
        listFenLei.add("不限");
        listFenLei.add("0-100元");
        listFenLei.add("100-150元");
        listFenLei.add("150-200元");
        listFenLei.add("200-250元");
        listFenLei.add("250-300元");
        listFenLei.add("300-350元");
        listFenLei.add("350-400元");
        listFenLei.add("400-450元");
        listFenLei.add("450-500元");
        listFenLei.add("500元以上");
        adapterFenLei = new QiTaAdapter(mContext);
        adapterFenLei.setDatas(listFenLei);
        gv_fen_lei.setAdapter(adapterFenLei);
    }


    /**
     * Highlights the sign-count header in main_color_yes and dims the other three in black4;
     * bianse2 to bianse4 do the same for the other headers.
     */
    private void bianse1() {
        tv_sign_count.setTextColor(getResources().getColor(R.color.main_color_yes));
        tv_design_production.setTextColor(getResources().getColor(R.color.black4));
        tv_liang_house.setTextColor(getResources().getColor(R.color.black4));
        tv_price_between.setTextColor(getResources().getColor(R.color.black4));
    }

    private void bianse2() {
        tv_sign_count.setTextColor(getResources().getColor(R.color.black4));
        tv_design_production.setTextColor(getResources().getColor(R.color.main_color_yes));
        tv_liang_house.setTextColor(getResources().getColor(R.color.black4));
        tv_price_between.setTextColor(getResources().getColor(R.color.black4));
    }

    private void bianse3() {
        tv_sign_count.setTextColor(getResources().getColor(R.color.black4));
        tv_design_production.setTextColor(getResources().getColor(R.color.black4));
        tv_liang_house.setTextColor(getResources().getColor(R.color.main_color_yes));
        tv_price_between.setTextColor(getResources().getColor(R.color.black4));
    }

    private void bianse4() {
        tv_sign_count.setTextColor(getResources().getColor(R.color.black4));
        tv_design_production.setTextColor(getResources().getColor(R.color.black4));
        tv_liang_house.setTextColor(getResources().getColor(R.color.black4));
        tv_price_between.setTextColor(getResources().getColor(R.color.main_color_yes));
    }
}
