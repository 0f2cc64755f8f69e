/*
 * Loads the current user's maintenance records from the server and shows them in a ListView, one
 * row each, with up to three image thumbnails per row. The views are bound first, then a query is
 * posted with the stored user id. A "Y" reply fills two index-aligned lists: mList holds the raw
 * entries and data holds the row models built from them. The inner ShuiAdapter reads row text from
 * data, but reads the status mark, ids and type from mList, so both lists must always change
 * together. Tapping a row's cancel text opens a confirmation dialog that posts an update and, on
 * success, removes that entry from both lists; tapping a thumbnail opens a full-screen preview.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fragment;

import android.app.AlertDialog;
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
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.ui.WeibaoOrderDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Weibao_WoFachudeweibao_Fragment extends BaseFragment {
    public static final String TAG = Weibao_WoFachudeweibao_Fragment.class.getSimpleName();
    private TextView contentTv;
    /**
     * Row models built from the last successful query, one per mList entry at the same index; each
     * query replaces it with a new list.
     */
    private ArrayList<Info> data;
    private ArrayList<String> list;
    private Context mContext;
    ListView listview;
    ShuiAdapter adapter;
    /**
     * Holds the most recently built confirmation dialog; Commitmessage's success path cancels
     * whichever dialog this field holds at that moment.
     */
    AlertDialog builder;
    Intent mIntent;
    /**
     * Raw server entries; the adapter reads mark, weiBaoId, ddId and type from here by row
     * position.
     */
    private List<Shensu.DataEntity> mList =new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.y_weibao_wofachudeweibao_fragment_layout_view, container, false);
        mContext=getActivity();

        //初始化view
        FindViewById(view);

        //给view找数据
        FindViewDate();

        //实现view点击事件
        FindViewEvent();

        return view;

    }

    /**
     * 初始化view
     * @param view
     */
    private void FindViewById(View view) {
        listview=((ListView)view.findViewById(R.id.Weibao_Wofachudeweibao_Fragment_ListView));

    }

    /**
     * 给view找数据
     */
    private void FindViewDate() {

        GetMessage();
    }

    /**
     * Builds one ImageInfo per image id, with the id appended to a fixed URL and a fixed 236 by
     * 236 size; two ids give two entries, and an empty list gives an empty result.
     */
    private ArrayList<ImageInfo> AddData(List<String> mImageIds , int a){
        ArrayList<ImageInfo> data = new ArrayList<ImageInfo>();
        for (int i=0;i<mImageIds.size();i++){
            ImageInfo info = new ImageInfo();
            info.url = "http://203.0.113.10/app-server/image.kl?method=get&imageid="+ mImageIds.get(i);
            info.width = 236f;
            info.height = 236f;
            data.add(info);
        }
        return data;
    }

    /**
     * 实现view点击事件
     */
    private void FindViewEvent() {

    }



    private void GetMessage() {
        // The user id comes from shared preferences and is sent as a query parameter.
        RequestParams params = new RequestParams("http://203.0.113.10/app-server/user.kl?method=queryWeiBao");
        params.addQueryStringParameter("userId",SharedUtil.getString(mContext, "userid"));
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // On a failed request the list is hidden rather than left showing old rows.
                Log.e("666", "失败");
                listview.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onLoading(long arg0, long arg1, boolean arg2) {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {

                    // The reply is parsed into Shensu; only the status "Y" or "N" changes the
                    // screen, and any other status leaves it as it was.
                    Shensu json = JsonParser.getParseBean(result,
                            Shensu.class);

                    if (json.getStatus().equals("Y")) {
                       listview.setVisibility(View.VISIBLE);
                        // Clearing before addAll keeps a repeated load from duplicating entries.
                        mList.clear();
                        mList.addAll(json.getData());
                        // A fresh data list is built in the same order as mList, so index i in one
                        // matches index i in the other.
                        data = new ArrayList<Info>();
                        for (int i=0;i<mList.size();i++){
                            Info info = new Info();
                            info.time=json.getData().get(i).getTime();
                            info.username=json.getData().get(i).getName();
                            info.tel=json.getData().get(i).getTel();
                            info.reason=json.getData().get(i).getMiaoShu();
                            info.content=json.getData().get(i).getDetail();
                            info.data=AddData(json.getData().get(i).getImageIds(),2);
                            data.add(info);
                        }
                        // The adapter keeps this same data list instance, so later removals from
                        // the data field show up after notifyDataSetChanged.
                        adapter= new ShuiAdapter(getActivity(),data);
                        listview.setAdapter(adapter);

                    } else if (json.getStatus().equals("N")) {
                        listview.setVisibility(View.GONE);
                    }

                }
            }

        });

    }


    /**
     * Builds a confirmation dialog in which only the second content text is visible; "否" cancels
     * it and "是" starts the update request. The dialog stays open until that request reports
     * success.
     */
    public void ShowDialog(final String weiBaoId, final String mark, final Shensu.DataEntity dataEntity) {


        // Stored in the field so the update callback can close it after a successful reply.
        builder = new AlertDialog.Builder(mContext).create();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.y_yezhuxuqiu_dialog, null);

        TextView mTextViewQuxiao = (TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Quxiao);
        TextView mTextViewQueding = (TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding);
        TextView mTextViewContent = (TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content1);
        TextView mTextViewContent2 = (TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content2);
        TextView mTextViewContent3 = (TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content3);
        ImageView mImageView = (ImageView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_img_top);
        builder.setView(inflate);
        mImageView.setVisibility(View.GONE);
        mTextViewContent.setVisibility(View.GONE);
        mTextViewContent2.setVisibility(View.VISIBLE);
        mTextViewContent3.setVisibility(View.GONE);
        mTextViewContent2.setText("是否确认取消该维保订单！");
        mTextViewQuxiao.setText("否");
        mTextViewQueding.setText("是");
        mTextViewQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
        mTextViewQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing "是" does not close the dialog; it is cancelled only in Commitmessage's
                // success branch.
                Commitmessage( weiBaoId,  mark,dataEntity);

            }
        });
        builder.show();
    }


    // 更新订单状态
    private void Commitmessage(String weiBaoId, String mark,final Shensu.DataEntity dataEntity) {
        // Sends the record id, its current mark and the stored user id.
        RequestParams params = new RequestParams("http://203.0.113.10/app-server/user.kl?method=updateWeiBao");
        params.addQueryStringParameter("weibaoid",weiBaoId);
        params.addQueryStringParameter("mark",mark);
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Log.e("666", "失败");

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onLoading(long arg0, long arg1, boolean arg2) {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {

                    Shensu json = JsonParser.getParseBean(result,
                            Shensu.class);
                    if (json.getStatus().equals("Y")) {

                        // keep the adapter's rows in step with mList
                        int index = mList.indexOf(dataEntity);
                        if (index >= 0) {
                            mList.remove(index);
                            // The same index is removed from data so the adapter's rows stay
                            // aligned with mList.
                            if (data != null && index < data.size()) {
                                data.remove(index);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // The dialog closes only here, after a "Y" reply.
                        builder.cancel();
                    } else if (json.getStatus().equals("N")) {
                    }
                }
            }


        });
    }

    /**
     * Adapter that renders each Info as a row and reads each row's status and ids from the outer
     * mList at the same position.
     */
    class ShuiAdapter extends BaseAdapter
    {
        private Context context;
        private ArrayList<Info> data;

        public ShuiAdapter(Context context, ArrayList<Info> data)
        {
            this.context = context;
            this.data = data;
            bdInfo = new ImageBDInfo();
        }
        private ImageBDInfo bdInfo;
        public int getCount()
        {
            // The row count comes from data, which is the list the outer removals also shrink.
            return data.size();
        }

        public Object getItem(int position)
        {
            return position;
        }

        public long getItemId(int position)
        {
            return position;
        }

        /**
         * Uses the view-holder pattern: views are found once per inflated row and reused when a
         * row view is recycled.
         */
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            ViewHolder holders = null;
            Info info = data.get(position);
            if (convertView == null)
            {
                holders = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.y_weibao_wofachudeweibao_adapter_item, null);

                holders.time = ((TextView) convertView.findViewById(R.id.Weibao_Wofachudeweibao_TextView_Time));
                holders.username = ((TextView) convertView.findViewById(R.id.Weibao_Wofachudeweibao_TextView_Name));
                holders.tel = ((TextView) convertView.findViewById(R.id.Weibao_Wofachudeweibao_TextView_Phone));
                holders.reason = ((TextView) convertView.findViewById(R.id.Weibao_Wofachudeweibao_TextView_Yuanyin));
                holders.content = ((TextView) convertView.findViewById(R.id.Weibao_Wofachudeweibao_TextView_Beizhu));
                holders.state = ((TextView) convertView.findViewById(R.id.Weibao_Wofachudeweibao_TextView_State));
                holders.gridview = ((LinearLayout) convertView.findViewById(R.id.Weibao_Wofachudeweibao_Layout));
                holders.mTextViewQuxiaoweibao = ((TextView) convertView.findViewById(R.id.Weibao_Wofachudeweibao_TextView_Quxiaoweibao));
                holders.mTextViewChakanOrder = ((TextView) convertView.findViewById(R.id.Weibao_Wofachudeweibao_TextView_ChakanOrder));


                holders.imgview[0] = ((ImageView)convertView.findViewById(R.id.Weibao_Wofachudeweibao_Img_1));
                holders.imgview[1] = ((ImageView)convertView.findViewById(R.id.Weibao_Wofachudeweibao_Img_2));
                holders.imgview[2] = ((ImageView)convertView.findViewById(R.id.Weibao_Wofachudeweibao_Img_3));
                convertView.setTag(holders);
            }
            else
            {
                holders = ((ViewHolder)convertView.getTag());
            }

            // Listeners are set on every bind because a recycled view still carries the listener
            // of the position it last showed.
            holders.mTextViewChakanOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(mContext, WeibaoOrderDetailsActivity.class);
                    // The detail screen receives the entry's ddId as "id" and its type as "type".
                    mIntent.putExtra("id",mList.get(position).getDdId());
                    mIntent.putExtra("type",mList.get(position).getType());
                    startActivity(mIntent);
                }
            });

            holders.time.setText(info.time);
            holders.username.setText(info.username);
            holders.tel.setText(info.tel);
            holders.reason.setText(info.reason);
            holders.content.setText(info.content);
            // The image area is hidden first and shown again only when the row has images, so a
            // recycled view does not keep the previous row's state.
            holders.gridview.setVisibility(View.GONE);

            // Mark "0" or "1" shows the cancel text and mark "2" hides it; any other value leaves
            // the state text and visibility left over from the recycled view.
            if (mList.get(position).getMark().equals("0")){
                holders.state.setText("等待处理");
                holders.mTextViewQuxiaoweibao.setVisibility(View.VISIBLE);
            }else if(mList.get(position).getMark().equals("1")){
                holders.state.setText("正在处理");
                holders.mTextViewQuxiaoweibao.setVisibility(View.VISIBLE);
            }else if (mList.get(position).getMark().equals("2")){
                holders.state.setText("处理完成");
                holders.mTextViewQuxiaoweibao.setVisibility(View.GONE);
            }

            holders.mTextViewQuxiaoweibao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only marks "0" and "1" open the dialog, matching the cases where the cancel
                    // text is visible.
                    if (mList.get(position).getMark().equals("0")){

                        ShowDialog(mList.get(position).getWeiBaoId(),mList.get(position).getMark(),mList.get(position));
                    }else if (mList.get(position).getMark().equals("1")){

                        ShowDialog(mList.get(position).getWeiBaoId(),mList.get(position).getMark(),mList.get(position));
                    }
                }
            });


            if (info.data.size()>0)
            {
                holders.gridview.setVisibility(View.VISIBLE);
                // Rounds the image count up to whole rows of three: 3 images give 1 row, and 5
                // give 1 plus a remainder, so 2 rows.
                int grop = info.data.size() / 3;
                int mogrop = info.data.size() % 3;
                if (mogrop > 0)
                    grop++;

                WindowManager wManager = getActivity().getWindowManager();
                Display display = wManager.getDefaultDisplay();
                int width = display.getWidth();
                // The subtraction and division happen in int before the float conversion: at 1080
                // px wide and density 2, (1080 - 160 - 4) / 3 = 305, not 305.33.
                float imgwidth = (width - dip2px((float)40 * 2) - dip2px((float)1 * 2))/3;
                // The image area's height is set to the row count times one square image side.
                holders.gridview.getLayoutParams().height = (int)(grop * imgwidth);

                // All three views are hidden first so that a recycled row with fewer images shows
                // no stale thumbnails.
                for (int i = 0; i < 3; i++)
                    holders.imgview[i].setVisibility(View.GONE);

                // Each row has only three image views, so at most the first three images of an
                // entry are shown.
                for (int i = 0; i < info.data.size() && i < holders.imgview.length; i++)
                {
                    ImageInfo imginfo = info.data.get(i);
                    holders.imgview[i].setVisibility(View.VISIBLE);
                    holders.imgview[i].getLayoutParams().width = (int)imgwidth;
                    holders.imgview[i].getLayoutParams().height = (int)imgwidth;
                    ImageLoaders.setsendimg(imginfo.url, holders.imgview[i]);
                    // The listener gets the row position, the tapped view, the image's index
                    // within the entry and the image area, so it can work out where the image sits
                    // on screen.
                    holders.imgview[i].setOnClickListener(new ShuiAdapter.GridOnclick(position, holders.imgview[i], i, holders.gridview));
                }
            }

            return convertView;
        }

        /**
         * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the
         * nearest pixel: 1 dp at density 1.5 gives 1.5 + 0.5 = 2.0, so 2 px.
         */
        public int dip2px(float dpValue){
            final float scale = getResources().getDisplayMetrics().density;
            return (int)(dpValue*scale+0.5f);
        }

        /**
         * The inverse conversion, rounded the same way: 3 px at density 2 gives 1.5 + 0.5 = 2.0,
         * so 2 dp.
         */
        public int px2dip(float pxValue){
            final float scale = getResources().getDisplayMetrics().density;
            return (int) (pxValue/scale + 0.5f);
        }

        /**
         * Click handler for one thumbnail; it works out the image's on-screen bounds and opens the
         * preview at that image.
         */
        class GridOnclick implements View.OnClickListener
        {
            private int index;
            private ImageView imageView;
            private LinearLayout gridLayout;
            /**
             * Holds the image's index within the entry (the loop's i), not a list row.
             */
            private int row;
            public GridOnclick(int index,ImageView imageView,int row,LinearLayout gridLayout)
            {
                this.index = index;
                this.imageView = imageView;
                this.gridLayout = gridLayout;
                this.row = row;
            }

            // 图片放大
            public void onClick(View arg0)
            {
                // The first visible child's top is zero or negative when it is partly scrolled off
                // the top of the list.
                View view = listview.getChildAt(0);
                int top = view.getTop();

                float topDistance = 0;
                int first = listview.getFirstVisiblePosition();

                // Sums the heights of the visible children, from the first visible one up to, but
                // not including, the tapped row. The tapped row is on screen, so all of these
                // children exist.
                for (int i = 0; i < index - first; i++)
                {
                    View childView = listview.getChildAt(i);
                    topDistance += childView.getHeight();
                }

                bdInfo.x = imageView.getLeft() + gridLayout.getLeft();
                // The image's y is the sum of its offset in the image area, the image area's
                // offset in the row, the heights of the rows above it, the first child's scroll
                // offset and the list's own top.
                bdInfo.y = gridLayout.getTop() + imageView.getTop() + topDistance + top + listview.getTop();
                // These are the layout-param sizes set in getView, so they equal the computed side
                // imgwidth.
                bdInfo.width = imageView.getLayoutParams().width;
                bdInfo.height = imageView.getLayoutParams().height;
                Intent intent = new Intent(context, PreviewImage.class);
                // The preview gets all of the entry's images, including any beyond the three shown
                // in the row.
                ArrayList<ImageInfo> info = data.get(index).data;
                Log.e("1", "" + info.toString());
                intent.putExtra("data", info);
                intent.putExtra("bdinfo", bdInfo);
                // The tapped image's index tells the preview which image to open first.
                intent.putExtra("index", row);
                intent.putExtra("type", 3);
                context.startActivity(intent);
            }
        }

        /**
         * Caches the row's views; imgview has exactly three slots, which limits how many
         * thumbnails a row can show.
         */
        public class ViewHolder
        {
            LinearLayout gridview;
            TextView  state,time,username,tel,reason,content,mTextViewQuxiaoweibao,mTextViewChakanOrder;
            ImageView list_img;
            ImageView[] imgview = new ImageView[3];
        }
    }
}
