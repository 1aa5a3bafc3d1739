// Stand-in for the AMap search SDK (not served by any registry): filters places.json (beside this class)
// by name or address containing the keyword and posts the tips to the main thread with rCode 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * A missing or malformed places.json throws here instead of reaching the listener with an
     * error rCode, as the AMap SDK reports failed requests.
     */
    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        String key = query.keyword == null ? "" : query.keyword.trim();
        try (InputStream in = Inputtips.class.getResourceAsStream("places.json");
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONArray places = new JSONObject(s.next()).getJSONArray("places");
            for (int i = 0; i < places.length(); i++) {
                JSONObject p = places.getJSONObject(i);
                String name = p.getString("name"), address = p.getString("address");
                if (name.contains(key) || address.contains(key)) {
                    tips.add(new Tip(name, address, new LatLonPoint(p.getDouble("latitude"), p.getDouble("longitude"))));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("places.json unreadable", e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, 1000));
    }
}
