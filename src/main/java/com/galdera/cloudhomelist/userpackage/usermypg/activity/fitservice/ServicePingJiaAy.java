/*
 * Collects a user's rating of an engineer's service on one order and posts it to the server.
 * onCreate finds the three rating bars, reads the order id, engineer id and list group position
 * from the launching Intent, and attaches listeners that copy each bar's value into the text view
 * beside it. When the confirm button is clicked, pingJia reads those text views rather than the
 * bars, together with the typed comment and the order type picked from the group position. A "Y"
 * status in the reply opens a dialog whose OK button closes the activity.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 服务分评价
 *
 */
@ContentView(R.layout.lc_ac_service_ping_jia)
public class ServicePingJiaAy extends BaseActivity {

    /**
     * Set to the activity in onCreate before any other step; the HTTP callback and the dialog use
     * it for toasts, preferences and screen size.
     */
    private Context mContext;
    /**
     * The three bars are found by findViewById in initView, not injected; their values reach the
     * request only through the text views their listeners update.
     */
    private RatingBar ztxtRating;
    private RatingBar goutongRating;
    private RatingBar serviceRating;
    @ViewInject(R.id.tv_zhuanye_star)
    private TextView tv_zhuanye_star;
    @ViewInject(R.id.tv_goutong_star)
    private TextView tv_goutong_star;
    @ViewInject(R.id.tv_service_star)
    private TextView tv_service_star;
    @ViewInject(R.id.et_neirong)
    private EditText et_neirong;
    /**
     * Empty by default; initData overwrites orderId and gongchengshiid with Intent extras, and
     * orderType keeps the empty string when the group position is outside 0 to 5.
     */
    private String orderId ="";
    private String orderType="";
    private String gongchengshiid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must run before initEvent, because initEvent attaches listeners to the rating
        // bar fields that initView fills.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        ztxtRating = (RatingBar) findViewById(R.id.ztxtRating);
        goutongRating = (RatingBar) findViewById(R.id.goutongRating);
        serviceRating = (RatingBar) findViewById(R.id.serviceRating);
    }

    private void initData() {
        orderId = getIntent().getStringExtra("orderId");
        gongchengshiid = getIntent().getStringExtra("gongchengshiid");
        // groupPosition arrives as a string extra; a value that is not an integer makes parseInt
        // throw NumberFormatException.
        int position =Integer.parseInt(getIntent().getStringExtra("groupPosition"));
        // 列表分组位置对应的订单类型
        switch (position){
            // The codes do not follow the positions in order; for example, position 2 sends type
            // "4" and position 5 sends "1", so change each case on its own.
            case 0:
                orderType = "3";
                break;
            case 1:
                orderType = "5";
                break;
            case 2:
                orderType = "4";
                break;
            case 3:
                orderType = "2";
                break;
            case 4:
                orderType = "6";
                break;
            case 5:
                orderType = "1";
                break;
            default:
                break;
        }
    }

    /**
     * fromUser is ignored, so each listener runs on any rating change; a bar set to 3.5 stars puts
     * "3.5" in its text view, and that string is what gets sent.
     */
    private void initEvent() {
        // 专业性
        ztxtRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // 动态确定评价等级
                tv_zhuanye_star.setText(""+rating);
            }
        });
        // 沟通性
        goutongRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // 动态确定评价等级
                tv_goutong_star.setText(""+rating);
            }
        });
        // 服务态度
        serviceRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // 动态确定评价等级
                tv_service_star.setText(""+rating);
            }
        });
    }

    /**
     * 评价
     */
    private void pingJia() {
        String url = "http://203.0.113.10/yunjiahui-server//user.kl?method=insertPf";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addQueryStringParameter("ddid",orderId);
        // The user id comes from shared preferences under "userId", not from the Intent.
        requestParams.addQueryStringParameter("userid",SharedUtil.getString(mContext,"userId"));
        requestParams.addQueryStringParameter("gongchengshiid",gongchengshiid);
        requestParams.addQueryStringParameter("neirong",et_neirong.getText().toString());
        // The scores are read as text, so a bar the user never moved sends whatever text its view
        // shows from the layout.
        requestParams.addQueryStringParameter("goutou",tv_goutong_star.getText().toString());
        requestParams.addQueryStringParameter("zhuanye",tv_zhuanye_star.getText().toString());
        requestParams.addQueryStringParameter("fuwu",tv_service_star.getText().toString());
        requestParams.addQueryStringParameter("type",orderType);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                // A null result is ignored; a reply without "status" throws JSONException, which
                // is only printed, and any status other than "Y" gives no visible feedback.
                if (result!=null){
                    JSONObject jsonObject = new JSONObject(result);
                    String state = jsonObject.getString("status");
                    if ("Y".equals(state)){
                        successDlg();
                    }
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network or server error the activity stays open, so the user can press the
                // confirm button again.
                Toast.makeText(mContext, "评价提交失败，请重试", Toast.LENGTH_SHORT).show();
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
     * xUtils binds this private method to clicks on both views.
     */
    @Event(value = {R.id.ib_return, R.id.btn_sure_finish}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_sure_finish:
                // 评价
                pingJia();
                break;
            default:
                break;
        }

    }

    /**
     * 成功确认Dialog
     */
    private void successDlg() {
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.setCanceledOnTouchOutside(false);
        // The dialog must be shown before getWindow().setLayout, or the size is not applied to its
        // window.
        dlg.show();
        // Integer math sizes the window; on a 1080 by 1920 screen this gives 810 wide and 768
        // high.
        dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 3 / 4, WindowsUtils.getScreenHeight(mContext) * 2 / 5);
        Window window = dlg.getWindow();
        // The window's content is replaced with a custom layout, so the OK button is looked up
        // through the window, not through the activity.
        window.setContentView(R.layout.lc_dialog_click3);
        Button ok = (Button) window.findViewById(R.id.sure);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish so it does not remain attached to the
                // closing activity.
                dlg.dismiss();
                finish();
            }
        });
    }
}
