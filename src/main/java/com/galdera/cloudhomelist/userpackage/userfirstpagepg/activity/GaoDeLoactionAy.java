/*
 * Picks an address for the caller from an AMap location fix and lets the user edit it before
 * confirming. onCreate sets up a one-shot, high-accuracy location client that also returns an
 * address, and prefills from its last known fix. Enabling the map's my-location layer makes the
 * map call activate(), which starts the request. Each successful fix is forwarded to the map,
 * recorded by showLocation and marked on the map. The map view's lifecycle follows the matching
 * activity callbacks.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 高德定位选地址：先填上次定位的地址，再定位一次，在地图上标出位置；地址可以手动修改。
 * 确定后以结果码16返回address、mCurrentLongitude、mCurrentLantitude(没有定位时经纬度为"")。
 */
@ContentView(R.layout.lc_ac_gaode_location)
public class GaoDeLoactionAy extends BaseActivity implements LocationSource, AMapLocationListener {

    @ViewInject(R.id.mMap_location)
    private MapView mMap_location;
    @ViewInject(R.id.et_address)
    private EditText et_address;
    @ViewInject(R.id.tv_location_state)
    private TextView tv_location_state;
    private Context mContext;
    private AMap aMap;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private String mCurrentLongitude = "";
    private String mCurrentLantitude = "";
    /** 定位填进输入框的地址；输入框被用户改过后不再覆盖 */
    private String locationAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mlocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // In once-location mode, each startLocation() asks for a single fix rather than continuous
        // updates.
        option.setOnceLocation(true);
        mlocationClient.setLocationOption(option);
        mlocationClient.setLocationListener(this);
        // Runs before the map is set up. showLocation only touches the fields and the address box,
        // and returns at once on a null or failed last fix.
        showLocation(mlocationClient.getLastKnownLocation());

        mMap_location.onCreate(savedInstanceState);
        aMap = mMap_location.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setLocationSource(this);
        // Turning on the my-location layer makes the map call activate() with its listener, and
        // that call starts the location request.
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap_location.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap_location.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap_location.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map and the location client are released before super.onDestroy(). The client is
        // stopped before it is destroyed, which ends any request still running.
        mMap_location.onDestroy();
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is kept so fixes can reach the map's location layer. deactivate() clears
        // it, which is why onLocationChanged checks for null.
        mListener = listener;
        tv_location_state.setText("定位中...");
        mlocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        mListener = null;
        mlocationClient.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            if (mListener != null) {
                // Lets the map show its own location indicator. This is skipped once the map has
                // deactivated the source.
                mListener.onLocationChanged(aMapLocation);
            }
            showLocation(aMapLocation);
            // A new marker is added for each successful fix, and earlier markers are not removed.
            aMap.addMarker(new MarkerOptions().position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
            tv_location_state.setText("定位成功");
        } else {
            tv_location_state.setText("定位失败,请手动输入地址");
        }
    }

    /**
     * 记下定位的经纬度，地址填进输入框(用户已改过的不覆盖)
     */
    private void showLocation(AMapLocation location) {
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        // Stored as strings so they go straight into the result intent. They stay "" until a fix
        // succeeds.
        mCurrentLongitude = location.getLongitude() + "";
        mCurrentLantitude = location.getLatitude() + "";
        String text = et_address.getText().toString();
        // Overwrites the box only when it is empty or still holds the address this method last put
        // there. For example, the last known fix fills "A" and the user types "B"; a new fix with
        // "C" finds "B" is not "A" and leaves it alone. Had the user kept "A", the box would
        // become "C".
        if (!TextUtils.isEmpty(location.getAddress()) && (TextUtils.isEmpty(text) || text.equals(locationAddress))) {
            locationAddress = location.getAddress();
            et_address.setText(locationAddress);
        }
    }

    @Event(value = {R.id.ib_return, R.id.btn_sure}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_sure:
                String address = et_address.getText().toString().trim();
                // Only the address is required. The coordinates may still be "" if no fix ever
                // succeeded.
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(mContext, "请输入地址!", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra("mCurrentLongitude", mCurrentLongitude);
                intent.putExtra("mCurrentLantitude", mCurrentLantitude);
                // Result code 16 marks this reply for the caller, while back finishes with no
                // result.
                setResult(16, intent);
                finish();
                break;
        }
    }
}
