/*
 * Binds the library detail screen's views into the activity's fields and connects the phone icon's
 * click to its call action. bind looks up each required view in the source by resource id and
 * casts it to the field's declared type. The quoted description names the field in the error
 * ButterKnife raises when a layout lacks that id, so a missing view fails here rather than later.
 * unbind clears the same nine fields so the activity stops holding the views.
 */
package com.ixlara.beijing.discovery.library;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlara.beijing.R;
import com.ixlara.beijing.widget.CommentsWidget;
import com.ixlara.beijing.widget.MapContainer;

import info.bribelor.libraryinformation.article.SparkArticleWidget;

public class LibraryDetailActivity$$ViewBinder<T extends LibraryDetailActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        // One lookup serves both the phoneImg field and the click listener, which is why the
        // description names the field and the method together.
        view = finder.findRequiredView(source, R.id.phone_img, "field 'phoneImg' and method 'callPhone'");
        target.phoneImg = finder.castView(view, R.id.phone_img, "field 'phoneImg'");
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap
        // starts callPhone only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.callPhone();
            }
        });
        view = finder.findRequiredView(source, R.id.address_txt, "field 'addressTxt'");
        target.addressTxt = finder.castView(view, R.id.address_txt, "field 'addressTxt'");
        view = finder.findRequiredView(source, R.id.articleView, "field 'articleView'");
        target.articleView = finder.castView(view, R.id.articleView, "field 'articleView'");
        view = finder.findRequiredView(source, R.id.comments, "field 'comments'");
        target.comments = finder.castView(view, R.id.comments, "field 'comments'");
        view = finder.findRequiredView(source, R.id.map_container, "field 'map_container'");
        target.map_container = finder.castView(view, R.id.map_container, "field 'map_container'");
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
        view = finder.findRequiredView(source, R.id.address_img, "field 'address_img'");
        target.address_img = finder.castView(view, R.id.address_img, "field 'address_img'");
    }

    /**
     * Nulls exactly the fields that bind assigned. The click listener is not removed and stays
     * attached to the view itself.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.appBarLayout = null;
        target.phoneImg = null;
        target.addressTxt = null;
        target.articleView = null;
        target.comments = null;
        target.map_container = null;
        target.scrollview = null;
        target.address_img = null;
    }
}
