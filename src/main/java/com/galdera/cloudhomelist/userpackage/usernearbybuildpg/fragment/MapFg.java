/*
 * Shows a map with the device's position and places one marker per foreman record fetched from the
 * server, using each record's downloaded photo as the marker icon. onCreateView forwards onCreate
 * to the MapView, registers this fragment as the map's LocationSource, then initData posts the
 * list request. When the status is "Y" it parses the reply with Gson, sends one image request per
 * record and stores each decoded photo in the same index of the bitmap list. A CountDownLatch
 * counts finished image requests, and a background thread waiting on it posts message 1 to
 * handler, which reads the shared model and bitmap list to place the markers.
 */
package com.galdera.cloudhomelist.userpackage.usernearbybuildpg.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.GongZhangMapModel;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MapFg extends BaseFragment implements View.OnClickListener, LocationSource, AMapLocationListener {


    private MapView mMap_near;
    public static final String TAG = MapFg.class.getSimpleName();
    /**
     * Name of the folder that initDirs creates directly under the external storage root.
     */
    private static final String APP_FOLDER_NAME = "CLOUID";
    private String mSDCardPath  = null;

    /**
     * Obtained from the MapView in onCreateView; every other map call depends on it being set
     * there first.
     */
    private AMap aMap;//高德地图

    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient; //定位
    private AMapLocationClientOption mLocationOption;
    /**
     * Written only by a successful fix in onLocationChanged; stays 0 until then.
     */
    private double mCurrentLantitude;  //当前纬度
    private double mCurrentLongitude;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String imageid;
    /**
     * Kept index-aligned with model.getData(): initData fills one null slot per record, and each
     * image callback overwrites only its own slot, so slot i always belongs to record i.
     */
    private ArrayList<Bitmap> bitmap = new ArrayList<>();
    /**
     * Null until the list request returns status "Y"; handler reads it only after the latch
     * releases, by which point it has been assigned.
     */
    GongZhangMapModel model = null;
    /**
     * A single options object reused for every marker; icon and position are both set again before
     * each addMarker call.
     */
    MarkerOptions options = new MarkerOptions();  //地图标记选项

    /**
     * Scratch coordinates for the marker currently being placed; overwritten on each loop pass.
     */
    private double longitude;
    private double latitude;
    /**
     * Built in a field initialiser with no looper argument, so it runs messages on the looper of
     * the thread that constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Example: with three records where only the second photo failed, slot 1 is
                    // null, so the second marker gets the default icon and the other two get their
                    // photos.
                    for (int i = 0; i < model.getData().size(); i++) {
                        Log.e("666", "1");
                        Log.e("666", "2");
                        Log.e("666", "3");
                        // Entries with an empty longitude or latitude string get no marker. Any
                        // other text goes to Double.parseDouble; an entry it cannot parse is
                        // skipped.
                        if (!"".equals(model.getData().get(i).getLongitude()) && !"".equals(model.getData().get(i).getLatitude())) {
                            // a foreman whose photo did not arrive gets the default icon
                            if (i < bitmap.size() && bitmap.get(i) != null) {
                                options.icon(BitmapDescriptorFactory.fromBitmap(bitmap.get(i)));
                            } else {
                                options.icon(BitmapDescriptorFactory.defaultMarker());
                            }
                            Log.e("666", "4");
                            try {
                                longitude = Double.parseDouble(model.getData().get(i).getLongitude());   //数据转换
                                latitude = Double.parseDouble(model.getData().get(i).getLatitude());
                            } catch (NumberFormatException | NullPointerException e) {
                                continue;
                            }
                            Log.e("666","5");
                            // LatLng takes latitude first, while the record stores longitude
                            // first.
                            options.position(new LatLng(latitude, longitude));
                            Log.e("666","6");
                            aMap.addMarker(options);   //地图标记
                            Log.e("666", "LatLng:" + latitude + " : " + longitude);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_near_map, container, false);
        mMap_near = (MapView) view.findViewById(R.id.mMap_near);

        // MapView needs each fragment lifecycle call forwarded (onCreate here, onResume, onPause,
        // onSaveInstanceState and onDestroyView below). getMap is called only after onCreate.
        mMap_near.onCreate(savedInstanceState);
        aMap = mMap_near.getMap(); //初始化地图
        // setUpMap repeats this zoom level of 17.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));  //设置地图大小
        setUpMap();
        initAll();
        return view;
    }

    private void initView() {

    }


    /**
     * Registering this fragment as LocationSource makes the map call activate once the my-location
     * layer is enabled, and that call starts the location client.
     */
    private void setUpMap() {
        aMap.setLocationSource(this);//设置了定位的监听
        // 是否显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));//设置地图放大级别
    }

    /**
     * Runs in a fixed order of dirs, view, data and events; initView and initEvent have empty
     * bodies, and initData starts the network work.
     */
    private void initAll() {
        if (initDirs()) {
        }
        initView();
        initData();
        initEvent();
    }

    /**
     * Returns false when storage is not mounted or mkdir throws; otherwise returns true, whether
     * the folder already existed or was just created.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }


    /**
     * 返回 sdcard 路径
     */
    private String getSdcardDir() {
        // Compares the state case-insensitively; any state other than mounted, such as read-only,
        // yields null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        } else {
            return null;
        }
    }

    /**
     * Fetches the foreman list, then one photo per entry, and defers marker placement until every
     * photo request has finished.
     */
    private void initData() {
        //请求工长地图数据
        RequestParams params_gz = new RequestParams("http://203.0.113.10/example-server//user.kl?method=selectGzdt");
        x.http().post(params_gz, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        JSONObject object = new JSONObject(s);
                        // Throws JSONException when there is no "status" key; the catch below only
                        // prints it, so no markers are added.
                        String status = object.getString("status");
                        if ("Y".equals(status)) {
                            // The same response string is parsed a second time, this time into the
                            // model.
                            model = new Gson().fromJson(s, GongZhangMapModel.class); //将gson解析为箱子
                            // Clearing and then adding one null per record gives set(index) a slot
                            // to write into; without the placeholders set would throw
                            // IndexOutOfBoundsException.
                            bitmap.clear();
                            // The count equals the record count, so with zero records await
                            // returns at once and the handler loop places nothing.
                            final CountDownLatch latch = new CountDownLatch(model.getData().size());
                            for (int i = 0; i < model.getData().size(); i++) {
                                bitmap.add(null);
                                final int index = i;
                                RequestParams params = new RequestParams("http://203.0.113.10/example-server//image.kl?method=get");
                                params.addQueryStringParameter("imageid", model.getData().get(i).getImageid());
                                x.http().post(params, new Callback.CommonCallback<byte[]>() {
                                    @Override
                                    public void onSuccess(byte[] bytes) {
                                        // decodeByteArray returns null for bytes it cannot decode,
                                        // so that slot stays null and falls back to the default
                                        // icon.
                                        if (bytes != null) {
                                            //解析图片为bitmap
                                            bitmap.set(index, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                                            Log.e("666", "bitmap:" + bitmap.toString());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable, boolean b) {
                                        Log.e("666", "错误!");
                                    }

                                    @Override
                                    public void onCancelled(CancelledException e) {
                                    }

                                    @Override
                                    public void onFinished() {
                                        // onFinished runs after success, error or cancel alike, so
                                        // the latch still reaches zero when a photo request fails;
                                        // counting only in onSuccess would leave await blocked.
                                        latch.countDown();
                                    }
                                });
                            }
                            // 稍等图片下载后再添加地图标记
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits on a worker thread until every image request has
                                        // finished, then hands off to handler, which adds the
                                        // markers on its own thread.
                                        latch.await();
                                        handler.sendEmptyMessage(1);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            thread.start();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Appends the decoded photo to the end of the list instead of a fixed slot, so its position
     * follows response order rather than record order.
     */
    private void getBitmap(String imageid) {
        RequestParams params1 = new RequestParams("http://203.0.113.10/example-server//image.kl?method=get");
        params1.addQueryStringParameter("imageid", imageid);
        x.http().post(params1, new Callback.CommonCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                if (bytes != null) {
                    bitmap.add(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("666", "错误!");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            // The inner null check repeats the outer one; only error code LOCATION_SUCCESS updates
            // the stored fields.
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // Handing the fix to the map's listener lets the map draw the position dot.
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                mCurrentLantitude = aMapLocation.getLatitude();//获取纬度
                mCurrentLongitude = aMapLocation.getLongitude();//获取经度
                provinceName = aMapLocation.getProvince(); //省
                cityName = aMapLocation.getCity();  //市
                areaName = aMapLocation.getDistrict();  //区

                Log.e("666", "cityName:" + cityName);
                Log.e("666", "mCurrentLantitude:" + mCurrentLantitude);
                Log.e("666", "mCurrentLongitude:" + mCurrentLongitude);
            }
        }

    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mLocationOption.setMockEnable(true);//是否允许模拟位置
            mLocationOption.setInterval(2000);//定位间隔时间
            mLocationOption.setOnceLocation(true);//是否发送一次定位，单次定位设置true且只会发送一次
            // The listener is attached before this call, so the first fix reaches
            // onLocationChanged.
            mlocationClient.startLocation();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view gets each lifecycle call right after the fragment's own super call.
        mMap_near.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMap_near.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap_near.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the map together with the view that onCreateView inflated it into.
        mMap_near.onDestroy();
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }
}
