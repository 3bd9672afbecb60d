package com.ixlara.beijing.widget;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.beijing.R;

/**
 * Comments bar: the comment entry, or a sign-in hint when no user is signed in, and the count.
 */
public class CommentsWidget extends LinearLayout {
    private final TextView entry;
    private final TextView count;

    public CommentsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        entry = new TextView(context);
        addView(entry, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        count = new TextView(context);
        addView(count);
        refreshIsLogin();
    }

    /** Shows the count of comments on the item with this id, type and name. */
    public void setCommentsInfo(String num, String id, int type, String name) {
        count.setText(getContext().getString(R.string.comments_count, num));
    }

    /** Re-reads the setting "is_login" that the sign-in screen writes. */
    public void refreshIsLogin() {
        boolean login = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("is_login", false);
        entry.setText(login ? R.string.comment_entry : R.string.login_hint);
    }
}
