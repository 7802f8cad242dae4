/*
 * Stand-in for the unserved AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch): asks the
 * AMap web service paths v3/geocode/regeo and v3/geocode/geo on the JVM property park.server (see
 * core.WebServiceCall) and answers the listener on the main thread with code 1000 or an error code.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.WebServiceCall;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.amap.api.services.core.WebServiceCall.string;

/**
 * Unlike the AMap SDK, which applies the query's coordinate type to a reverse geocode, this stub
 * ignores that type and the constructor's context, and sends only the point and the radius cut to
 * whole metres.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Map<String, String> q = new HashMap<>();
        q.put("location", WebServiceCall.lngLat(query.getPoint()));
        q.put("radius", String.valueOf((int) query.getRadius()));
        WebServiceCall.get("v3/geocode/regeo", q, (body, code) -> {
            RegeocodeResult result = null;
            if (code == AMapException.CODE_AMAP_SUCCESS && body.get("regeocode") instanceof JsonObject) {
                JsonObject r = body.getAsJsonObject("regeocode");
                JsonObject c = r.get("addressComponent") instanceof JsonObject ? r.getAsJsonObject("addressComponent") : new JsonObject();
                result = new RegeocodeResult(query, new RegeocodeAddress(string(r.get("formatted_address")),
                        string(c.get("province")), string(c.get("city")), string(c.get("district")),
                        string(c.get("adcode")), string(c.get("citycode")), string(c.get("township"))));
            }
            if (listener != null) listener.onRegeocodeSearched(result, code);
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        Map<String, String> q = new HashMap<>();
        q.put("address", query.getLocationName());
        q.put("city", query.getCity() == null || query.getCity().isEmpty() ? null : query.getCity());
        WebServiceCall.get("v3/geocode/geo", q, (body, code) -> {
            GeocodeResult result = null;
            if (code == AMapException.CODE_AMAP_SUCCESS) {
                List<GeocodeAddress> list = new ArrayList<>();
                if (body.get("geocodes") instanceof JsonArray) {
                    for (JsonElement e : body.getAsJsonArray("geocodes")) {
                        JsonObject g = e.getAsJsonObject();
                        list.add(new GeocodeAddress(string(g.get("formatted_address")), string(g.get("province")),
                                string(g.get("city")), string(g.get("district")), string(g.get("adcode")),
                                string(g.get("level")), WebServiceCall.point(string(g.get("location")))));
                    }
                }
                result = new GeocodeResult(query, list);
            }
            if (listener != null) listener.onGeocodeSearched(result, code);
        });
    }
}
