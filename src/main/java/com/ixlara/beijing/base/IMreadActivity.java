/*
 * Base for the app's screens, which fill in a set of hooks: onCreate shows the layout from
 * setLayoutResId, binds its views, makes the toolbar from setFullTitleBar the action bar with an
 * up arrow and a day or night icon, and calls initView last. showError and showEmpty swap the view
 * from getLoadingTargetView for a centred message. A tap on that message puts the target back and
 * reports to the LoadingViewCallBack.
 */
package com.ixlara.beijing.base;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlara.beijing.IMReadApplication;
import com.ixlara.beijing.R;
import com.ixlara.corelibrary.widget.a.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Base of the app's screens: sets the layout, binds it, makes the title bar the action bar with the
 * day or night back icon, and covers the loading target with an empty or error state on request.
 */
public abstract class IMreadActivity extends AppCompatActivity {

    protected abstract SwipeToLoadLayout setSwipeToLoadLayout();

    protected abstract boolean isFullScreen();

    protected abstract String setVolleyTag();

    protected abstract int setLayoutResId();

    protected abstract void onThemeChange(boolean isNightTheme);

    protected abstract void onNetworkConnected(int type);

    protected abstract void onNetworkDisConnected();

    protected abstract View getLoadingTargetView();

    protected abstract int setToolBarDayIcon();

    protected abstract int setToolBarNightIcon();

    protected abstract void initView();

    public abstract int swipeBackType();

    protected abstract int setMenuResId();

    protected abstract LoadingViewCallBack getLoadingViewCallBack();

    protected abstract AppBarLayout setAppBarLayout();

    protected abstract Toolbar setFullTitleBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up the annotated views
        // in it, and before setFullTitleBar, which may return one of them.
        setContentView(setLayoutResId());
        ButterKnife.bind(this);
        Toolbar toolbar = setFullTitleBar();
        // setFullTitleBar must return a toolbar, since the action bar is built from it and its
        // icon is set below; setSupportActionBar must come first, or getSupportActionBar on the
        // next line gives null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The night flag is the one loaded at application start. A returned 0 means no icon, so
        // the toolbar keeps its default navigation icon.
        int icon = IMReadApplication.isNightTheme ? setToolBarNightIcon() : setToolBarDayIcon();
        if (icon != 0)
            toolbar.setNavigationIcon(icon);
        // Runs last, so subclasses find the views bound and the action bar in place.
        initView();
    }

    public void showError() {
        showState(R.string.load_error, true);
    }

    public void showEmpty() {
        showState(R.string.load_empty, false);
    }

    /** Puts the state in the loading target's place; a tap takes it away and calls back. */
    private void showState(int text, final boolean error) {
        final View target = getLoadingTargetView();
        final LoadingViewCallBack callBack = getLoadingViewCallBack();
        // Without a target or a callback, nothing is shown.
        if (target == null || callBack == null)
            return;
        // The target must sit in a ViewGroup. The message takes the target's index and layout
        // params there, so it appears exactly where the target was while the target is GONE.
        final ViewGroup parent = (ViewGroup) target.getParent();
        final TextView state = new TextView(this);
        state.setText(text);
        state.setGravity(Gravity.CENTER);
        state.setOnClickListener(v -> {
            parent.removeView(state);
            target.setVisibility(View.VISIBLE);
            if (error)
                callBack.onErrorCallBack();
            else
                callBack.onEmptyCallBack();
        });
        target.setVisibility(View.GONE);
        parent.addView(state, parent.indexOfChild(target), target.getLayoutParams());
    }

    protected void finshActivity() {
        finish();
    }

    protected Context getContext() {
        return this;
    }
}
