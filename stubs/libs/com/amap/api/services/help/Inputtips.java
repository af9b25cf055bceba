// Stand-in for the AMap search SDK (com.amap.api.services): AMap's servers can't be reached from here.
// A keyword query answers, on the main thread, the places of the setting amap.places (core.Places) whose name holds
// the keyword, only those of the query's city when cityLimit is set.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    /**
     * As in GeocodeSearch, no privacy consent is checked here, unlike AMap's search SDK.
     */
    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public InputtipsQuery getQuery() {
        return query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    private List<Tip> requestInputtips() {
        List<Tip> tips = new ArrayList<>();
        String keyword = query.getKeyword().trim();
        for (JSONObject place : Places.all()) {
            String city = place.optString("city");
            if (!keyword.isEmpty() && place.optString("name").contains(keyword)
                    && (!query.getCityLimit() || city.equals(query.getCity()))) {
                tips.add(new Tip(place.optString("name"), Places.point(place), place.optString("district"),
                        place.optString("street") + place.optString("number")));
            }
        }
        return tips;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = requestInputtips();
        handler.post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
