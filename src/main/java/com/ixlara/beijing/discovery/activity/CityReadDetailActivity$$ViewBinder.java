/*
 * Looks up each of the fifteen views that CityReadDetailActivity declares with @Bind, assigns each
 * one to its matching field, and clears the same fields again on unbind. For every field, bind
 * pairs two calls: findRequiredView locates the view by resource id, and castView converts it to
 * the field's declared type. unbind sets every one of those fields back to null. bind only works
 * once the searched source already holds these ids.
 */
package com.ixlara.beijing.discovery.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.beijing.R;

public class CityReadDetailActivity$$ViewBinder<T extends com.ixlara.beijing.discovery.activity.CityReadDetailActivity> implements ViewBinder<T> {
  /**
   * source is the object searched for the views. The quoted strings name each field only so that a
   * failed lookup or cast can report which binding broke.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source. A layout missing any of these ids
    // therefore stops binding at that lookup and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.collapsing_content, "field 'collapsingContent'");
    // castView's return type is inferred from the target field, RelativeLayout here. A view of any
    // other type makes the cast fail with this field's name in the message.
    target.collapsingContent = finder.castView(view, R.id.collapsing_content, "field 'collapsingContent'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.img_book_icon, "field 'imgBookIcon'");
    target.imgBookIcon = finder.castView(view, R.id.img_book_icon, "field 'imgBookIcon'");
    view = finder.findRequiredView(source, R.id.city_read_name, "field 'cityReadName'");
    target.cityReadName = finder.castView(view, R.id.city_read_name, "field 'cityReadName'");
    view = finder.findRequiredView(source, R.id.city_address_title, "field 'cityAddressTitle'");
    target.cityAddressTitle = finder.castView(view, R.id.city_address_title, "field 'cityAddressTitle'");
    view = finder.findRequiredView(source, R.id.city_address_name, "field 'cityAddressName'");
    target.cityAddressName = finder.castView(view, R.id.city_address_name, "field 'cityAddressName'");
    view = finder.findRequiredView(source, R.id.city_address, "field 'cityAddress'");
    target.cityAddress = finder.castView(view, R.id.city_address, "field 'cityAddress'");
    view = finder.findRequiredView(source, R.id.city_time_title, "field 'cityTimeTitle'");
    target.cityTimeTitle = finder.castView(view, R.id.city_time_title, "field 'cityTimeTitle'");
    view = finder.findRequiredView(source, R.id.city_time_name, "field 'cityTimeName'");
    target.cityTimeName = finder.castView(view, R.id.city_time_name, "field 'cityTimeName'");
    view = finder.findRequiredView(source, R.id.city_time, "field 'cityTime'");
    target.cityTime = finder.castView(view, R.id.city_time, "field 'cityTime'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.city_read_img, "field 'cityReadImg'");
    target.cityReadImg = finder.castView(view, R.id.city_read_img, "field 'cityReadImg'");
    view = finder.findRequiredView(source, R.id.articleView, "field 'articleView'");
    target.articleView = finder.castView(view, R.id.articleView, "field 'articleView'");
    view = finder.findRequiredView(source, R.id.comments, "field 'comments'");
    target.comments = finder.castView(view, R.id.comments, "field 'comments'");
  }

  /**
   * Clearing each field drops the activity's references to its views, so any of these fields read
   * after this call is null.
   */
  @Override public void unbind(T target) {
    target.collapsingContent = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.imgBookIcon = null;
    target.cityReadName = null;
    target.cityAddressTitle = null;
    target.cityAddressName = null;
    target.cityAddress = null;
    target.cityTimeTitle = null;
    target.cityTimeName = null;
    target.cityTime = null;
    target.appBarLayout = null;
    target.cityReadImg = null;
    target.articleView = null;
    target.comments = null;
  }
}
