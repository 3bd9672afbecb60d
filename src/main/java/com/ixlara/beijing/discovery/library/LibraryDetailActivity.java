/*
 * Shows the detail page of one library. The page gets a ContentEntity from the launching intent
 * and asks the presenter to load it. The presenter hands back a LibEntity through showData, which
 * fills in the address, puts a marker on the AMap map, renders the brief in the article widget and
 * sets up the comments. Tapping an image in the article opens a full-screen PicInfoView added
 * straight to the WindowManager. The picInfoView field holds the single open viewer. The back key,
 * an image tap or doFinish closes it. The activity's lifecycle callbacks are passed on to the
 * MapView.
 */
package com.ixlara.beijing.discovery.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.ixlara.beijing.R;
import com.ixlara.beijing.base.IMreadActivity;
import com.ixlara.beijing.bean.ContentEntity;
import com.ixlara.beijing.discovery.library.a.LibraryPresenter;
import com.ixlara.beijing.discovery.library.a.a.LibraryPresenterImpl;
import com.ixlara.beijing.discovery.library.b.LibraryView;
import com.ixlara.beijing.discovery.library.entity.LibEntity;
import com.ixlara.beijing.util.ImageUtil;
import com.ixlara.beijing.util.PhoneUtil;
import com.ixlara.beijing.widget.CommentsWidget;
import com.ixlara.beijing.widget.MapContainer;
import com.ixlara.corelibrary.utils.ScreenUtil;
import com.ixlara.corelibrary.widget.a.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;

import info.bribelor.libraryinformation.a.RecommendItem;
import info.bribelor.libraryinformation.article.OnCloseListener;
import info.bribelor.libraryinformation.article.OnRecommendListener;
import info.bribelor.libraryinformation.article.OnWebImageClickListener;
import info.bribelor.libraryinformation.article.ParseHtmlImgHandlerCallBack;
import info.bribelor.libraryinformation.article.SparkArticleWidget;
import info.bribelor.libraryinformation.image.PicInfoListener;
import info.bribelor.libraryinformation.image.PicInfoView;

public class LibraryDetailActivity extends IMreadActivity implements LibraryView,
        LoadingViewCallBack, OnWebImageClickListener, OnCloseListener, OnRecommendListener, PicInfoListener {


    @Bind(R.id.phone_img) ImageView phoneImg;
    @Bind(R.id.address_txt) TextView addressTxt;
    @Bind(R.id.articleView) SparkArticleWidget articleView;
    @Bind(R.id.comments) CommentsWidget comments;
    @Bind(R.id.map_container) MapContainer map_container;
    /**
     * Assigned in onCreate. It gets the onCreate, onResume, onPause, onSaveInstanceState and
     * onDestroy calls forwarded from this activity, as the AMap MapView needs them.
     */
    MapView mapView;
    @Bind(R.id.scrollview) ScrollView scrollview;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.appBarLayout) AppBarLayout appBarLayout;
    @Bind(R.id.address_img) ImageView address_img;
    private LibraryPresenter presenter;
    /**
     * Set only in showData. callPhone reads the telephone number from it.
     */
    private LibEntity libEntity;
    /**
     * Read from the intent extra "intent_entity" and may be null. The title and both retry
     * callbacks check it before use.
     */
    private ContentEntity contentEntity;
    private AMap map;
    private LatLng latLng;
    private MarkerOptions markerOptions;
    /**
     * Obtained in initView. It adds and removes the picInfoView overlay window.
     */
    WindowManager windowManager;
    /**
     * The open image viewer, or null when none is showing. At most one exists, because
     * openPicInfoView removes the old one first and removePicInfoView clears this field.
     */
    PicInfoView picInfoView;
    @Override
    protected SwipeToLoadLayout setSwipeToLoadLayout() {
        return null;
    }

    @OnClick(R.id.phone_img)
    void callPhone(){
        // The number comes from the entity stored by showData.
        PhoneUtil.openCallPhone(LibraryDetailActivity.this, libEntity.getTel());
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected String setVolleyTag() {
        return null;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_library_detail;
    }

    @Override
    protected void onThemeChange(boolean isNightTheme) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Loading states are shown over the scroll view that holds the detail content.
        return scrollview;
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    @Override
    protected void initView() {

        // The "intent_entity" key must match the extra put by whoever starts this activity.
        contentEntity = getIntent().getParcelableExtra("intent_entity");
        // The activity is passed as both constructor arguments, so the loaded data comes back to
        // showData here.
        presenter = new LibraryPresenterImpl(this, this);
        presenter.loadLibData(contentEntity);
        // Needed for the image viewer, which is added as a separate window and not into the
        // layout.
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        map_container.setScrollView(scrollview);
        if (contentEntity != null)
            getSupportActionBar().setTitle(contentEntity.getName());

        // VectorDrawableCompat builds these vector drawables from resources, which also works on
        // platform versions without native vector support.
        address_img.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.address_light, null));

        phoneImg.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.phone_light, null));
    }

    @Override
    public int swipeBackType() {
        return 0;
    }

    @Override
    protected int setMenuResId() {
        return 0;
    }



    @Override
    protected LoadingViewCallBack getLoadingViewCallBack() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate with the saved state before initMap asks it for its map.
        mapView = findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        initMap();


    }

    /**
     * Gets the AMap from the view only on the first call. It sets the Chinese map language and the
     * normal map type on every call.
     */
    private void initMap() {
        if (map == null) {
            map = mapView.getMap();

        }
        map.setMapLanguage("zh_cn");
        map.setMapType(AMap.MAP_TYPE_NORMAL);
    }
    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected void onDestroy() {
        // Removes any viewer still attached through the WindowManager so its window does not
        // outlive the activity.
        removePicInfoView();
        super.onDestroy();
        mapView.onDestroy();
        if (articleView != null)
            articleView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (comments != null)
            comments.refreshIsLogin();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    @Override
    public void onEmptyCallBack() {
        // Both the empty and the error callback retry by loading the same content entity again.
        // They do nothing if the presenter or the entity is missing.
        if (presenter != null&& contentEntity != null) {
            presenter.loadLibData(contentEntity);
        }
    }

    @Override
    public void onErrorCallBack() {
        if (presenter != null&& contentEntity != null) {
            presenter.loadLibData(contentEntity);
        }
    }
    @Override
    public void showData(LibEntity entity) {
        libEntity = entity;
        addressTxt.setText(libEntity.getAddress());
        // Marker position comes from the entity's coordinates. The marker uses the azure default
        // icon and can be dragged.
        latLng = new LatLng(entity.getAddress_lat(), entity.getAddress_lng());
        markerOptions
                = new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                .position(latLng)
                .draggable(true);
        map.addMarker(markerOptions);
        // First sets the zoom level to 16.5, then moves the camera centre to the library while
        // keeping that zoom.
        map.moveCamera(CameraUpdateFactory.zoomTo(16.5f));
        map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

        // Only the brief is passed as article content; the other text arguments are empty. A tap
        // on an image in the parsed HTML opens the viewer at that image's index.
        articleView.initData("","", entity.getBrief(), "",
                "", null, new ParseHtmlImgHandlerCallBack() {
                    @Override
                    public void onImgLabelClick(String[] imgArr, int index) {
                        openPicInfoView(imgArr, index);
                    }
                });

        articleView.setOnCloseListener(this);
        articleView.setOnRecommendListener(this);
        articleView.setOnWebImageClickListener(this);

        // A review status of 0 hides the comments widget. The article then fills its parent with
        // zero margins.
        if(entity.getReview_status()==0){
            comments.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            articleView.setLayoutParams(params);
        }

        // The review count becomes a string by concatenation, for example 12 becomes "12". This
        // runs even when the comments widget was hidden above.
        comments.setCommentsInfo(entity.getReview_num()+"",entity.getId(),entity.getType(),entity.getName());

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the image viewer if one is open, otherwise it finishes the activity. Either
        // way the event is not passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(picInfoView !=null){
                removePicInfoView();
                return false;
            }else {
                finshActivity();
                return false;
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button finishes the activity the same way as the back key.
            case android.R.id.home:
                finshActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void openImageView(int index) {
        // Opens the viewer over all images the article widget reports, starting at the tapped
        // index.
        openPicInfoView(articleView.getImages(), index);
    }
    public void openPicInfoView(final String[] imgs, final int index) {
        // Posts the work to the UI thread so this can be called from any thread, since window and
        // view changes must run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes any open viewer first so only one overlay window exists at a time.
                if (picInfoView != null)
                    removePicInfoView();

                picInfoView = new PicInfoView(LibraryDetailActivity.this,
                        imgs != null ? imgs.length : 0, index,
                        LibraryDetailActivity.this);

                // Focusable in touch mode with keyListener, so a back press on the overlay can
                // close it.
                picInfoView.setFocusableInTouchMode(true);
                picInfoView.setOnKeyListener(keyListener);
                picInfoView.setLayoutParams(createLayoutParams());
                picInfoView.setListImage(imgs);
                // Adds the viewer as its own window using a fresh set of layout parameters.
                windowManager.addView(picInfoView, createLayoutParams());
            }
        });
    }
    View.OnKeyListener keyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts only on the key-up of back and consumes it. Other keys and the key-down pass
            // through with false.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP) {
                removePicInfoView();
                return true;
            }
            return false;
        }
    };
    /**
     * Does nothing when no viewer is open, so callers may invoke it repeatedly. Clearing the field
     * lets the next open start fresh.
     */
    final void removePicInfoView() {
        if (picInfoView == null) {
            return;
        }

        windowManager.removeView(picInfoView);
        picInfoView = null;

    }
    final WindowManager.LayoutParams createLayoutParams() {

        // A window the full screen width and the full screen height at offset 0,0. It is an
        // application panel, is not focusable and uses an RGBA_8888 surface.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                ScreenUtil.getScreenHeight(LibraryDetailActivity.this), 0, 0,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.RGBA_8888);

        // Anchored to the top so the screen-height window starts at the top edge.
        layoutParams.gravity = Gravity.TOP;

        return layoutParams;
    }

    @Override
    public void OnImageClick(int position) {
        // A tap on an image in the viewer closes the viewer.
        removePicInfoView();
    }

    @Override
    public void OnDownload(String url, Bitmap bitmap) {

        // Saving the image is handed to ImageUtil with both the URL and the bitmap.
        ImageUtil.downLoadImage(getContext(),url,bitmap);
    }

    @Override
    public void OnViewClose() {

    }

    @Override
    public void OnEditorActionEnter(TextView v, int actionId, KeyEvent event) {

    }

    @Override
    public void OnItemClick(RecommendItem data) {

    }

    @Override
    public void doBack() {

    }

    @Override
    public void doShare() {

    }

    @Override
    public void doFinish() {
        // Finishing from the viewer only closes the overlay. It leaves this activity open.
        removePicInfoView();

    }
}
