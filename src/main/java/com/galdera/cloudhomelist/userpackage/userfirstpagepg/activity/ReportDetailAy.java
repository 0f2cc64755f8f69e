/*
 * Shows one log entry: the author name, time, text and avatar come from intent extras and appear
 * at once, while the images need a server call. initData posts queryMyLog for the user in the
 * "sjsid" extra, takes the entry at index "position" from the returned list, and loads up to three
 * of its images into fixed image views.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.RiZhiModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Description: 日志详情.
 */
@ContentView(R.layout.lc_ac_report_detail)
public class ReportDetailAy extends BaseActivity {

    private Context mContext;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;//作者姓名
    @ViewInject(R.id.tv_report_shuoming)
    private TextView tv_report_shuoming;//整个日志内容
    @ViewInject(R.id.tv_time)
    private TextView tv_time;//发表时间
    @ViewInject(R.id.iv_asdlkj)
    private ImageView iv_touxiang;//头像
    /**
     * Fixed image slots filled by index from the selected entry's images; images past the third
     * are not shown.
     */
    private ImageView[] iv_image = new ImageView[3];//可变图片，日志
    private String touxiang = "";//用户头像
    private String name = "";//作者姓名
    private String time = "";//时间
    private String log = "";//整个日志
    private String image1 = "";
    private String image2 = "";
    private String image3 = "";
    /**
     * Index of the selected entry in the queryMyLog data list; it must be below that list's size
     * or get throws IndexOutOfBoundsException.
     */
    private int position;
    /**
     * User id sent as "userId" to fetch the log list.
     */
    private String sjsid = "";//用户的id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView fills iv_image before initData sends the request whose callback writes into
        // those slots.
        initView();
        initData();
    }

    private void initView() {
        iv_image[0] = (ImageView) findViewById(R.id.iv_image1);
        iv_image[1] = (ImageView) findViewById(R.id.iv_image2);
        iv_image[2] = (ImageView) findViewById(R.id.iv_image3);
    }

    /**
     * 初始化日志的数据
     */
    private void initData() {
        touxiang = getIntent().getStringExtra("touxiang");
        name = getIntent().getStringExtra("name");
        time = getIntent().getStringExtra("time");
        log = getIntent().getStringExtra("log");
        sjsid = getIntent().getStringExtra("sjsid");
        // The "position" extra is required; parseInt throws NumberFormatException on a missing or
        // non-numeric value.
        position = Integer.parseInt(getIntent().getStringExtra("position"));
        // The avatar is loaded by id from the image endpoint as soon as the screen opens,
        // independent of the log request.
        UniversalUtil.displayImage("http://203.0.113.1/yunjiahui-server//image.kl?method=get&imageid=" + touxiang, iv_touxiang,null);
        tv_name.setText(name);
        tv_time.setText(time);
        tv_report_shuoming.setText(log);
        // Fetches the user's whole log list; the chosen entry is found on the client by position,
        // so the list order must match the one position came from.
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//tongyong.kl?method=queryMyLog");
        params.addQueryStringParameter("userId", sjsid);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A missing "status" key throws JSONException, which is caught and logged,
                        // leaving the image slots unloaded.
                        String state = object.getString("status");
                        if ("Y".equals(state)) {
                            RiZhiModel riZhiModel = new Gson().fromJson(result, RiZhiModel.class);
                            // With an entry holding 5 images the loop fills slots 0 to 2; with 1
                            // image only iv_image[0] is loaded and the other slots keep their
                            // layout content.
                            List<RiZhiModel.DataBean> data = riZhiModel.getData();
                            // 只显示所选日志的图片，最多与图片控件数量相同
                            for (int i = 0; i < data.get(position).getMyLog().getImages().size() && i < iv_image.length; i++) {
                                UniversalUtil.displayImage("http://203.0.113.1/yunjiahui-server//image.kl?method=get&imageid=" + data.get(position).getMyLog().getImages().get(i).toString(), iv_image[i], null);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failure and cancellation are ignored: the text from the extras stays and no log
            // images load.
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


    /**
     * xUtils binds ib_return to this private method as a click handler.
     */
    @Event(value = {R.id.ib_return})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return://标题栏返回
                finish();
                break;
            default:
                break;
        }
    }
}
