// Stand-in for AMap's UiSettings: no renderer, so the settings have no effect.
package com.amap.api.maps;

public class UiSettings {
    UiSettings() {
    }

    public void setLogoBottomMargin(int margin) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
