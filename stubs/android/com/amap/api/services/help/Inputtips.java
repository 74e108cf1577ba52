// Stand-in for AMap search's Inputtips: name/address search over the place file (PlaceFile), nearest the
// query's location first; results (code 1000) delivered later on the main looper.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceFile;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * Matches the local place file by substring instead of querying AMap's web service, so an
     * empty or null keyword gives an empty list with code 1000.
     */
    public void requestInputtipsAsyn() {
        handler.post(() -> {
            String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
            List<PlaceFile.Place> found = new ArrayList<>();
            for (PlaceFile.Place p : PlaceFile.all()) {
                if (!keyword.isEmpty() && (p.name.contains(keyword) || (p.street + p.number).contains(keyword))) {
                    found.add(p);
                }
            }
            final LatLonPoint at = query.getLocation();
            if (at != null) {
                found.sort((a, b) -> Float.compare(a.distanceTo(at.getLatitude(), at.getLongitude()),
                        b.distanceTo(at.getLatitude(), at.getLongitude())));
            }
            List<Tip> tips = new ArrayList<>();
            for (PlaceFile.Place p : found) {
                tips.add(new Tip(p.name, p.province + p.city + p.district, p.street + p.number, p.point));
            }
            if (listener != null) {
                listener.onGetInputtips(tips, 1000);
            }
        });
    }
}
