/*
 * Shows one design work as swipeable pages. init reads the work id from the intent extra "id",
 * wires the back button, and calls GetMessage, which posts that id as "zpId" to the work-detail
 * endpoint through xUtils. On a "Y" status, onSuccess fills mList with the returned image URLs. It
 * then builds a first page of text fields followed by one ImageView per image, and attaches the
 * adapter. The page counter in num reads position+1 over mList.size()+1, because the info page
 * comes before the images; three images give 1/4 to 4/4.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.adpater.MyViewpageAdapter;
import com.galdera.cloudhomelist.designpackage.model.ShejishiZuopinDetials;
import com.galdera.cloudhomelist.designpackage.util.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyWorkDetailActivity extends Activity implements ViewPager.OnPageChangeListener{
	
	Context mContext;
    TextView num;
    ImageView back;
    /**
     * Image URLs from the last "Y" response. Its size plus one is the total page count shown by
     * the counter.
     */
    List<String> mList = new ArrayList<String>();
    ViewPager viewPager;
    /**
     * Pages given to the adapter: index 0 is the info page and index k holds image k-1.
     */
    private ArrayList<View> views;
    private MyViewpageAdapter vpAdapter;
    /**
     * Replaced in init by the "id" extra and sent as "zpId".
     */
    String id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_work_detail);
        mContext = this;
        init();
    }

    private void init() {
    	
    	// getStringExtra returns null when the extra is absent.
    	id =  getIntent().getStringExtra("id");
        viewPager = (ViewPager) findViewById(R.id.vp_production_detail);
        num = (TextView) findViewById(R.id.tv_yeshu);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				MyWorkDetailActivity.this.finish();
			}
        	
        });
        
        // This only starts the request. The pages and counter are filled later, in onSuccess.
        GetMessage();
        
        viewPager.setOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

        // Position 0 is the info page, so with two images position 2 shows 3/3.
        num.setText((i+1)+"/"+(mList.size()+1));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    
    private void GetMessage() {
    	RequestParams params = new RequestParams(HttpUrl.Shejishixiangqingchaxun);
    	params.addQueryStringParameter("zpId", id);
    	// Only onSuccess and onError act; the other progress callbacks are left empty.
    	x.http().post(params, new Callback.ProgressCallback<String>(){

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
				Log.e("666", "result:"+result);
    			if(result != null){
    				ShejishiZuopinDetials json = JsonParser.getParseBean(result, ShejishiZuopinDetials.class);
    				// Only status "Y" builds pages. "N" and any other status leave the pager and
    				// counter as they were.
    				if(json.getStatus().equals("Y")){
    					
    					// Clearing first makes mList hold only this response's images, so the
    					// counter and the page loop agree.
    					mList.clear();
    					
    					List<String> images = json.getData().getImages();
    					mList.addAll(images);
    					
    					// Starts the counter on the info page, for example 1/4 when three images
    					// came back.
    					num.setText("1/"+(mList.size()+1));
    					
    					views = new ArrayList<View>();

    			        // 获得inflater对象
    			        vpAdapter = new MyViewpageAdapter(views);
    			        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
    			        
    			        // 第一页显示作品信息，其后每页一张图片
    			        View inflate1 = inflater.inflate(R.layout.llj_work_detail_first, null);
    			        
    		            TextView mTextViewtitle = (TextView)inflate1.findViewById(R.id.title);
    		            TextView mTextViewTime = (TextView)inflate1.findViewById(R.id.MyWorkDetials_TextView_Time);
    		            TextView mTextViewtype = (TextView)inflate1.findViewById(R.id.type);
    		            TextView mTextViewmianji = (TextView)inflate1.findViewById(R.id.mianji);
    		            TextView mTextViewstype = (TextView)inflate1.findViewById(R.id.stype);
    		            TextView mTextViewcontent = (TextView)inflate1.findViewById(R.id.MyWorkDetials_TextView_content);
    		            TextView mTextViewfengge = (TextView)inflate1.findViewById(R.id.fengge);
    		            Log.e("666", "2222");
    		            mTextViewtitle.setText(json.getData().getZpName());
    		            Log.e("666", "333");
    		            mTextViewTime.setText(json.getData().getTime());
    		            Log.e("666", "444");
    		            mTextViewtype.setText(json.getData().getKongjian());
    		            Log.e("666", "555");
    		            // Appends the square-metre sign to the area value.
    		            mTextViewmianji.setText(json.getData().getMianji()+"㎡");
    		            Log.e("666", "666");
    		            mTextViewstype.setText(json.getData().getHuxing());
    		            Log.e("666", "777");
    		            mTextViewcontent.setText(json.getData().getMiaoshu());
    		            Log.e("666", "888");
    		            mTextViewfengge.setText(json.getData().getFengge());
    		            Log.e("666", "999");
                    // Each image page fills the whole pager page.
                    LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
    	            views.add(inflate1);
    	            // Adds one image page per URL in response order, after the info page, so views
    	            // ends with mList.size()+1 entries.
    	            for (int i = 0; i < mList.size(); i++) {
    	                ImageView iv = new ImageView(mContext);
    	                iv.setLayoutParams(mParams);
    	                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
    	                // GetImg loads the URL at index i into this page's ImageView.
    	                GetImg.GetImg(mList.get(i), iv);
    	                views.add(iv);
    	            }
    			        // Attached after every page is in views, so the pager gets the full page
    			        // count at once.
    			        viewPager.setAdapter(vpAdapter);
    			        Log.e("666", "4444");
    				}else if(json.getStatus().equals("N")){
    					if(json.getData() == null){
    						
    					}
    				}
    			}
    		}

    		@Override
    		public void onError(Throwable ex, boolean isOnCallback) {
    			Log.e("666", "失败");
    			// A failed request only shows a toast; pages from an earlier success stay.
    			Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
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
