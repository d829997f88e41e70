// Stand-in for the bytedance short-drama SDK (djx), whose server cannot be had: dramas come from
// the data file dramas.json beside these stubs, and the widgets are plain fragments.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The stand-in's data: the catalogue read from dramas.json, and (in one shared-preferences file
 * for the whole app, whoever is signed in) the favourites, the episodes unlocked and the episode
 * last played of each drama.
 */
final class DJXStore implements IDJXService {

    static final DJXStore INSTANCE = new DJXStore();

    private List<DJXDrama> catalogue;

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static <T> List<T> page(List<T> list, int page, int count) {
        int from = Math.max(0, (page - 1) * count);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + count)));
    }

    /** The running app's preferences; the SDK is not handed a context outside init. */
    private static SharedPreferences prefs() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences("djx_stand_in", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized List<DJXDrama> catalogue() {
        if (catalogue == null) {
            catalogue = Arrays.asList(new Gson().fromJson(new InputStreamReader(
                    DJXStore.class.getResourceAsStream("dramas.json"), StandardCharsets.UTF_8), DJXDrama[].class));
        }
        return catalogue;
    }

    /** A fresh copy (callers change index), with the episode last played. */
    private DJXDrama copy(DJXDrama d) {
        DJXDrama c = new DJXDrama();
        c.id = d.id;
        c.title = d.title;
        c.coverImage = d.coverImage;
        c.desc = d.desc;
        c.total = d.total;
        c.index = lastIndex(d.id);
        return c;
    }

    List<DJXDrama> all() {
        List<DJXDrama> list = new ArrayList<>();
        for (DJXDrama d : catalogue()) {
            list.add(copy(d));
        }
        return list;
    }

    DJXDrama find(long id) {
        for (DJXDrama d : catalogue()) {
            if (d.id == id) {
                return copy(d);
            }
        }
        return null;
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        String q = query.trim().toLowerCase();
        List<DJXDrama> found = new ArrayList<>();
        for (DJXDrama d : all()) {
            String title = d.title.toLowerCase();
            if (isFuzzy ? title.contains(q) : title.equals(q)) {
                found.add(d);
            }
        }
        List<DJXDrama> result = page(found, page, count);
        post(() -> callback.onSuccess(result, null));
    }

    /** Most recently added favourite first. */
    @Override
    public void getFavorList(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        List<DJXDrama> favors = new ArrayList<>();
        for (long id : favorIds()) {
            DJXDrama d = find(id);
            if (d != null) {
                favors.add(d);
            }
        }
        List<DJXDrama> result = page(favors, page, count);
        post(() -> callback.onSuccess(result, null));
    }

    private List<Long> favorIds() {
        List<Long> ids = new ArrayList<>();
        for (String s : prefs().getString("favor", "").split(",")) {
            if (!s.isEmpty()) {
                ids.add(Long.parseLong(s));
            }
        }
        return ids;
    }

    boolean isFavor(long id) {
        return favorIds().contains(id);
    }

    void setFavor(long id, boolean favor) {
        List<Long> ids = favorIds();
        ids.remove(id);
        if (favor) {
            ids.add(0, id);
        }
        StringBuilder sb = new StringBuilder();
        for (Long i : ids) {
            sb.append(sb.length() == 0 ? "" : ",").append(i);
        }
        prefs().edit().putString("favor", sb.toString()).apply();
    }

    /** The last episode unlocked by an ad, 0 when none. */
    int unlocked(long id) {
        return prefs().getInt("unlock_" + id, 0);
    }

    void unlock(long id, int upTo) {
        prefs().edit().putInt("unlock_" + id, upTo).apply();
    }

    int lastIndex(long id) {
        return prefs().getInt("index_" + id, 1);
    }

    void played(long id, int index) {
        prefs().edit().putInt("index_" + id, index).apply();
    }
}
