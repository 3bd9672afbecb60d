/*
 * Robolectric tests of the city read detail screen, driven through the Launch helpers. Each test
 * opens the screen for an item id and waits until its entity has loaded. The tests then check the
 * shown fields, the day and night looks, the collapsed title, the picture overlay and the comment
 * bar. The overlay is found among the views attached to the shadow window manager, where the
 * presenter adds it.
 */
package com.ixlara.beijing.discovery.activity;

import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.beijing.IMReadApplication;
import com.ixlara.beijing.Launch;
import com.ixlara.beijing.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import info.bribelor.libraryinformation.image.PicInfoView;

import static com.ixlara.beijing.Launch.texts;
import static com.ixlara.beijing.Launch.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityReadDetailActivityTest {

    @Before
    public void serve() throws Exception {
        Launch.serve();
    }

    @After
    public void day() {
        // The night flag is static and outlives a test, so it is reset to day before the next one.
        IMReadApplication.isNightTheme = false;
        Launch.stop();
    }

    private static CityReadDetailActivity loaded(String id) throws Exception {
        CityReadDetailActivity activity = Launch.city(id);
        // Waits for the activity's entity field, which the checks below depend on.
        waitFor(() -> activity.entity != null);
        return activity;
    }

    @Test
    public void showsTheItem() throws Exception {
        CityReadDetailActivity activity = loaded("101");
        waitFor(() -> activity.imgBookIcon.getDrawable() != null && activity.cityReadImg.getDrawable() != null);
        assertNotNull(activity.cityReadImg.getDrawable());
        assertEquals("Poetry Evening at the Drum Tower", activity.cityReadName.getText().toString());
        assertEquals("9 Gulou East Street", activity.cityAddressName.getText().toString());
        assertEquals("2026-12-20 19:00", activity.cityTimeName.getText().toString());
        assertTrue(activity.articleView.getText().toString().contains("Free entry."));
        assertTrue(texts(activity.comments).contains("5 comments"));

        // Item 102 is expected to have its comment bar hidden.
        assertEquals(View.GONE, loaded("102").comments.getVisibility());
    }

    private static int scrim(CityReadDetailActivity activity) {
        // Masking with 0xFFFFFF drops the alpha byte, so only the red, green and blue parts are
        // compared.
        return ((ColorDrawable) activity.collapsingToolbar.getContentScrim()).getColor() & 0xFFFFFF;
    }

    @Test
    public void nightSettingPicksTheNightLook() throws Exception {
        CityReadDetailActivity day = loaded("101");
        assertEquals(0x3F51B5, scrim(day));
        assertEquals(R.drawable.icon_toolbar_back_light, shadowOf(day.toolbar.getNavigationIcon()).getCreatedFromResId());

        PreferenceManager.getDefaultSharedPreferences(day).edit().putBoolean("night_theme", true).commit();
        // The flag is only read in the application's onCreate, so that runs again after the
        // preference is written. Only activities created afterwards pick up the night look.
        RuntimeEnvironment.getApplication().onCreate();
        CityReadDetailActivity night = loaded("101");
        assertEquals(0x212121, scrim(night));
        assertEquals(R.drawable.icon_toolbar_back_dark, shadowOf(night.toolbar.getNavigationIcon()).getCreatedFromResId());
    }

    @Test
    public void collapsedBarShowsTheName() throws Exception {
        CityReadDetailActivity activity = loaded("101");
        activity.appBarLayout.setExpanded(false, false);
        // Without animation the bar moves at once. Idling the main looper lets the offset listener
        // run before the title is checked.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("Poetry Evening at the Drum Tower", activity.collapsingToolbar.getTitle());
        activity.appBarLayout.setExpanded(true, false);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("", activity.collapsingToolbar.getTitle());
    }

    private static PicInfoView overlay(CityReadDetailActivity activity) {
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews())
            if (view instanceof PicInfoView)
                return (PicInfoView) view;
        return null;
    }

    @Test
    public void imageOpensThePictures() throws Exception {
        CityReadDetailActivity activity = loaded("101");
        Spanned text = (Spanned) activity.articleView.getText();
        // Tapping the clickable span of the second image should open the overlay at page 2 of 2.
        text.getSpans(0, text.length(), ClickableSpan.class)[1].onClick(activity.articleView);
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(texts(overlay(activity)).contains("2/2"));
        ((ViewGroup) overlay(activity).getChildAt(0)).getChildAt(0).performClick();
        // Child 0 of the overlay is its pager and that pager's child 0 is a page image, so the tap
        // above lands on a picture, which is expected to close the overlay.
        assertNull(overlay(activity));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.openImageView(0);
        shadowOf(activity.getMainLooper()).idle();
        // With the overlay open, back is expected only to close it, leaving the activity running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertNull(overlay(activity));
        assertFalse(activity.isFinishing());

        activity.openImageView(0);
        shadowOf(activity.getMainLooper()).idle();
        activity.doFinish();
        assertNull(overlay(activity));
        // doFinish has already removed the overlay, so with nothing left to close, back finishes
        // the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void commentsBarFollowsTheSignIn() throws Exception {
        CityReadDetailActivity activity = loaded("101");
        assertTrue(texts(activity.comments).contains("Sign in to comment"));
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("is_login", true).commit();
        // onResume is called directly so the screen reads the sign-in flag again.
        activity.onResume();
        assertTrue(texts(activity.comments).contains("Write a comment"));
    }
}
