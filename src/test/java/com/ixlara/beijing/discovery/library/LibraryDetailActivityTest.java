/*
 * Tests LibraryDetailActivity under Robolectric: loaded fields and the map marker, the dial
 * intent, the empty and failed states with retry, keeping a drag that starts on the map from
 * scrolling the page, the picture overlay and its back handling, saving a picture, and parceling
 * LibEntity and ContentEntity. Most tests start from loaded, which launches the library for an id
 * and waits until the address text is filled.
 */
package com.ixlara.beijing.discovery.library;

import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMap;
import com.ixlara.beijing.Launch;
import com.ixlara.beijing.bean.ContentEntity;
import com.ixlara.beijing.discovery.library.entity.LibEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.ixlara.beijing.Launch.texts;
import static com.ixlara.beijing.Launch.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryDetailActivityTest {

    @Before
    public void serve() throws Exception {
        Launch.serve();
    }

    @After
    public void stop() {
        Launch.stop();
    }

    private static LibraryDetailActivity loaded(String id) throws Exception {
        LibraryDetailActivity activity = Launch.library(id);
        // A non-empty address marks a finished load; the state tests wait on scrollview visibility
        // instead, since an empty or failed load is not expected to fill it.
        waitFor(() -> activity.addressTxt.length() > 0);
        return activity;
    }

    @Test
    public void showsTheLibrary() throws Exception {
        LibraryDetailActivity activity = loaded("1");
        assertEquals("Chaoyang District Library", activity.getSupportActionBar().getTitle());
        assertEquals("18 Xiaozhuang Road, Chaoyang", activity.addressTxt.getText().toString());
        assertTrue(activity.articleView.getText().toString().contains("The reading room seats 400."));
        assertTrue(texts(activity.comments).contains("12 comments"));
        AMap map = activity.mapView.getMap();
        // The tight tolerances mean the marker must sit on the exact latitude and longitude, and
        // the camera on zoom 16.5.
        assertEquals(39.9219, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(116.4837, map.getMapScreenMarkers().get(0).getPosition().longitude, 1e-9);
        assertEquals(16.5f, map.getCameraPosition().zoom, 1e-6);
    }

    @Test
    public void phoneOpensTheDialer() throws Exception {
        LibraryDetailActivity activity = loaded("1");
        activity.phoneImg.performClick();
        // Under Robolectric the intent is only recorded; getNextStartedActivity reads it back to
        // check the action and the tel: URI.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65951720", dial.getDataString());
    }

    private static View state(LibraryDetailActivity activity) {
        ViewGroup parent = (ViewGroup) activity.scrollview.getParent();
        // Takes the sibling just before scrollview, the view that shows the state message and
        // takes the retry tap.
        return parent.getChildAt(parent.indexOfChild(activity.scrollview) - 1);
    }

    @Test
    public void loadingStatesRetry() throws Exception {
        // An unknown id gets an empty answer, which leads to the empty state with scrollview
        // hidden.
        LibraryDetailActivity empty = Launch.library("404");
        waitFor(() -> empty.scrollview.getVisibility() == View.GONE);
        // texts yields a collection, so this toString check passes only if the one message is the
        // state view's only text.
        assertEquals("[Nothing here, tap to retry]", texts(state(empty)).toString());

        // Points the app at a port where nothing answers, so the load fails.
        Launch.setServer("http://localhost:9/");
        LibraryDetailActivity activity = Launch.library("1");
        waitFor(() -> activity.scrollview.getVisibility() == View.GONE);
        assertEquals("[Loading failed, tap to retry]", texts(state(activity)).toString());
        // Serving again before the tap lets the retry reach the server; afterwards, the failure
        // text must be gone from the whole window.
        Launch.serve();
        state(activity).performClick();
        waitFor(() -> activity.addressTxt.length() > 0);
        assertEquals(View.VISIBLE, activity.scrollview.getVisibility());
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Loading failed, tap to retry"));
    }

    private static boolean drag(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Starts at (x, y), then ten moves 10 ms apart, each 30 px higher, ending 300 px up; for
        // example, y = 500 ends at 200. Returns whether the down event was taken.
        boolean taken = view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, x, y - 300, 0));
        return taken;
    }

    @Test
    public void mapTakesItsDragFromThePage() throws Exception {
        LibraryDetailActivity activity = loaded("1");
        waitFor(() -> activity.scrollview.getHeight() > 0);
        int mapBottom = activity.map_container.getBottom();
        // Starting 10 px inside the map's bottom edge, the drag goes to the map and the page stays
        // at scroll 0.
        drag(activity.scrollview, 100, mapBottom - 10);
        assertEquals(0, activity.scrollview.getScrollY());
        // Starting 350 px below the map, the same 300 px drag scrolls the page.
        drag(activity.scrollview, 100, mapBottom + 350);
        assertTrue(activity.scrollview.getScrollY() > 0);
    }

    private static void tapImage(LibraryDetailActivity activity, int index) {
        Spanned text = (Spanned) activity.articleView.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[index].onClick(activity.articleView);
        // Idling runs the work the click queued, so the picture view is in place before the caller
        // inspects it.
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void imageOpensAndBackClosesThePictures() throws Exception {
        LibraryDetailActivity activity = loaded("1");
        tapImage(activity, 1);
        assertTrue(activity.picInfoView.isAttachedToWindow());
        assertTrue(texts(activity.picInfoView).contains("2/2"));
        ViewPager pager = (ViewPager) activity.picInfoView.getChildAt(0);
        assertEquals(1, pager.getCurrentItem());

        pager.getChildAt(0).performClick();
        // Closing the overlay also sets the picInfoView field to null.
        assertNull(activity.picInfoView);

        tapImage(activity, 0);
        // A back key-up sent to the overlay itself also closes it.
        activity.picInfoView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(activity.picInfoView);

        tapImage(activity, 0);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(activity.picInfoView);
        // With the overlay up, the first back press only closes it; the second back press finishes
        // the activity.
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadSavesTheShownPicture() throws Exception {
        LibraryDetailActivity activity = loaded("1");
        tapImage(activity, 1);
        ViewGroup actions = (ViewGroup) activity.picInfoView.getChildAt(2);
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "blue.png");
        waitFor(() -> {
            // The click is repeated on each poll because the picture may still be loading, until
            // the file has bytes.
            actions.getChildAt(0).performClick();
            return file.length() > 0;
        });
        assertEquals("Saved to " + file.getPath(), ShadowToast.getTextOfLatestToast());

        file.delete();
        // With a null second argument, the activity shows the not-loaded toast and writes no file.
        activity.OnDownload(file.getPath(), null);
        assertEquals("The picture is not loaded yet", ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
    }

    @Test
    public void entitiesKeepTheirFieldsThroughAParcel() {
        LibEntity lib = new LibEntity();
        lib.setId("7");
        lib.setName("n");
        lib.setAddress("a");
        lib.setTel("t");
        lib.setBrief("b");
        lib.setAddress_lat(39.9);
        lib.setAddress_lng(116.4);
        lib.setImg_url("i");
        lib.setReview_status(1);
        lib.setReview_num(12);
        lib.setType(3);
        Parcel parcel = Parcel.obtain();
        lib.writeToParcel(parcel, 0);
        new ContentEntity("5", "c").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Both entities share one parcel and are read back from position 0 in write order, so each
        // CREATOR must read exactly what its writeToParcel wrote, or the ContentEntity read is
        // misaligned.
        LibEntity back = LibEntity.CREATOR.createFromParcel(parcel);
        assertEquals("7 n a t b 39.9 116.4 i 1 12 3", back.getId() + " " + back.getName() + " " + back.getAddress()
                + " " + back.getTel() + " " + back.getBrief() + " " + back.getAddress_lat() + " "
                + back.getAddress_lng() + " " + back.getImg_url() + " " + back.getReview_status() + " "
                + back.getReview_num() + " " + back.getType());
        ContentEntity content = ContentEntity.CREATOR.createFromParcel(parcel);
        assertEquals("5 c", content.getId() + " " + content.getName());
    }
}
