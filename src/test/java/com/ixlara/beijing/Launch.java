package com.ixlara.beijing;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.JsonObject;
import com.ixlara.beijing.bean.ContentEntity;
import com.ixlara.beijing.discovery.activity.CityReadDetailActivity;
import com.ixlara.beijing.discovery.library.LibraryDetailActivity;
import com.ixlara.corelibrary.utils.VolleyQueue;
import com.ixlara.stubs.ContentServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part: starts the content server stand-in, points the app at it, starts a screen
 * as the app's list does and prints what it shows.
 * mvn -q test -Dtest=Launch -Dscreen=library|city -Did=N
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    public static ContentServerStub server;

    /** Starts the stand-in once and points the app's setting at it. */
    public static void serve() throws IOException {
        if (server == null)
            server = new ContentServerStub();
        setServer(server.url);
    }

    public static void setServer(String url) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", url).commit();
    }

    /** Cancels the loads still under way, so that none lands in the next test. */
    public static void stop() {
        VolleyQueue.get(RuntimeEnvironment.getApplication()).cancelAll(request -> true);
    }

    /** Starts the library screen on item id, as the list does. */
    public static LibraryDetailActivity library(String id) {
        JsonObject item = server.item(id);
        ContentEntity entity = new ContentEntity(id, item == null ? null : item.get("name").getAsString());
        return start(LibraryDetailActivity.class, new Intent().putExtra("intent_entity", entity));
    }

    /** Starts the city read screen on item id, as the list does. */
    public static CityReadDetailActivity city(String id) {
        JsonObject item = server.item(id);
        return start(CityReadDetailActivity.class, new Intent().putExtra("content_id", id)
                .putExtra("intent_url", item == null ? null : item.get("img_url").getAsString()));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until done, for ten seconds at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The texts of the shown views under view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView && ((TextView) view).length() > 0)
            texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    private static boolean shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).length() > 0;
    }

    @Test
    public void launch() throws Exception {
        serve();
        String id = System.getProperty("id", "1");
        Activity activity;
        if ("city".equals(System.getProperty("screen"))) {
            activity = city(id);
            ImageView icon = activity.findViewById(R.id.img_book_icon);
            waitFor(() -> shown(activity, R.id.city_read_name) && icon.getDrawable() != null);
            System.out.println("header picture: " + (icon.getDrawable() == null ? "none"
                    : icon.getDrawable().getIntrinsicWidth() + "x" + icon.getDrawable().getIntrinsicHeight()));
        } else {
            activity = library(id);
            View page = activity.findViewById(R.id.scrollview);
            waitFor(() -> shown(activity, R.id.address_txt) || page.getVisibility() != View.VISIBLE);
            AMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
            for (Marker marker : map.getMapScreenMarkers())
                System.out.println("map marker: " + marker.getPosition());
            System.out.println("map zoom: " + map.getCameraPosition().zoom);
        }
        System.out.println("screen: " + texts(activity.getWindow().getDecorView()));
    }
}
