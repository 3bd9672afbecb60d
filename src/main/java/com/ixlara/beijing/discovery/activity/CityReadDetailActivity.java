/*
 * Shows the detail page for one city-reading entry. initView reads the "intent_url" and
 * "content_id" extras, themes the collapsing toolbar, builds a CityReadPresenterImpl around this
 * activity and the article widget, and asks it to load the header images and the entry data.
 * showView then fills the name, address, time, article brief and comment bar from the LibEntity it
 * receives. The picInfoView field tracks whether a picture viewer is open: openImageView sets it,
 * and closing a picture, doFinish and the back key clear it through presenter.removePicView. The
 * back key closes an open viewer first and only finishes the activity when none is open.
 */
package com.ixlara.beijing.discovery.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.beijing.IMReadApplication;
import com.ixlara.beijing.R;
import com.ixlara.beijing.base.IMreadActivity;
import com.ixlara.beijing.discovery.a.CityReadPresenter;
import com.ixlara.beijing.discovery.a.a.CityReadPresenterImpl;
import com.ixlara.beijing.discovery.b.CityReadView;
import com.ixlara.beijing.discovery.library.entity.LibEntity;
import com.ixlara.beijing.util.ImageUtil;
import com.ixlara.beijing.widget.CommentsWidget;
import com.ixlara.corelibrary.d.LogUtil;
import com.ixlara.corelibrary.widget.NightImageView;
import com.ixlara.corelibrary.widget.a.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;

import info.bribelor.libraryinformation.a.RecommendItem;
import info.bribelor.libraryinformation.article.OnCloseListener;
import info.bribelor.libraryinformation.article.OnRecommendListener;
import info.bribelor.libraryinformation.article.OnWebImageClickListener;
import info.bribelor.libraryinformation.article.SparkArticleWidget;
import info.bribelor.libraryinformation.image.PicInfoListener;
import info.bribelor.libraryinformation.image.PicInfoView;

public class CityReadDetailActivity extends IMreadActivity implements CityReadView,
        OnWebImageClickListener, OnCloseListener, OnRecommendListener, PicInfoListener {


    @Bind(R.id.collapsing_content)
    RelativeLayout collapsingContent;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.img_book_icon)
    NightImageView imgBookIcon;
    @Bind(R.id.city_read_name)
    TextView cityReadName;
    @Bind(R.id.city_address_title)
    TextView cityAddressTitle;
    @Bind(R.id.city_address_name)
    TextView cityAddressName;
    @Bind(R.id.city_address)
    LinearLayout cityAddress;
    @Bind(R.id.city_time_title)
    TextView cityTimeTitle;
    @Bind(R.id.city_time_name)
    TextView cityTimeName;
    @Bind(R.id.city_time)
    LinearLayout cityTime;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.city_read_img)
    NightImageView cityReadImg;
    @Bind(R.id.articleView)
    SparkArticleWidget articleView;
    @Bind(R.id.comments)
    CommentsWidget comments;

    int index;
    /**
     * Non-null only while a picture viewer opened through openImageView is showing; onKeyDown
     * checks it to choose between closing the viewer and finishing.
     */
    private PicInfoView picInfoView;
    CityReadPresenter presenter;
    LibEntity entity;

    @Override
    protected AppBarLayout setAppBarLayout() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // ButterKnife finds the @Bind ids in the activity's current content view, so this call
        // must come after super.onCreate has put the layout in place; otherwise every bound field
        // stays null.
        ButterKnife.bind(this);
    }


    @Override
    protected String setVolleyTag() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected LoadingViewCallBack getLoadingViewCallBack() {
        return null;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_city_read_detail;
    }

    @Override
    protected SwipeToLoadLayout setSwipeToLoadLayout() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected int setMenuResId() {
        return 0;
    }

    @Override
    public void showView(LibEntity entity) {
        this.entity = entity;
        cityAddressName.setText(entity.getAddress());
        // getAct_date() and getName() are trimmed, so the entity must supply non-null values for
        // both or this method throws.
        cityTimeName.setText(entity.getAct_date().trim());
        LogUtil.e("initview--------" + entity.getAct_date());
        cityReadName.setText(entity.getName().trim());
        // Only the entry's brief is passed as the article body; the other text slots are empty
        // strings and one argument is null. Images in the body are handled by CityReadImgCallBack.
        articleView.initData("", "", entity.getBrief(), "", "", null, new CityReadImgCallBack(this));
        articleView.setOnCloseListener(this);
        articleView.setOnRecommendListener(this);
        articleView.setOnWebImageClickListener(this);
        // A review status of 0 hides the comment bar and stretches the article to fill its
        // FrameLayout with zero margins, so no empty strip is left where the bar was.
        if (entity.getReview_status() == 0) {
            comments.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            articleView.setLayoutParams(params);
        }
        // The comment bar is still given its data even when hidden. The review count is turned
        // into text by concatenation, so 12 becomes "12".
        comments.setCommentsInfo(entity.getReview_num() + "", entity.getId(), entity.getType(), entity.getName());
    }


    @Override
    protected void initView() {
        // The URL is used only for the header images and the id only for fetching the entry data.
        String url = getIntent().getStringExtra("intent_url");
        String id = getIntent().getStringExtra("content_id");
        // When IMReadApplication.isNightTheme is set, the night back icon and dark title colour are used;
        // otherwise the day ones.
        if (IMReadApplication.isNightTheme) {
            // A zero resource id means no icon, so the navigation icon is set only when the hook
            // returns a real drawable.
            if (setToolBarNightIcon() != 0) {
                toolbar.setNavigationIcon(setToolBarNightIcon());
            }

            // The expanded title is fully transparent, so only the collapsed title shows.
            collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
            collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.toolbar_title_dark_color));
            // The scrim colour is the one the collapsing toolbar shows once it is collapsed.
            collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.color_primary));
        } else {
            if (setToolBarDayIcon() != 0) {
                toolbar.setNavigationIcon(setToolBarDayIcon());
            }
            collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
            collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.toolbar_title_light_color));
            collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
        }
        appBarLayout.addOnOffsetChangedListener(new CollapsedTitleListener(this));
        // picInfoView is still null here, because only openImageView assigns it and that needs the
        // presenter to exist.
        presenter = new CityReadPresenterImpl(this, this, this, articleView, picInfoView);
        // The images are requested first and the data second; only the second call leads to
        // content for showView.
        presenter.loadImg(url, imgBookIcon, cityReadImg);
        presenter.GetCityData(id);
    }

    @Override
    public void openImageView(int position) {
        // The viewer that the presenter returns is stored so that the back key and the close
        // callbacks can later tell that a picture is open.
        picInfoView = presenter.openPicInfoView(position);
    }

    @Override
    public void OnImageClick(int position) {
        // A tap on the open picture closes the viewer and clears the field, so the next back press
        // finishes the activity.
        presenter.removePicView();
        picInfoView = null;
    }

    @Override
    public void OnItemClick(RecommendItem content) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onThemeChange(boolean isNightTheme) {

    }

    @Override
    public void doBack() {

    }

    @Override
    public void doShare() {

    }


    @Override
    public void OnEditorActionEnter(TextView v, int actionId, KeyEvent event) {

    }


    @Override
    public void OnDownload(String url, Bitmap image) {
        // Saves the bitmap that the picture viewer currently shows, using the URL it came from.
        ImageUtil.downLoadImage(getContext(), url, image);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The activity is closed through finshActivity, and the event is still passed on
                // to super afterwards.
                finshActivity();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void doFinish() {
        // Same clean-up as a picture tap: the viewer is removed and the field cleared.
        presenter.removePicView();
        picInfoView = null;
    }

    @Override
    protected void onDestroy() {
        // The picture viewer is removed before the base teardown runs. The article widget is
        // destroyed afterwards, and only if binding gave one.
        presenter.removePicView();
        super.onDestroy();
        if (articleView != null) {
            articleView.onDestroy();
        }
    }

    @Override
    public void OnViewClose() {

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
    public int swipeBackType() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;

        // Only the back key is handled here; every other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // An open viewer takes the first back press, and the page itself finishes only on a
            // press made while no viewer is showing. Both branches return false.
            if (picInfoView != null) {
                presenter.removePicView();
                picInfoView = null;
                handled = false;
            } else {
                handled = false;
                finshActivity();
            }

        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (comments != null) {
            // The comment bar's login state is checked again each time the activity comes back to
            // the foreground; the null check covers the case where binding left the field empty.
            comments.refreshIsLogin();
        }
    }
}
