/*
 * Shows a map, finds the device's position once and returns its street address to the caller.
 * onCreate zooms to 17 and, if both stored values are present, marks and centres that position. It
 * then registers this activity as the location source and turns the my-location layer on, which
 * leads AMap to call activate. activate starts a single high-accuracy fix with address lookup, and
 * onLocationChanged passes a good fix to the map's dot, marks it and keeps its address in addr. 确定
 * returns only once addr is non-empty, and onDestroy stops the client before the map view goes.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

/**
 * 地图定位：在地图上标出当前位置和它的地址，"确定"把地址作为extra "address"返回(RESULT_OK)。
 * Until the first fix the map starts at the position GuideYeActivity stored ("latitude",
 * "longtitude"). The activity is the map's LocationSource: AMap activates it when the my-location
 * layer is on, and it then runs an AMapLocationClient.
 */
public class HuanJianMap extends Activity implements LocationSource, AMapLocationListener {

    ImageView back;
    protected TextView title;
    TextView address;
    protected TextView sure;
    MapView mapView;
    AMap aMap;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    /** 定位得到的地址 */
    String addr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_map);
        back = (ImageView) findViewById(R.id.huanjian_map_back);
        title = (TextView) findViewById(R.id.huanjian_map_title);
        address = (TextView) findViewById(R.id.huanjian_map_address);
        sure = (TextView) findViewById(R.id.huanjian_map_sure);
        mapView = (MapView) findViewById(R.id.huanjian_map);
        // The MapView must get onCreate with the saved state before getMap is used; the overrides
        // below forward resume, pause, save and destroy to it the same way.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Zoom is set first and changeLatLng below moves only the centre, so the view stays at
        // level 17.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        String latitude = SharedUtil.getString(getApplicationContext(), "latitude");
        String longitude = SharedUtil.getString(getApplicationContext(), "longtitude");
        // Both strings must be non-empty; a non-numeric one makes parseDouble throw
        // NumberFormatException out of onCreate.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            aMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))));
        }
        // Registered before the layer is switched on, since enabling it is what leads AMap to call
        // activate on this source.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addr is filled only by a successful fix, so a press before then just shows the
                // waiting toast.
                if (TextUtils.isEmpty(addr)) {
                    Toast.makeText(getApplicationContext(), "正在定位,请稍候", Toast.LENGTH_SHORT).show();
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("address", addr));
                    finish();
                }
            }
        });
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The null check keeps a repeated activate from creating a second client; deactivate
        // clears the field so a later activate builds a new one.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            // Once-location: each started client reports one result and then stops on its own.
            option.setOnceLocation(true);
            mLocationClient.setLocationListener(this);
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Results arriving after deactivate, when mListener is null, are dropped.
        if (mListener == null || aMapLocation == null) {
            return;
        }
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            mListener.onLocationChanged(aMapLocation); // 显示系统小蓝点
            // Each fix adds another marker; earlier ones, including the stored-position marker,
            // are not removed.
            aMap.addMarker(new MarkerOptions().position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
            addr = aMapLocation.getAddress();
            address.setText(addr);
        } else {
            Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode()
                    + ", errInfo:" + aMapLocation.getErrorInfo());
            // addr is left unchanged here, so after a failed first fix 确定 still refuses to return.
            address.setText("定位失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The layer is switched off and the client stopped before the map view is destroyed;
        // deactivate tolerates a second call because it checks the client for null.
        aMap.setMyLocationEnabled(false);
        deactivate();
        mapView.onDestroy();
    }
}
