// Stand-in internal (no AMap counterpart): the small place file places.txt beside the search stand-ins,
// read from the class path; serves the geocoder, the input tips and the location stand-in.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PlaceFile {

    public static final class Place {
        public final String name, province, city, district, township, street, number;
        public final LatLonPoint point;

        Place(String[] f) {
            name = f[0];
            province = f[1];
            city = f[2];
            district = f[3];
            township = f[4];
            street = f[5];
            number = f[6];
            point = new LatLonPoint(Double.parseDouble(f[7]), Double.parseDouble(f[8]));
        }

        public float distanceTo(double lat, double lng) {
            return AMapUtils.calculateLineDistance(new LatLng(lat, lng),
                    new LatLng(point.getLatitude(), point.getLongitude()));
        }
    }

    private static List<Place> places;

    public static synchronized List<Place> all() {
        if (places == null) {
            InputStream in = PlaceFile.class.getResourceAsStream("/com/amap/api/services/places.txt");
            if (in == null) {
                throw new IllegalStateException("com/amap/api/services/places.txt is not on the class path");
            }
            List<Place> list = new ArrayList<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) {
                        list.add(new Place(line.trim().split("\\|")));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = list;
        }
        return places;
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        for (Place p : all()) {
            if (best == null || p.distanceTo(lat, lng) < best.distanceTo(lat, lng)) {
                best = p;
            }
        }
        return best;
    }
}
