/*
 * A fragment that loads the current user's received records from the server and shows them as a
 * list, with up to three image thumbnails per row. onViewCreated sets mcontext before GetMessage
 * runs, because the request reads the stored userid through it. A status of "Y" rebuilds mList and
 * data in the same order, so an adapter position indexes both lists. A status of "N" or a failed
 * request hides the list. ShuiAdapter binds each row, opens ShensuOrderDetailsActivity from the
 * order link, and launches PreviewImage with the clicked thumbnail's on-screen bounds.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class Shensu_Woshoudaodeshensu_Fragment extends Fragment {

    private TextView contentTv;
    /**
     * Shown or hidden by each response; GridOnclick also reads its visible children to place the
     * clicked thumbnail.
     */
    public ListView listview;

    /**
     * Display items built fresh on each successful response, one per entry of mList and at the
     * same index.
     */
    private ArrayList<Info> data;
    /**
     * Set in onViewCreated and used to read preferences, inflate rows and build intents.
     */
    Context mcontext;

    Intent mIntent;
    /**
     * Raw server entries; the order link reads id and type from here by adapter position.
     */
    private List<Shensu.DataEntity> mList = new ArrayList<Shensu.DataEntity>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.y_activity_listview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mcontext = getActivity();
        initview(view);
        initData();
    }


    private void initData() {
        GetMessage();
    }

    /**
     * Builds one ImageInfo per image id by appending the id to the image endpoint, each with a
     * fixed 236 by 236 size; an empty id list gives an empty result.
     */
    private ArrayList<ImageInfo> AddData(List<String> num, int type) {
        ImageInfo info;
        ArrayList<ImageInfo> data = new ArrayList<ImageInfo>();
        for (int i = 0; i < num.size(); i++) {
            info = new ImageInfo();
            info.url = "http://203.0.113.10/yunjiahui-server/image.kl?method=get&imageid=" + num.get(i);
            info.width = 236 * 1.0f;
            info.height = 236 * 1.0f;
            data.add(info);
        }
        return data;
    }


    private void initview(View view) {
        listview = (ListView) view.findViewById(R.id.listview);
    }


    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=queryReceieveShenSu");
        // The user id saved in shared preferences identifies whose records the server returns.
        params.addQueryStringParameter("userid", SharedUtil.getString(mcontext, "userid"));
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // A null body changes nothing, so the list keeps whatever it showed before.
                if (result != null) {
                    Shensu json = JsonParser.getParseBean(result, Shensu.class);
                    // Only "Y" fills the list and "N" hides it; any other status leaves the view
                    // unchanged.
                    if (json.getStatus().equals("Y")) {
                        listview.setVisibility(View.VISIBLE);
                        // Clearing before addAll makes mList match this response exactly, keeping
                        // its indexes in step with data.
                        mList.clear();
                        mList.addAll(json.getData());
                        data = new ArrayList<>();
                        for (int i = 0; i < mList.size(); i++) {
                            Info info = new Info();
                            info.time = json.getData().get(i).getTime();
                            info.username = json.getData().get(i).getName();
                            info.tel = json.getData().get(i).getTel();
                            info.reason = json.getData().get(i).getMiaoShu();
                            info.content = json.getData().get(i).getDetail();
                            info.data = AddData(json.getData().get(i).getImageIds(), 2);
                            data.add(info);
                        }

                        // A new adapter replaces any earlier one, so a repeated load shows only
                        // the latest entries.
                        ShuiAdapter adapter = new ShuiAdapter(getActivity(), data);
                        listview.setAdapter(adapter);
                    } else if (json.getStatus().equals("N")) {
                        listview.setVisibility(View.GONE);
                    }
                }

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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // A failed request hides the list rather than leaving earlier rows on screen.
                listview.setVisibility(View.GONE);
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
     * Binds Info rows. One ImageBDInfo is reused and overwritten on every thumbnail click before
     * it is put into the preview intent.
     */
    class ShuiAdapter extends BaseAdapter {
        private Context context;
        private ImageBDInfo bdInfo;

        private ArrayList<Info> data;

        public ShuiAdapter(Context context, ArrayList<Info> data) {
            this.context = context;
            this.data = data;
            bdInfo = new ImageBDInfo();
        }

        public int getCount() {
            return data.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Views are looked up once per inflated row and kept in the tag, so recycled rows skip
            // findViewById.
            ViewHolder holder = null;
            final Info info = data.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mcontext).inflate(R.layout.y_shensu_woshoudaodeshensu_adapter_item, null);
                holder.time = (TextView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_TextView_Time);
                holder.username = (TextView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_TextView_Name);
                holder.tel = (TextView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_TextView_Phone);
                holder.reason = (TextView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_TextView_Yuanyin);
                holder.content = (TextView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_TextView_Beizhu);
                holder.order = (TextView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_TextView_ChakanOrder);
                holder.gridview = (LinearLayout) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_Layout);
                holder.imgview[0] = (ImageView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_Img_1);
                holder.imgview[1] = (ImageView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_Img_2);
                holder.imgview[2] = (ImageView) convertView.findViewById(R.id.Shensu_Woshoudaodeshensu_Img_3);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The listener is set on every bind so that a recycled view captures its current
            // position, not the one it was first built for.
            holder.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(mcontext, ShensuOrderDetailsActivity.class);
                    mIntent.putExtra("id", mList.get(position).getDdId());
                    mIntent.putExtra("type", mList.get(position).getType());
                    startActivity(mIntent);
                }
            });
            holder.time.setText(info.time);
            holder.username.setText(info.username);
            holder.tel.setText(info.tel);
            holder.reason.setText(info.reason);
            holder.content.setText(info.content);
            // Hidden first, so a recycled view that showed images does not keep them. The grid is
            // shown when there is at least one image.
            holder.gridview.setVisibility(View.GONE);
            if (info.data.size() > 0) {
                holder.gridview.setVisibility(View.VISIBLE);
                // Rows are the image count divided by three, rounded up: 4 images give 4 / 3 = 1
                // with remainder 1, so 2 rows.
                int rows = info.data.size() / 3;
                int remainder = info.data.size() % 3;
                if (remainder > 0) {
                    rows = rows + 1;
                }
                WindowManager wm = getActivity().getWindowManager();
                Display display = wm.getDefaultDisplay();
                int deviceWidth = display.getWidth();
                // Integer division happens before the cast. At 1080 px and density 3, (1080 - 240
                // - 6) / 3 = 278 px per square cell.
                float width = (float) ((deviceWidth - dip2px(80) - dip2px(2)) / 3);
                // The container height is rows times the cell size, for example 2 × 278 = 556 px.
                holder.gridview.getLayoutParams().height = (int) (rows * width);
                // All three slots are hidden first, so a recycled row that had more images does
                // not show stale ones.
                for (int j = 0; j < 3; j++) {
                    holder.imgview[j].setVisibility(View.GONE);
                }
                // At most three thumbnails are shown even when the row has more images; the
                // preview still receives the full list.
                for (int i = 0; i < info.data.size() && i < holder.imgview.length; i++) {
                    final ImageInfo img = info.data.get(i);
                    holder.imgview[i].setVisibility(View.VISIBLE);
                    holder.imgview[i].getLayoutParams().width = (int) width;
                    holder.imgview[i].getLayoutParams().height = (int) width;
                    ImageLoaders.setsendimg(img.url, holder.imgview[i]);
                    // GridOnclick gets the list position as index and the thumbnail slot as row.
                    holder.imgview[i].setOnClickListener(new GridOnclick(position, holder.imgview[i], i, holder.gridview));
                }
            }
            return convertView;
        }

        /**
         * Works out where the clicked thumbnail sits relative to the list's parent, so
         * PreviewImage can start from those bounds.
         */
        class GridOnclick implements View.OnClickListener {
            private int index;
            private int row;
            private ImageView imageView;
            private LinearLayout gridLayout;

            public GridOnclick(int index, ImageView imageView, int row, LinearLayout gridLayout) {
                this.index = index;
                this.imageView = imageView;
                this.gridLayout = gridLayout;
                this.row = row;
            }

            @Override
            public void onClick(View v) {
                // Child 0 is the first visible row; its top is negative when that row is partly
                // scrolled off, which shifts y up by the same amount.
                View fview = listview.getChildAt(0);
                int top = fview.getTop();
                int firstVisiblePosition = listview.getFirstVisiblePosition();
                float height = 0;
                // Sum the heights of the visible rows above the clicked one
                for (int i = 0; i < index - firstVisiblePosition; i++) {
                    View cview = listview.getChildAt(i);
                    height = height + cview.getHeight();
                }
                // x is the image's left within the grid plus the grid's left within the row; y
                // adds the grid top, the image top, the rows above, the first row's offset and the
                // list's top. For example, with first visible position 2 and index 4, the heights
                // of children 0 and 1 are summed.
                bdInfo.x = imageView.getLeft() + gridLayout.getLeft();
                bdInfo.y = gridLayout.getTop() + imageView.getTop() + height + top + listview.getTop();
                // These are the square sizes getView set on the layout params, not the measured
                // view size.
                bdInfo.width = imageView.getLayoutParams().width;
                bdInfo.height = imageView.getLayoutParams().height;
                Intent intent = new Intent(context, PreviewImage.class);
                ArrayList<ImageInfo> info = data.get(index).data;
                Log.e("1", info.toString());
                intent.putExtra("data", info);
                intent.putExtra("bdinfo", bdInfo);
                // The "index" extra carries the thumbnail slot, so the preview opens on the tapped
                // image.
                intent.putExtra("index", row);
                intent.putExtra("type", 3);
                context.startActivity(intent);
            }
        }

        /**
         * Adds 0.5 before truncating to round to the nearest pixel: 2 dp at density 1.5 gives 3.0
         * + 0.5, which becomes 3.
         */
        public int dip2px(float dpValue) {
            final float scale = getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }

        /**
         * The inverse conversion with the same half-up rounding: 240 px at density 3 gives 80.
         */
        public int px2dip(float pxValue) {
            final float scale = getResources().getDisplayMetrics().density;
            return (int) (pxValue / scale + 0.5f);
        }

        public class ViewHolder {
            TextView time;
            TextView username;
            TextView tel;
            TextView reason;
            TextView content;
            ImageView list_img;
            TextView order;

            /**
             * Three slots, matching the three thumbnail ids looked up in getView.
             */
            ImageView[] imgview = new ImageView[3];
            LinearLayout gridview;
        }
    }
}
