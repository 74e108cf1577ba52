// Stand-in for AMap location's AMapLocationClientOption: interval (ms, default 2000) and once-mode.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private long interval = 2000;
    private boolean onceLocation;

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /**
     * In this stub the mode is ignored, unlike the AMap SDK, which stores it for later fixes.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
