/*
 * Shows the signed-in account's profile page. On view creation it looks up its widgets, writes a
 * share image, and requests the profile. Credentials from SharedUtil go into an xUtils POST in
 * GetMessage; the reply is parsed into a PersonMessage, and its zhuangxiu record drives every
 * widget update in the success callback: name, sales count, avatar, four service badges and three
 * ratings. The three score strings are also kept in fields so that one callback pass can both
 * display them and average them into a composite score. Clicks on the listed layouts go through
 * one xUtils @Event handler that starts other activities.
 */
package com.galdera.cloudhomelist.fitmentpackage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment;
import com.galdera.cloudhomelist.fitmentpackage.entity.PersonMessage;
import com.galdera.cloudhomelist.userpackage.overwrite.CircleImageView;
import com.galdera.cloudhomelist.fitmentpackage.ui.FitmentPersonActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.FitmentZhuangxiufuwuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.Fitment_TaocanGuanliActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.MyMessageActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.MyZhanghuActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.YejipaihangbangActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi.SettingActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.FileUtils;
import com.galdera.cloudhomelist.utils.SharedUtil;
import com.galdera.cloudhomelist.utils.ShowShare;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.x;

/**
 * 类描述：装修公司的我
 */
public class MyFragment extends BaseFragment
{

    /**
     * Log tag derived from the class name; the log calls below use their own literal tags instead.
     */
    public static final String TAG =MyFragment.class.getSimpleName();
    /**
     * Text views for name, composite score, sales count and the three rating numbers. mTextView1
     * to mTextView4 are looked up in intiFindViewById and not touched again here.
     */
    TextView mTextViewName,mTextViewJifen,mTextViewXiaoliang,
            mTextView1,mTextView2,mTextView3,mTextView4,mTextViewZhuanye,
    mTextViewGoutong,mTextViewFuwu;//积分和营销量
    /**
     * The share icon and the four badge images whose backgrounds the success callback switches
     * between "on" and "false" drawables.
     */
    ImageView mImageViewFenxiang,mImageViewShe,mImageViewShi,mImageViewFu,mImageViewBao;//分享
    CircleImageView mImageViewHeadImg;//头像
    /**
     * Reused by every click handler; each handler assigns a fresh Intent before calling
     * startActivity, so no extras carry over between clicks.
     */
    Intent mIntent;
    private Context mContext;
    int logState=0;
    /**
     * Filled with the three score strings parsed to float in the success callback.
     */
    RatingBar mRatingBarZhuangye,mRatingBarGoutong,mRatingBarFuwu;
    TextView mTextViewLogon;
    /**
     * Score strings shared between the display step and the averaging step of the success
     * callback. The callback always sets them to either the server value or "0.0" before they are
     * parsed.
     */
    String Zhuanye="";
    String Goutong="";
    String Fuwu="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to the container itself.
        View view= inflater.inflate(R.layout.y_fitment_home_my_fragment_view, container, false);
        // The hosting activity serves as the Context for SharedUtil, intents and sharing. Later
        // calls assume the fragment is still attached when they read mContext.
        mContext=getActivity();
        // Lookup must run first: intiFindViewData and intiFindViewEvent dereference the widget
        // fields it assigns, and would throw on null fields otherwise.
        intiFindViewById(view);
        intiFindViewData();
        intiFindViewEvent();

        return view;
    }

    /**
     * Binds every widget field to its id in the inflated layout. The ids mix Y_FitMent_Home and
     * Y_House_Home prefixes, so renaming one in the layout means updating it here too.
     */
    private void intiFindViewById(View view)
    {
        mTextViewName= (TextView) view.findViewById(R.id.Y_FitMent_Home_TextView_Name);
        mTextViewJifen= (TextView) view.findViewById(R.id.Y_FitMent_Home_TextView_Jifen);
        mTextViewXiaoliang= (TextView) view.findViewById(R.id.Y_FitMent_Home_TextView_Xiaoliang);
        mTextViewZhuanye=(TextView)view.findViewById(R.id.Y_House_Home_TextView_ZhuanyeFen);
        mTextViewGoutong=(TextView)view.findViewById(R.id.Y_House_Home_TextView_GoutongFen);
        mTextViewFuwu=(TextView)view.findViewById(R.id.Y_House_Home_TextView_FuwuFen);
        mTextView1= (TextView) view.findViewById(R.id.Y_FitMent_Home_TextView_1);
        mTextView2= (TextView) view.findViewById(R.id.Y_FitMent_Home_TextView_2);
        mTextView3= (TextView) view.findViewById(R.id.Y_FitMent_Home_TextView_3);
        mTextView4= (TextView) view.findViewById(R.id.Y_FitMent_Home_TextView_4);
        mImageViewFenxiang= (ImageView) view.findViewById(R.id.Y_House_Home_Img_Fenxiang);
        mImageViewShe= (ImageView) view.findViewById(R.id.Y_FitMent_Home_Img_She);
        mImageViewShi= (ImageView) view.findViewById(R.id.Y_FitMent_Home_Img_Shi);
        mImageViewHeadImg= (CircleImageView) view.findViewById(R.id.Y_FitMent_Home_HeadImg);
        mImageViewFu= (ImageView) view.findViewById(R.id.Y_FitMent_Home_Img_fu);
        mImageViewBao= (ImageView) view.findViewById(R.id.Y_FitMent_Home_Img_Bao);
        mRatingBarZhuangye= (RatingBar) view.findViewById(R.id.Y_House_Home_RatingBar_Zhuanye);
        mRatingBarGoutong= (RatingBar) view.findViewById(R.id.Y_House_Home_RatingBar_Goutong);
        mRatingBarFuwu= (RatingBar) view.findViewById(R.id.Y_House_Home_RatingBar_Fuwu);
        mTextViewLogon= (TextView) view.findViewById(R.id.Y_FitMent_Home_TextView_Log);
    }

    /**
     * Starts the profile request, then writes the share image. The request is asynchronous, so
     * baocun runs before any reply arrives.
     */
    private void intiFindViewData()
    {
        GetMessage();
        baocun();
    }
    /**
     * Produces the image file that the share button later hands to ShowShare. It decodes the
     * launcher icon, re-encodes it as PNG bytes, decodes those bytes into a second bitmap and
     * passes that bitmap to FileUtils.saveBitmap under the name "tttt".
     */
    public void baocun()
    {
        // Throws via getResources if the fragment is not attached, which is why this is only
        // called from onCreateView.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes produced.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        // The round trip through bytes yields a bitmap decoded from PNG data rather than the
        // resource bitmap itself.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0,bitmapByte.length);
        // The share case in onClick builds its path from FileUtils.SDPATH, this same name and a
        // ".png" suffix, so the two names must change together.
        FileUtils.saveBitmap(bitmap,"tttt");
    }

    private void intiFindViewEvent()
    {

        // Tapping the round head image opens FitmentPersonActivity with no extras.
        mImageViewHeadImg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                mIntent=new Intent(mContext,FitmentPersonActivity.class);
                startActivity(mIntent);
            }
        });
    }

    /**
     * The fragment also calls GetMessage from onCreateView. Because onResume follows onCreateView
     * on first display, the profile is requested again then, and on every later return to the page
     * the widgets are refreshed from the server.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // Repeats the whole request and rebinding, so widget values always reflect the latest
        // reply rather than what was shown before.
        GetMessage();
    }

    @Event(value = {R.id.Y_House_Home_Img_Fenxiang,R.id.Y_FitMent_Home_My_Fragment_Layout_Shenhezhong,
            R.id.Y_FitMent_Home_My_Fragment_Layout_Fuwuzhong,R.id.Y_FitMent_Home_My_Fragment_Layout_Yiwancheng,
            R.id.Y_FitMent_Home_My_Fragment_Layout_Yiguanbi,
            R.id.Y_FitMent_Home_My_Fragment_Layout_Taotanguanli,R.id.Y_FitMent_Home_My_Fragment_Layout_Xiangmuwaibao,
            R.id.Y_FitMent_Home_My_Fragment_Layout_Wodezhanghu,R.id.Y_FitMent_Home_My_Fragment_Layout_Wodexiaoxi,
            R.id.Y_FitMent_Home_My_Fragment_Layout_Xitongshezhi,R.id.Y_FitMent_Home_My_Fragment_Layout_Yejipaihangbang})
    private void  onClick(View view)
    {
        // Dispatches on the id of the clicked view. An id listed in the annotation without a case
        // here falls through silently.
        switch (view.getId())
        {
            case R.id.Y_House_Home_Img_Fenxiang://分享
                // Shares the PNG written by baocun, using the path under FileUtils.SDPATH.
                ShowShare.ShowShare(mContext,FileUtils.SDPATH+"tttt.png");
                break;
            // The four status entries (ids Shenhezhong, Fuwuzhong, Yiwancheng, Yiguanbi) all open
            // FitmentZhuangxiufuwuActivity. They differ only in the int 1, 2, 3 or 4 stored under
            // "FitmentZhuangxiufuwu" before the start. The value is written first, so it is
            // already saved when the activity is created.
            case R.id.Y_FitMent_Home_My_Fragment_Layout_Shenhezhong:
                mIntent=new Intent(mContext,FitmentZhuangxiufuwuActivity.class);
                SharedUtil.putInt(mContext,"FitmentZhuangxiufuwu",1);
                startActivity(mIntent);
                break;
            case R.id.Y_FitMent_Home_My_Fragment_Layout_Fuwuzhong:
                mIntent=new Intent(mContext,FitmentZhuangxiufuwuActivity.class);
                SharedUtil.putInt(mContext,"FitmentZhuangxiufuwu",2);
                startActivity(mIntent);
                break;
            case R.id.Y_FitMent_Home_My_Fragment_Layout_Yiwancheng:
                mIntent=new Intent(mContext,FitmentZhuangxiufuwuActivity.class);
                SharedUtil.putInt(mContext,"FitmentZhuangxiufuwu",3);
                startActivity(mIntent);
                break;
            case R.id.Y_FitMent_Home_My_Fragment_Layout_Yiguanbi:
                mIntent=new Intent(mContext,FitmentZhuangxiufuwuActivity.class);
                SharedUtil.putInt(mContext,"FitmentZhuangxiufuwu",4);
                startActivity(mIntent);
                break;
            case R.id.Y_FitMent_Home_My_Fragment_Layout_Taotanguanli://套餐管理
                mIntent=new Intent(mContext,Fitment_TaocanGuanliActivity.class);
                startActivity(mIntent);
                break;
            // Opens the same activity as the four status entries but writes no
            // "FitmentZhuangxiufuwu" value, so whichever number was stored last stays in place.
            // For example, after tapping Yiwancheng this entry still leaves 3 stored.
            case R.id.Y_FitMent_Home_My_Fragment_Layout_Xiangmuwaibao://项目外包
                mIntent=new Intent(mContext,FitmentZhuangxiufuwuActivity.class);
                startActivity(mIntent);
                break;
            case R.id.Y_FitMent_Home_My_Fragment_Layout_Wodezhanghu://我的账户
                mIntent=new Intent(mContext,MyZhanghuActivity.class);
                startActivity(mIntent);
                break;
            case R.id.Y_FitMent_Home_My_Fragment_Layout_Wodexiaoxi://我的消息
                mIntent=new Intent(mContext,MyMessageActivity.class);
                startActivity(mIntent);
                break;
            case R.id.Y_FitMent_Home_My_Fragment_Layout_Xitongshezhi://系统设置
                mIntent=new Intent(mContext,SettingActivity.class);
                startActivity(mIntent);
                break;
            case R.id.Y_FitMent_Home_My_Fragment_Layout_Yejipaihangbang://业绩排行榜
                mIntent=new Intent(mContext,YejipaihangbangActivity.class);
                startActivity(mIntent);
                break;
        }
    }
    /**
     * Loads the account's profile and fills the page. Each call issues a new request, with no
     * cancellation of earlier ones, and every reply that arrives rebinds the widgets.
     */
    private void GetMessage()
    {

        // The endpoint selects its operation through the method query parameter in the URL.
        final  RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/user.kl?method=queryYonghuXinxi") ;//用户的工长信息
        // The username travels as a query-string parameter, while the password below goes in the
        // POST body. Both are read from SharedUtil under "userName" and "userPwd" at call time, so
        // they reflect whatever was stored last.
        params.addQueryStringParameter("username",SharedUtil.getString(mContext,"userName"));//用户名
        params.addBodyParameter("password",SharedUtil.getString(mContext,"userPwd"));//密码
        Log.d("Tag","phone"+SharedUtil.getString(mContext,"userName"));
        // Only onSuccess and onError do anything. The progress and lifecycle callbacks are
        // required by Callback.ProgressCallback but left empty.
        x.http().post(params, new Callback.ProgressCallback<String>()
        {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            // Receives the raw response string and updates widgets only when the parsed status is
            // "Y". Any other status, including "N", leaves the page as it was.
            @Override
            public void onSuccess(String s) {
                Log.e("666", "result:" + s);
                // Guards only against a null body. JsonParser.getParseBean is then called on
                // whatever text arrived.
                if (s != null) {
                    PersonMessage json = JsonParser.getParseBean(s, PersonMessage.class);
                    // equals is called on getStatus(), so a parsed object with no status field
                    // would throw here rather than take the "N" branch.
                    if (json.getStatus().equals("Y")) {
                        Log.d("Tag","00000");
                        mTextViewName.setText(json.getData().getZhuangxiu().getName());
                        Log.d("Tag","11111");
                        // The share icon becomes visible only after a successful load. Its initial
                        // visibility comes from the layout.
                        mImageViewFenxiang.setVisibility(View.VISIBLE);
                        Log.d("Tag", "22222");
                        // With a non-empty photo id, GetImg.GetImg loads the avatar into the head
                        // image. Otherwise a default drawable is set as the background. The null
                        // test is already covered by TextUtils.isEmpty.
                        if (json.getData().getZhuangxiu().getPhotoid()!=null&& !TextUtils.isEmpty(json.getData().getZhuangxiu().getPhotoid()))
                        {
                            GetImg.GetImg(json.getData().getZhuangxiu().getPhotoid(), mImageViewHeadImg);
                        }else
                        {
                            mImageViewHeadImg.setBackgroundResource(R.mipmap.y_img);
                        }
                        Log.d("Tag","333");
                        // Prefixes the count to the label "总销量". For example, "12" becomes
                        // "12总销量", and a null or empty value becomes "0总销量".
                        if (json.getData().getZhuangxiu().getZongxiaoling()!=null&& !TextUtils.isEmpty(json.getData().getZhuangxiu().getZongxiaoling()))
                        {
                            mTextViewXiaoliang.setText(json.getData().getZhuangxiu().getZongxiaoling()+"总销量");
                        }else
                        {
                            mTextViewXiaoliang.setText("0总销量");
                        }
                        // The beizhu field lists which of four services apply, one character each:
                        // "设", "施", "辅" and "保". Each character lights one badge (mImageViewShe,
                        // mImageViewShi, mImageViewFu or mImageViewBao respectively). Badges not
                        // named get their "false" drawable.
                        if (json.getData().getZhuangxiu().getBeizhu()!=null)
                        {
                            // Branches first on the number of characters, then on the exact
                            // string. An empty string matches no case and leaves all four badges
                            // unchanged.
                            switch (json.getData().getZhuangxiu().getBeizhu().length())
                            {
                                // A single character lights exactly one badge. Any other single
                                // character matches no branch and leaves the images as they were.
                                case 1:
                                    if (json.getData().getZhuangxiu().getBeizhu().equals("设"))
                                    {
                                        mImageViewShe.setBackgroundResource(R.mipmap.y_my_she);
                                        mImageViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                                        mImageViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                                    }else if (json.getData().getZhuangxiu().getBeizhu().equals("施"))
                                    {
                                        mImageViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                                        mImageViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                                        mImageViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                                    }else if (json.getData().getZhuangxiu().getBeizhu().equals("辅"))
                                    {
                                        mImageViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                                        mImageViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                                        mImageViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                                    }else if (json.getData().getZhuangxiu().getBeizhu().equals("保"))
                                    {
                                        mImageViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                                        mImageViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                                        mImageViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                                    }

                                    break;
                                // Two characters are matched only in the listed orders. For
                                // example, "施辅" lights Shi and Fu and turns She and Bao off, while
                                // "辅施" matches nothing and changes no image.
                                case 2:
                                    if (json.getData().getZhuangxiu().getBeizhu().equals("设施"))
                                    {
                                        mImageViewShe.setBackgroundResource(R.mipmap.y_my_she);
                                        mImageViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                                        mImageViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                                    }else if (json.getData().getZhuangxiu().getBeizhu().equals("设辅"))
                                    {
                                        mImageViewShe.setBackgroundResource(R.mipmap.y_my_she);
                                        mImageViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                                        mImageViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                                    }else if (json.getData().getZhuangxiu().getBeizhu().equals("设保"))
                                    {
                                        mImageViewShe.setBackgroundResource(R.mipmap.y_my_she);
                                        mImageViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                                        mImageViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                                    }else if (json.getData().getZhuangxiu().getBeizhu().equals("施辅"))
                                    {
                                        mImageViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                                        mImageViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                                        mImageViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                                    }else if (json.getData().getZhuangxiu().getBeizhu().equals("施保"))
                                    {
                                        mImageViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                                        mImageViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                                        mImageViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                                    }else if (json.getData().getZhuangxiu().getBeizhu().equals("辅保"))
                                    {
                                        mImageViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                                        mImageViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                                        mImageViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                                    }

                                    break;
                                // Three-character values, again matched by exact string, covering
                                // each combination that leaves one service out. For example, "设辅保"
                                // turns only Shi off.
                                case 3:
                                    if (json.getData().getZhuangxiu().getBeizhu().equals("设施辅"))
                                    {
                                        mImageViewShe.setBackgroundResource(R.mipmap.y_my_she);
                                        mImageViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                                        mImageViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                                    }else if (json.getData().getZhuangxiu().getBeizhu().equals("设施保"))
                                    {
                                        mImageViewShe.setBackgroundResource(R.mipmap.y_my_she);
                                        mImageViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                                        mImageViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                                    }else if (json.getData().getZhuangxiu().getBeizhu().equals("施辅保"))
                                    {
                                        mImageViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                                        mImageViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                                        mImageViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                                    }else if (json.getData().getZhuangxiu().getBeizhu().equals("设辅保"))
                                    {
                                        mImageViewShe.setBackgroundResource(R.mipmap.y_my_she);
                                        mImageViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                                        mImageViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                                    }
                                    break;
                                // With four characters every badge is lit, without checking which
                                // characters they are.
                                case 4:
                                    mImageViewShe.setBackgroundResource(R.mipmap.y_my_she);
                                    mImageViewShi.setBackgroundResource(R.mipmap.y_my_shi);
                                    mImageViewFu.setBackgroundResource(R.mipmap.y_my_fu);
                                    mImageViewBao.setBackgroundResource(R.mipmap.y_my_bao);
                                    break;
                            }
                        }else
                        {
                            // A null beizhu turns all four badges off. This is the only path that
                            // resets them all, since unmatched strings leave earlier state.
                            mImageViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
                            mImageViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
                            mImageViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
                            mImageViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
                        }

                        // Each score shows the server string, or "0.0" when it is empty. The same
                        // string is copied into its field, so the parse calls below never receive
                        // an empty value.
                        if (!TextUtils.isEmpty(json.getData().getZhuangxiu().getZhuanye()))
                        {
                            mTextViewZhuanye.setText(json.getData().getZhuangxiu().getZhuanye());
                            Zhuanye=json.getData().getZhuangxiu().getZhuanye();
                        }else
                        {
                            mTextViewZhuanye.setText("0.0");
                            Zhuanye="0.0";
                        }
                        if (!TextUtils.isEmpty(json.getData().getZhuangxiu().getGoutong()))
                        {
                            mTextViewGoutong.setText(json.getData().getZhuangxiu().getGoutong());
                            Goutong=json.getData().getZhuangxiu().getGoutong();
                        }else
                        {
                            mTextViewGoutong.setText("0.0");
                            Goutong="0.0";
                        }
                        if (!TextUtils.isEmpty(json.getData().getZhuangxiu().getFuwu()))
                        {
                            mTextViewFuwu.setText(json.getData().getZhuangxiu().getFuwu());
                            Fuwu=json.getData().getZhuangxiu().getFuwu();
                        }else
                        {
                            mTextViewFuwu.setText("0.0");
                            Fuwu="0.0";
                        }
                        // Averages the three scores. For example, "5.0", "5.0" and "4.0" give 14.0
                        // / 3 = 4.666..., and "0.0" everywhere gives 0.0.
                        double result=(Double.parseDouble(Zhuanye)+Double.parseDouble(Goutong)+Double.parseDouble(Fuwu))/3;
                        BigDecimal bd = new BigDecimal(result);

                        // BigDecimal rounds half-up to one decimal, so 4.666... becomes 4.7 and
                        // the label reads "综合评分:4.7分".
                        double f2 = bd.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
                        mTextViewJifen.setText("综合评分:" + f2+"分");
                        // The bars receive the unrounded individual scores. How a value maps to
                        // stars depends on each RatingBar's configuration in the layout.
                        mRatingBarZhuangye.setRating(Float.parseFloat(Zhuanye));
                        mRatingBarGoutong.setRating(Float.parseFloat(Goutong));
                        mRatingBarFuwu.setRating(Float.parseFloat(Fuwu));
                    } else if (json.getStatus().equals("N")) {
                    }

                }
            }

            // A failed request only logs. Widgets keep whatever a previous successful call set, or
            // the layout defaults.
            @Override
            public void onError(Throwable throwable, boolean b)
            {
                Log.e("666", "失败");
            }

            // Cancellation and completion need no handling, since nothing is allocated per request
            // that would need release here.
            @Override
            public void onCancelled(CancelledException e)
            {

            }

            @Override
            public void onFinished()
            {

            }
        }) ;
    }
}
