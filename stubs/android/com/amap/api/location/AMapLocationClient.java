// Stand-in for AMap location's AMapLocationClient: reports the position set by the JVM properties
// stub.location.lat / stub.location.lng (default: central Guangzhou), read at each fix, on the option's
// interval (or once), on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceFile;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                // Reads the position from system properties in this stub, unlike the AMap SDK,
                // which locates the device.
                double lat = Double.parseDouble(System.getProperty("stub.location.lat", "23.129163"));
                double lng = Double.parseDouble(System.getProperty("stub.location.lng", "113.264435"));
                PlaceFile.Place near = PlaceFile.nearest(lat, lng);
                listener.onLocationChanged(new AMapLocation(lat, lng, near.city, near.street, near.number));
            }
        }
    };

    /**
     * The context is ignored in this stub.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
