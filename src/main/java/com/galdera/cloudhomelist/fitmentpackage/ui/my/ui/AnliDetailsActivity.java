/*
 * Shows one case or work as a swipeable pager: page 0 is an inflated text card with name, style,
 * description, space, area and layout, and each later page is an ImageView for one image URL. The
 * Flag extra picks the source: "0" takes a serialized MyProjectMessage from the intent and builds
 * the pages at once, while "1" takes a zpId and builds them when the xUtils post returns. Both
 * paths leave the image list in message, which onPageSelected reads to draw the "n/total" counter
 * under the pager. The adapter is set on the pager only after every page has been added to views.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ZuopinDetails;
import com.galdera.cloudhomelist.designpackage.adpater.MyViewpageAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Registers itself as the pager's page-change listener so that page changes drive the bottom
 * counter.
 */
public class AnliDetailsActivity extends Activity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    /**
     * Pages in pager order: index 0 holds the text card, and index i ≥ 1 holds image i-1 of
     * message's image list.
     */
    private ArrayList<View> views;
    private MyViewpageAdapter vpAdapter;
    Context mContext;//上下文
    TextView title;
    TextView fengge;
    TextView content;
    TextView kongjian;
    TextView mianji;
    TextView huxing;
    TextView zhuangxiufenge;
    Intent mIntent;
    TextView mTextViewBom;
    LinearLayout mLinearLayoutLeft;//返回

    /**
     * Starts empty. It is replaced by the intent object on Flag "0" or given the fetched image
     * list on Flag "1", and onPageSelected reads it for the total.
     */
    MyProjectMessage message = new MyProjectMessage();

    public ImageLoader imageLoader = ImageLoader.getInstance();
    String Flag = "";
    String zpId = "";

    /**
     * Shared by every image page.
     */
    LinearLayout.LayoutParams mParams = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_anli_details);
        mContext = this;

        //初始化imageloader, 使用前必须进行初始化，否则会报错，该方法只初始化一次即可。
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(mContext);
        imageLoader.init(configuration);

        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        viewPager = (ViewPager) findViewById(R.id.AnliDetails_ViewPage);
        mTextViewBom = (TextView) findViewById(R.id.AnliDetails_TextView_Bom);
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.AddaocanFinish_Layout_Left);
    }

    private void FindViewDate() {
        //Flag区分从哪个界面进来
        Flag = getIntent().getStringExtra("Flag");
        views = new ArrayList<View>();

        //初始化对象
        vpAdapter = new MyViewpageAdapter(views);

        //给滑动索引添加content介绍
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.y_anlidetilas_first, null);
        //设置布局
        title = (TextView) view1.findViewById(R.id.AnliDetails_TextView_Name);
        fengge = (TextView) view1.findViewById(R.id.AnliDetails_TextView_Fengge);
        content = (TextView) view1.findViewById(R.id.AnliDetails_TextView_Content);
        kongjian = (TextView) view1.findViewById(R.id.AnliDetails_TextView_Kongjian);
        mianji = (TextView) view1.findViewById(R.id.AnliDetails_TextView_Mianji);
        huxing = (TextView) view1.findViewById(R.id.AnliDetails_TextView_Huxing);
        zhuangxiufenge = (TextView) view1.findViewById(R.id.AnliDetails_TextView_Zhuangxiufengge);
        // FILL_PARENT in both directions so each image page fills the pager.
        mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        // Added before any image, so the text card is always page 0.
        views.add(view1);

        // A Flag other than "0" or "1" never sets an adapter on the pager, so no page is shown.
        if (Flag.equals("0")) {
            //接收上个页面传过来的案例信息
            message = (MyProjectMessage) getIntent().getSerializableExtra("anlidata");
            //从对象里提取案例的信息
            title.setText(message.getName());
            // On this path the second line shows the case's time; the fetched path shows the style
            // there instead.
            fengge.setText(message.getTime());
            content.setText(message.getMiaoshu());
            kongjian.setText("使用空间:" + message.getKongjian());
            mianji.setText("参考面积:" + message.getMianji() + "㎡");
            huxing.setText("装修户型:" + message.getHuxing());
            zhuangxiufenge.setText("装修风格:" + message.getFengge());
            //用图片视图组件承载图片
            for (int i = 0; i < message.getAlImageList().size(); i++) {
                ImageView mImageView1 = new ImageView(this);
                mImageView1.setLayoutParams(mParams);
                // GetImg loads the URL into the view. Pages are appended in list order, so image i
                // lands on page i+1.
                GetImg.GetImg(message.getAlImageList().get(i), mImageView1);
                views.add(mImageView1);
            }
            //将视图集合设置成多视图组件的适配器
            viewPager.setAdapter(vpAdapter);
        } else if (Flag.equals("1")) {
            //接收作品id
            zpId = getIntent().getStringExtra("zpId");
            //请求接口
            GetMessage();
        }
    }

    private void FindViewEvent() {
        // Routes page changes to onPageSelected below, which updates the counter.
        viewPager.setOnPageChangeListener(this);
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 当滑动状态改变时调用
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 当当前页面被滑动时调用
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 当新的页面被选中时调用
     */
    @Override
    public void onPageSelected(int position) {
        // Page 0 is the text card, so the counter is hidden there. On image pages the page index
        // doubles as the 1-based image number: with 4 images, pages 1 to 4 read 1/4 through 4/4.
        if (position == 0) {
            mTextViewBom.setVisibility(View.GONE);
        } else {
            mTextViewBom.setVisibility(View.VISIBLE);
            mTextViewBom.setText(position + "/" + message.getAlImageList().size());
        }

    }


    //请求作品详情
    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/shejishi.kl?method=querySjszpDetail");
        // The work id comes from the intent and is sent as zpId.
        params.addParameter("zpId", zpId);
        Log.d("Tag", "作品id" + zpId);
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
                if (result != null) {
                    ZuopinDetails zuopinDetails = JsonParser.getParseBean(result, ZuopinDetails.class);
                    // Only status "Y" fills the card and adds the pages; "N" or any other status
                    // leaves the pager without an adapter.
                    if (zuopinDetails.getStatus().equals("Y")) {
                        //一级标题获取
                        title.setText(zuopinDetails.getData().getZpName());
                        fengge.setText(zuopinDetails.getData().getFengge());
                        content.setText(zuopinDetails.getData().getMiaoshu());
                        kongjian.setText("使用空间:" + zuopinDetails.getData().getKongjian());
                        mianji.setText("参考面积:" + zuopinDetails.getData().getMianji() + "㎡");
                        huxing.setText("装修户型:" + zuopinDetails.getData().getHuxing());
                        zhuangxiufenge.setText("装修风格:" + zuopinDetails.getData().getFengge());
                        //用图片视图组件承载图片
                        message.setAlImageList(zuopinDetails.getData().getImages());
                        for (int i = 0; i < message.getAlImageList().size(); i++) {
                            ImageView mImageView = new ImageView(mContext);
                            mImageView.setLayoutParams(mParams);
                            GetImg.GetImg(message.getAlImageList().get(i), mImageView);
                            views.add(mImageView);
                        }
                        //将视图集合设置成多视图组件的适配器
                        viewPager.setAdapter(vpAdapter);

                    } else if (zuopinDetails.getStatus().equals("N")) {

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged, and the pager stays empty.
                Log.e("666", "失败");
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
