/*
 * Displays one order's details in ten text views, from either of two sources chosen by the
 * intent's "Flag" extra. "0" reads a ShejiMyProjectMessage passed as the "data" extra and fills
 * the views at once. "1" reads an "id" extra, posts it to a server endpoint and fills the same
 * views from the parsed ShejishiShensuDetails when the reply arrives. onCreate calls init before
 * loadData and click because both use the view fields that init looks up. A phone icon opens the
 * dialer with the number shown on screen.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.model.ShejiMyProjectMessage;
import com.galdera.cloudhomelist.designpackage.model.ShejishiShensuDetails;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyProjectDaidingdanActivity extends BaseActivity {
    ImageView back;
    TextView show;
    ImageView tel;


    TextView mTextViewTime;
    TextView mTextViewFenge;
    TextView mTextViewName;
    TextView mTextViewPhone;
    TextView mTextViewMianji;
    TextView mTextViewleixing;
    TextView mTextViewFanwei;
    TextView mTextViewAddress;
    TextView mTextViewAddressDetaisl;
    TextView mTextViewBeizhu;

    /**
     * Starts as an empty message; only the Flag "0" path replaces it with the object from the
     * intent, and nothing else reads it.
     */
    ShejiMyProjectMessage entity = new ShejiMyProjectMessage();
    /**
     * Stays empty unless Flag is "1", in which case it holds the "id" extra and is sent as the
     * "ddId" query parameter.
     */
    String id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lljmyproject_dingdan_detail);
        init();
        loadData();
        click();
    }

    private void loadData() {

        // The intent must carry a "Flag" extra. A value other than "0" or "1" fills nothing, so
        // the views keep the text from the layout.
        if (getIntent().getStringExtra("Flag").equals("0")) {
            // The cast requires the "data" extra to be a ShejiMyProjectMessage. This path shows
            // the passed object as it is and makes no request.
            entity = (ShejiMyProjectMessage) getIntent().getSerializableExtra("data");
            mTextViewTime.setText(entity.getTime());
            mTextViewFenge.setText(entity.getFengge());
            mTextViewName.setText(entity.getName());
            mTextViewPhone.setText(entity.getMobile());
            mTextViewMianji.setText(entity.getMianji());
            mTextViewleixing.setText(entity.getFangwu_type());
            mTextViewFanwei.setText(entity.getFanwei());
            mTextViewAddress.setText(entity.getDizhi());
            mTextViewAddressDetaisl.setText(entity.getXiangxidizhi());
            mTextViewBeizhu.setText(entity.getBeizhu());
        } else if (getIntent().getStringExtra("Flag").equals("1")) {
            id = getIntent().getStringExtra("id");
            GetMessage();
        }
    }


    private void init() {
        back = (ImageView) findViewById(R.id.daidingdan_back);
        // Same view id as mTextViewPhone below, so the dial handler reads the number that either
        // data path wrote into the phone field.
        show = (TextView) findViewById(R.id.show_detail_tel);
        tel = (ImageView) findViewById(R.id.tel);
        mTextViewTime = (TextView) findViewById(R.id.show_detail_time);
        mTextViewFenge = (TextView) findViewById(R.id.show_detail_style);
        mTextViewName = (TextView) findViewById(R.id.show_detail_name);
        mTextViewPhone = (TextView) findViewById(R.id.show_detail_tel);
        mTextViewMianji = (TextView) findViewById(R.id.show_detail_mianji);
        mTextViewleixing = (TextView) findViewById(R.id.show_detail_type);
        mTextViewFanwei = (TextView) findViewById(R.id.show_detail_fanwei);
        mTextViewAddress = (TextView) findViewById(R.id.show_address);
        mTextViewAddressDetaisl = (TextView) findViewById(R.id.show_detail_address);
        mTextViewBeizhu = (TextView) findViewById(R.id.show_detail_beizhu);

    }

    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is read from the view when the icon is tapped, so it reflects
                // whatever the view shows then: layout text before a Flag "1" reply arrives, or an
                // empty string after onError.
                intent.setData(Uri.parse("tel:" + show.getText().toString()));
                // 判断是否有提供拨打服务能够处理指定的意图
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // 有能够处理拨号意图的服务
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Requests the order's details for id. The reply is handled in the callback, so the views stay
     * as laid out until onSuccess or onError runs.
     */
    private void GetMessage(){
        RequestParams params = new RequestParams(HttpUrl.Chakanshensudingdanxiangqing);
        params.addQueryStringParameter("ddId", id);
        Log.d("Tag", id);
        // Of the progress callbacks only onSuccess and onError act; the rest are empty.
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // A null body leaves the views unchanged; otherwise the reply is parsed into
                // ShejishiShensuDetails and its status decides what happens.
                if (result != null) {
                    ShejishiShensuDetails json = JsonParser.getParseBean(result, ShejishiShensuDetails.class);
                    // Status "Y" fills the views and onError clears them. "N" and any other
                    // status leave them as they were.
                    if (json.getStatus().equals("Y")) {
                        mTextViewTime.setText(json.getData().getTime());
                        mTextViewFenge.setText(json.getData().getFengge());
                        mTextViewName.setText(json.getData().getName());
                        mTextViewPhone.setText(json.getData().getMobile());
                        mTextViewMianji.setText(json.getData().getMianji());
                        mTextViewleixing.setText(json.getData().getFangwuType());
                        mTextViewFanwei.setText(json.getData().getFanwei());
                        mTextViewAddress.setText(json.getData().getDizhi());
                        mTextViewAddressDetaisl.setText(json.getData().getXiangxidizhi());
                        mTextViewBeizhu.setText(json.getData().getBeizhu());

                    } else if (json.getStatus().equals("N")) {

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // Clearing every field means a failed request shows a blank form rather than the
                // layout's text.
                mTextViewTime.setText("");
                mTextViewFenge.setText("");
                mTextViewName.setText("");
                mTextViewPhone.setText("");
                mTextViewMianji.setText("");
                mTextViewleixing.setText("");
                mTextViewFanwei.setText("");
                mTextViewAddress.setText("");
                mTextViewAddressDetaisl.setText("");
                mTextViewBeizhu.setText("");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

        });
    }

}
