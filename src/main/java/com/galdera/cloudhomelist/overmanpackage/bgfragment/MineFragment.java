/*
 * Builds the user's profile page: a header with name, photo and scores, rows that open other
 * activities, and a share button. After the view is created, it finds the views, asks the server
 * for the profile, saves the launcher icon to a file, and then wires the click handlers. The
 * profile request reads the stored user name and password and posts them with xUtils. On a Y
 * status it fills the text views, photo and three rating bars, and shows the average of the three
 * scores. onResume repeats the request, so the page refreshes each time it becomes visible.
 */
package com.galdera.cloudhomelist.overmanpackage.bgfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.overmanpackage.activity.AnLiActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.MessageActivty;
import com.galdera.cloudhomelist.overmanpackage.activity.MyCountActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.PersonActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.ProductActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.SysSetingActivity;
import com.galdera.cloudhomelist.overmanpackage.activity.YejiActivity;
import com.galdera.cloudhomelist.overmanpackage.model.GzPersonMessage;
import com.galdera.cloudhomelist.utils.FileUtils;
import com.galdera.cloudhomelist.utils.SharedUtil;
import com.galdera.cloudhomelist.utils.ShowShare;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MineFragment extends Fragment implements View.OnClickListener {

    private LinearLayout userCount;
    private LinearLayout message;
    private LinearLayout anli;
    private LinearLayout product;
    private LinearLayout setting;
    private LinearLayout yeji;
    private ImageView userPhoto;
    private TextView nameTv;
    private TextView jifenTv;
    private TextView qianyueTV;
    private TextView anliTv;
    private TextView rzTv;
    private TextView bzTv;
    private TextView zxTv;
    private TextView tsTv;
    /**
     * Rating bars and their numeric labels for three scores; each bar is set from the same string
     * shown in its label.
     */
    RatingBar mRatingBarZhuangye;
    RatingBar mRatingBarGoutong;
    RatingBar mRatingBarFuwu;
    TextView mTextViewZhuanye;
    TextView mTextViewGoutong;
    TextView mTextViewFuwu;
    TextView mTextViewLiao;
    TextView mTextViewLiao1;
    ImageView mImageViewFenxiang;
    /**
     * Set from getActivity() in onViewCreated; GetMessage and the share click both read it, so
     * they depend on that having run.
     */
    Context mContext;
    int logState = 0;

    /**
     * Last score strings from the server, kept so the average can be computed after all three are
     * read. The status Y path assigns each one before it is parsed.
     */
    String Zhuanye = "";
    String Goutong = "";
    String Fuwu = "";
    TextView mTextViewBao;
    TextView mTextViewBao1;
    TextView mTextViewZeng;
    TextView mTextViewZeng1;
    TextView mTextViewSu;
    TextView mTextViewSu1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lyj_minefragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext must be set before Data(), because GetMessage reads the stored credentials
        // through it.
        mContext = getActivity();
        initview(view);
        // Data runs before setListener, so the request is already sent by the time clicks are
        // wired. On first display onResume follows and sends it again.
        Data();
        setListener();
    }

    /**
     * Starts the profile request and writes the icon file that the share button uses.
     */
    private void Data() {
        GetMessage();
        baocun();

    }

    private void setListener() {
        userCount.setOnClickListener(this);
        message.setOnClickListener(this);
        anli.setOnClickListener(this);
        product.setOnClickListener(this);
        setting.setOnClickListener(this);
        yeji.setOnClickListener(this);
        userPhoto.setOnClickListener(this);
        mImageViewFenxiang.setOnClickListener(this);
    }

    private void initview(View view) {

        // 我的账户
        userCount = (LinearLayout) view.findViewById(R.id.minefragment_usercount);
        // 消息
        message = (LinearLayout) view.findViewById(R.id.minefragment_message);
        // 作品案例
        anli = (LinearLayout) view.findViewById(R.id.minefragment_anli);
        // 产品
        product = (LinearLayout) view.findViewById(R.id.minefragment_product);
        // 设置
        setting = (LinearLayout) view.findViewById(R.id.minefragment_setting);
        // 业绩统计
        yeji = (LinearLayout) view.findViewById(R.id.minefragment_yeji);

        // 头像
        userPhoto = (ImageView) view.findViewById(R.id.Mine_HeadImg);

        // 复动积分
        jifenTv = (TextView) view.findViewById(R.id.Mine_TextView_Fudongjifen);

        // 签约金额
        qianyueTV = (TextView) view.findViewById(R.id.Mine_TextView_Qianyuesheji);

        // 案例数
        anliTv = (TextView) view.findViewById(R.id.Mine_TextView_anli);

        //用户名
        nameTv = (TextView) view.findViewById(R.id.Mine_TextView_Name);

        mRatingBarZhuangye = (RatingBar) view.findViewById(R.id.Mine_RatingBar_Zhuanye);
        mRatingBarGoutong = (RatingBar) view.findViewById(R.id.Mine_RatingBar_Goutong);
        mRatingBarFuwu = (RatingBar) view.findViewById(R.id.Mine_RatingBar_Fuwu);
        mTextViewZhuanye = (TextView) view.findViewById(R.id.Mine_RatingBar_ZhuanyeFen);
        mTextViewGoutong = (TextView) view.findViewById(R.id.Mine_RatingBar_GoutongFen);
        mTextViewFuwu = (TextView) view.findViewById(R.id.Mine_RatingBar_FuwuFen);
        mTextViewLiao = (TextView) view.findViewById(R.id.Mine_TextView_Liao);
        mTextViewLiao1 = (TextView) view.findViewById(R.id.Mine_TextView_Liao1);
        mTextViewBao = (TextView) view.findViewById(R.id.Mine_TextView_Bao);
        mTextViewBao1 = (TextView) view.findViewById(R.id.Mine_TextView_Bao1);
        mTextViewZeng = (TextView) view.findViewById(R.id.Mine_TextView_Zeng);
        mTextViewZeng1 = (TextView) view.findViewById(R.id.Mine_TextView_Zeng1);
        mTextViewSu = (TextView) view.findViewById(R.id.Mine_TextView_Su);
        mTextViewSu1 = (TextView) view.findViewById(R.id.Mine_TextView_Su1);
        // 分享
        mImageViewFenxiang = (ImageView) view.findViewById(R.id.Y_House_Home_Img_Fenxiang);

    }

    // 把应用图标保存为 cccc.png，供分享使用
    public void baocun() {
        // The icon is decoded, compressed to PNG in memory, decoded back, and then handed to
        // FileUtils.saveBitmap under the name cccc. PNG is lossless, so the quality value 100 has
        // no effect.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher); //获得需要保存的图片
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] buf = baos.toByteArray();
        Bitmap b = BitmapFactory.decodeByteArray(buf, 0, buf.length);
        // The share click builds its path as FileUtils.SDPATH plus cccc.png, so renaming the file
        // here means changing onClick too.
        FileUtils.saveBitmap(b, "cccc");
    }

    /**
     * Each case opens one activity, except the share icon, which passes the saved icon file to
     * ShowShare; unknown ids do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.Y_House_Home_Img_Fenxiang:
                ShowShare.ShowShare(mContext, FileUtils.SDPATH + "cccc.png");
                break;
            case R.id.Mine_HeadImg:
                intent = new Intent(getActivity(), PersonActivity.class);
                startActivity(intent);
                break;
            // 用户中心
            case R.id.minefragment_usercount:
                intent = new Intent(getActivity(), MyCountActivity.class);
                startActivity(intent);
                break;

            // 消息
            case R.id.minefragment_message:
                intent = new Intent(getActivity(), MessageActivty.class);
                startActivity(intent);
                break;

            // 案例
            case R.id.minefragment_anli:
                intent = new Intent(getActivity(), AnLiActivity.class);
                startActivity(intent);
                break;

            // 产品
            case R.id.minefragment_product:
                intent = new Intent(getActivity(), ProductActivity.class);
                startActivity(intent);
                break;

            // 设置
            case R.id.minefragment_setting:
                intent = new Intent(getActivity(), SysSetingActivity.class);
                startActivity(intent);
                break;
            // 业绩
            case R.id.minefragment_yeji:
                intent = new Intent(getActivity(), YejiActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }

    }

    /**
     * Refreshes the profile each time the fragment resumes, for example after returning from one
     * of the activities opened in onClick.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetMessage();
    }

    /**
     * Posts the stored credentials to the profile endpoint and fills the header in the callback.
     * The user name travels as a query parameter and the password in the body; both come from
     * SharedUtil under the keys userName and userPwd.
     */
    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/user.kl?method=queryYonghuXinxi");
        params.addQueryStringParameter("username", SharedUtil.getString(mContext, "userName"));
        params.addBodyParameter("password", SharedUtil.getString(mContext, "userPwd"));
        // The anonymous callback implements every ProgressCallback method; only onSuccess and
        // onError do anything, and the rest are empty.
        x.http().post(params, new Callback.ProgressCallback<String>() {

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }


            @Override
            public void onLoading(long total, long current, boolean isDownloading) {


            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);

                // A null body is skipped; otherwise the result is parsed into GzPersonMessage.
                // Only status Y updates the views, while N or any other status leaves them as they
                // were.
                if (result != null) {
                    GzPersonMessage json = JsonParser.getParseBean(result,
                            GzPersonMessage.class);
                    if (json.getStatus().equals("Y")) {
                        Log.d("Tag", "00000");
                        nameTv.setText(json.getData().getGongzhang().getName());
                        // A photo id that is null or empty shows the bundled default image as the
                        // background; otherwise the id and the view go to GetImg to load the
                        // picture.
                        if (json.getData().getGongzhang().getPhotoid() == null || TextUtils.isEmpty(json.getData().getGongzhang().getPhotoid())) {
                            userPhoto.setBackgroundResource(R.mipmap.y_img);
                        } else {
                            GetImg.GetImg(json.getData().getGongzhang().getPhotoid(), userPhoto);
                        }
                        Log.d("Tag", "333");
                        // Each counter falls back to a fixed text when its field is null. Bao and
                        // Su get a unit suffix appended, while Liao and Zeng are shown as
                        // received. An empty string is not null, so it is shown as it is.
                        if (json.getData().getGongzhang().getLiao() != null) {
                            mTextViewLiao1.setText(json.getData().getGongzhang().getLiao());
                        } else {
                            mTextViewLiao1.setText("未认证");
                        }
                        if (json.getData().getGongzhang().getZeng() != null) {
                            mTextViewZeng1.setText(json.getData().getGongzhang().getZeng());
                        } else {
                            mTextViewZeng1.setText("0增项");
                        }

                        if (json.getData().getGongzhang().getBao() != null) {
                            mTextViewBao1.setText(json.getData().getGongzhang().getBao() + "元");
                        } else {
                            mTextViewBao1.setText("0元");
                        }
                        if (json.getData().getGongzhang().getSu() != null) {
                            mTextViewSu1.setText(json.getData().getGongzhang().getSu() + "投诉");
                        } else {
                            mTextViewSu1.setText("0投诉");
                        }


                        // The three scores are stored in fields as well as shown, defaulting to
                        // 0.0 when null, so the parses below always receive a string. A
                        // non-numeric string would still make parseDouble throw.
                        if (json.getData().getGongzhang().getZhuanye() != null) {
                            mTextViewZhuanye.setText(json.getData().getGongzhang().getZhuanye());
                            Zhuanye = json.getData().getGongzhang().getZhuanye();
                        } else {
                            mTextViewZhuanye.setText("0.0");
                            Zhuanye = "0.0";
                        }
                        if (json.getData().getGongzhang().getGoutong() != null) {
                            mTextViewGoutong.setText(json.getData().getGongzhang().getGoutong());
                            Goutong = json.getData().getGongzhang().getGoutong();
                        } else {
                            mTextViewGoutong.setText("0.0");
                            Goutong = "0.0";
                        }

                        if (json.getData().getGongzhang().getFuwu() != null) {
                            mTextViewFuwu.setText(json.getData().getGongzhang().getFuwu());
                            Fuwu = json.getData().getGongzhang().getFuwu();
                        } else {
                            mTextViewFuwu.setText("0.0");
                            Fuwu = "0.0";
                        }
                        // The overall score is the plain mean of the three, rounded half-up to one
                        // decimal. For example, 4.0, 4.0 and 5.0 sum to 13.0, the mean is 4.333…,
                        // and the label reads 综合评分:4.3分.
                        double Sunzqfs = Double.parseDouble(Zhuanye) + Double.parseDouble(Goutong) + Double.parseDouble(Fuwu);
                        double zhongfe = Sunzqfs / 3;
                        BigDecimal bd = new BigDecimal(zhongfe);
                        double f1 = bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                        jifenTv.setText("综合评分:" + f1 + "分");

                        // Each bar is set to the raw score as a float; how a value such as 4.5 is
                        // drawn depends on the bar's own star and step settings from the layout.
                        mRatingBarZhuangye.setRating(Float.parseFloat(Zhuanye));
                        mRatingBarGoutong.setRating(Float.parseFloat(Goutong));
                        mRatingBarFuwu.setRating(Float.parseFloat(Fuwu));


                    } else if (json.getStatus().equals("N")) {

                    }
                }
            }

            // A failed request only logs a message; the views keep their earlier contents.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


}
