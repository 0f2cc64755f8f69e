/*
 * Loads the complaints the signed-in user has sent and lists them, each row with its text fields
 * and up to three thumbnails. onCreateView inflates the layout, finds the ListView and starts a
 * POST request. A successful reply fills mList with the raw records and data with one display Info
 * per record, in the same order, then sets a new ShuiAdapter. Because both lists share indexes, a
 * row's position reads its text from data and its order id and type from mList. Tapping a
 * thumbnail measures its on-screen rectangle and opens PreviewImage at that image, while an error
 * or an "N" status hides the list.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment;
import com.galdera.cloudhomelist.fitmentpackage.entity.Shensu;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda.ImageBDInfo;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda.ImageInfo;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda.ImageLoaders;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda.Info;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda.PreviewImage;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.ui.ShensuOrderDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 投诉维保
 *
 * 我发出的投诉
 *
 */
public class Shensu_WoFachudeshensu_Fragment extends BaseFragment{

    public final static String TAG = Shensu_WoFachudeshensu_Fragment.class.getSimpleName();

    /**
     * Host activity, set in onCreateView; used to read the stored user id, inflate rows and start
     * the order-details screen.
     */
    private Context mContext;
    private TextView contentTv;
    /**
     * Display rows rebuilt on each successful reply; entry i is derived from mList entry i.
     */
    private ArrayList<Info> data;
    /**
     * Reused by every row's order button; each click replaces it with a fresh Intent.
     */
    Intent mIntent;
    ListView mListView;
    /**
     * Cleared and refilled in place on each success, so the order buttons always read the latest
     * records by row position.
     */
    private List<Shensu.DataEntity> mList = new ArrayList<Shensu.DataEntity>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.y_shensu_wofachudeshensu_fragment_layout_view, container, false);
        // These steps run in order: mContext must be set before GetMessage reads the user id
        // through it, and mListView must be found before the reply callback touches it.
        mContext = getActivity();
        FindViewById(view);
        FindViewDate();
        FindViewEvent();
        return view;
    }

    private void FindViewById(View v){
        mListView = (ListView) v.findViewById(R.id.Shensu_Wofachudeshensu_Fragment_ListView);
    }

    private void FindViewDate(){
        GetMessage();
    }

    private void FindViewEvent(){

    }

    /**
     * Builds one ImageInfo per image id, each with a fixed 236 by 236 size; an empty id list gives
     * an empty result, which later keeps that row's thumbnail area hidden.
     */
    private ArrayList<ImageInfo> AddData(List<String> num, int type){
        ArrayList<ImageInfo> data = new ArrayList<ImageInfo>();
        for(int i=0;i<num.size();i++){
            ImageInfo info = new ImageInfo();
            // The image id is appended as a query parameter, so each id maps to one image request.
            info.url = "http://203.0.113.10/yunjiahui-server/image.kl?method=get&imageid="+num.get(i);
            info.width = 236;
            info.height = 236;
            data.add(info);
        }
        return data;
    }

    /**
     * Sends the user id saved under the "userid" key as a query parameter on a POST; only
     * onSuccess and onError act on the reply.
     */
    private void GetMessage(){
        String url = "http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=querySendShenSu";
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));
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
                Log.e("666","result:"+result);
                if(result!=null){
                    // The JSON reply is turned into a Shensu bean whose status decides which
                    // branch runs.
                    Shensu json = JsonParser.getParseBean(result,Shensu.class);
                    // "Y" shows the rows, "N" hides the list, and any other status leaves the list
                    // as it was.
                    if(json.getStatus().equals("Y")){
                        mListView.setVisibility(View.VISIBLE);

                        mList.clear();
                        mList.addAll(json.getData());

                        data = new ArrayList<Info>();
                        for(int i=0;i<mList.size();i++){
                            Info info = new Info();
                            info.time = json.getData().get(i).getTime();
                            info.username = json.getData().get(i).getName();
                            info.tel = json.getData().get(i).getTel();
                            info.reason = json.getData().get(i).getMiaoShu();
                            info.content = json.getData().get(i).getDetail();
                            // Each record's image ids become full image URLs for the row's
                            // thumbnails and the preview screen.
                            info.data = AddData(json.getData().get(i).getImageIds(),2);
                            data.add(info);
                        }

                        // A new adapter is built over the fresh data on every reply instead of
                        // notifying the old one.
                        ShuiAdapter adapter = new ShuiAdapter(getActivity(),data);
                        mListView.setAdapter(adapter);
                    }else if(json.getStatus().equals("N")){
                        mListView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a failed request the list is hidden, so stale rows from an earlier load are
                // not shown.
                Log.e("666","失败");
                mListView.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Binds Info rows to recycled item views; it also reads the outer mList and mListView for
     * order lookups and tap positions.
     */
    class ShuiAdapter extends BaseAdapter {
        private ArrayList<Info> data;
        private Context context;
        /**
         * One rectangle object per adapter, shared by all thumbnail taps and overwritten on each
         * tap before it is put into the intent.
         */
        private ImageBDInfo bdInfo;

        public ShuiAdapter(Context context, ArrayList<Info> data) {
            this.context = context;
            this.data = data;
            bdInfo = new ImageBDInfo();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds a tapped thumbnail's list position (index), its slot 0 to 2 (row), and the row's
         * image layout, which together locate the image on screen.
         */
        class GridOnclick implements View.OnClickListener{
            private ImageView imageView;
            private int index;
            private LinearLayout gridLayout;
            private int row;

            public GridOnclick(int index, ImageView imageView, int rol, LinearLayout grid){
                this.index = index;
                this.imageView = imageView;
                this.gridLayout = grid;
                this.row = rol;
            }
            @Override
            public void onClick(View v) {
                // Works out where the tapped image sits on screen. It adds the first visible row's
                // top (negative when that row is scrolled partly off) to the heights of the
                // visible rows above the tapped row.
                View c =  mListView.getChildAt(0);
                int top= c.getTop();
                int firstvisibluposition = mListView.getFirstVisiblePosition();
                float all = 0;
                // Sums the heights of the visible children above the tapped row; for example, with
                // first visible position 4 and a tap in row 6, children 0 and 1 are added.
                for(int i=0;i<index-firstvisibluposition;i++){
                    View view = mListView.getChildAt(i);
                    all+=view.getHeight();
                }

                // Horizontal position is the image's left inside the image layout plus that
                // layout's left inside the row.
                bdInfo.x = imageView.getLeft()+gridLayout.getLeft();
                // Vertical position adds the layout's top in the row, the image's top in the
                // layout, the rows above, the first row's offset and the list's own top.
                bdInfo.y = gridLayout.getTop()+imageView.getTop()+all+top+mListView.getTop();
                // Uses the cell size that getView wrote into the layout params, not a measured
                // size.
                bdInfo.width = imageView.getLayoutParams().width;
                bdInfo.height = imageView.getLayoutParams().height;
                Intent intent = new Intent(context, PreviewImage.class);
                ArrayList<ImageInfo> info = data.get(index).data;
                Log.e("1",info.toString());
                intent.putExtra("data",info);
                intent.putExtra("bdinfo",bdInfo);
                // The tapped slot becomes the starting index, so the preview opens on that image
                // among the row's list.
                intent.putExtra("index",row);
                intent.putExtra("type",3);
                context.startActivity(intent);
            }

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Standard holder pattern: views are found once per inflated item and reused through
            // the tag.
            ViewHolder viewHolder = null;
            final Info info = data.get(position);
            if(convertView==null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.y_shensu_woshoudaodeshensu_adapter_item,null);
                viewHolder.time = (TextView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_TextView_Time);
                viewHolder.username = (TextView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_TextView_Name);
                viewHolder.tel = (TextView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_TextView_Phone);
                viewHolder.reason = (TextView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_TextView_Yuanyin);
                viewHolder.content = (TextView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_TextView_Beizhu);
                viewHolder.order = (TextView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_TextView_ChakanOrder);
                viewHolder.gridview = (LinearLayout) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_Layout);
                viewHolder.imgview[0] = (ImageView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_Img_1);
                viewHolder.imgview[1] = (ImageView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_Img_2);
                viewHolder.imgview[2] = (ImageView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_Img_3);
                // Stores the holder so a recycled convertView skips the findViewById calls.
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            viewHolder.time.setText(info.time);
            viewHolder.username.setText(info.username);
            viewHolder.tel.setText(info.tel);
            viewHolder.reason.setText(info.reason);
            viewHolder.content.setText(info.content);

            // Hidden first because a recycled view may still show images from an earlier row that
            // had them.
            viewHolder.gridview.setVisibility(View.GONE);

            // The listener is replaced on every bind so it captures this row's position, not that
            // of the row the view last showed.
            viewHolder.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(mContext, ShensuOrderDetailsActivity.class);
                    mIntent.putExtra("id", mList.get(position).getDdId());
                    mIntent.putExtra("type", mList.get(position).getType());
                    startActivity(mIntent);
                }
            });

            if(info.data.size()>0){
                viewHolder.gridview.setVisibility(View.VISIBLE);

                //计算高度开始
                int rows = info.data.size()/3;
                // Rows are the image count divided by three, rounded up; for example, 4 images
                // give 4/3 = 1 with remainder 1, so 2 rows.
                int remainder = info.data.size()%3;
                if(remainder>0){
                    rows++;
                }
                WindowManager wm = getActivity().getWindowManager();//获得显示器的窗口管理器

                Display display = wm.getDefaultDisplay();//获得显示对象

                int width = display.getWidth();//获得显式器的宽度像素值；
                // Cell side is a third of the screen width less 82dp; at 1080 px wide and density
                // 3 that is (1080 - 240 - 6) / 3 = 278, with integer division before the float.
                float height = (width-dip2px(80)-dip2px(2))/3;//动态的将px值设置为图片的高度值

                // With two rows of 278 px cells the image layout becomes 556 px tall.
                viewHolder.gridview.getLayoutParams().height = (int) (rows*height);
                //计算高度结束
                for(int x=0;x<3;x++){
                    // All three slots are reset to hidden, so a recycled view keeps no images left
                    // over from a row that had more.
                    viewHolder.imgview[x].setVisibility(View.GONE);
                }

                //添加图片
                for(int x=0;x<info.data.size() && x<viewHolder.imgview.length;x++){
                    ImageInfo info2 = info.data.get(x);
                    viewHolder.imgview[x].setVisibility(View.VISIBLE);
                    viewHolder.imgview[x].getLayoutParams().width = (int) height;
                    viewHolder.imgview[x].getLayoutParams().height = (int) height;
                    ImageLoaders.setsendimg(info2.url, viewHolder.imgview[x]);
                    // Each bind makes a new click handler carrying this row's position and the
                    // image's slot.
                    viewHolder.imgview[x].setOnClickListener(new GridOnclick(position,viewHolder.imgview[x],x,viewHolder.gridview));
                }
            }

            return convertView;
        }

        /**
         * Converts dp to pixels and rounds by adding 0.5 before truncation; for example, 1dp at
         * density 1.5 gives 1.5 + 0.5 = 2 px.
         */
        public int dip2px(float dpValue) {
            final float scale = getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5F);
        }

        /**
         * The inverse of dip2px, dividing by density with the same rounding.
         */
        public int px2dip(float pxValue) {
            final float scale = getResources().getDisplayMetrics().density;
            return (int) (pxValue / scale + 0.5f);
        }

        /**
         * Caches one row's views; the three-slot image array matches the three image views in the
         * row layout.
         */
        public class ViewHolder{
            TextView time;
            TextView username;
            ImageView list_img;
            TextView tel;
            TextView reason;
            TextView content;
            TextView order;
            LinearLayout gridview;
            ImageView[] imgview =new ImageView[3];
        }
    }
}
