/*
 * Renders article HTML into a TextView. Html.fromHtml calls the image getter once per img tag, and
 * the getter returns a gray placeholder while it loads the real picture through VolleyQueue. After
 * parsing, each image span gets a matching ClickableSpan, and LinkMovementMethod routes taps on it
 * to the callback with the ordered address array and the image's index. The same array is kept for
 * getImages, and onDestroy cancels the loads, which are tagged with the widget.
 */
package info.bribelor.libraryinformation.article;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixlara.corelibrary.utils.VolleyQueue;

import java.util.List;

import info.bribelor.libraryinformation.a.RecommendItem;

/**
 * Shows an article's HTML content, text and images; each image is loaded from its address and opens
 * the picture view on a tap.
 */
public class SparkArticleWidget extends TextView {
    private String[] images = new String[0];
    private OnWebImageClickListener imageListener;
    private OnCloseListener closeListener;
    private OnRecommendListener recommendListener;

    public SparkArticleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows content. The title, author, time, source and recommended items belong to the full
     * reader, which these screens don't use; they pass them empty.
     */
    public void initData(String title, String author, String content, String time, String source,
                         List<RecommendItem> recommends, final ParseHtmlImgHandlerCallBack callBack) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(content == null ? "" : content,
                url -> {
                    // Level 0 is a 200 by 150 light gray box, so the text lays out before the
                    // picture arrives.
                    final LevelListDrawable drawable = new LevelListDrawable();
                    drawable.addLevel(0, 0, new ColorDrawable(Color.LTGRAY));
                    drawable.setBounds(0, 0, 200, 150);
                    VolleyQueue.loadImage(getContext(), url, bitmap -> {
                        // Switching to level 1 and to the bitmap's own size swaps the placeholder
                        // for the picture. Setting the text again makes the TextView measure and
                        // draw it anew.
                        drawable.addLevel(1, 1, new BitmapDrawable(getResources(), bitmap));
                        drawable.setLevel(1);
                        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        setText(getText());
                    }).setTag(this);
                    return drawable;
                }, null));
        // Html.fromHtml leaves one ImageSpan per img tag, whose source is the tag's address. With
        // null or empty content there are none, and the array is empty.
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        final String[] imgs = new String[spans.length];
        for (int i = 0; i < spans.length; i++) {
            final int index = i;
            imgs[i] = spans[i].getSource();
            // The clickable span covers the same range as the image, so a tap on the second of two
            // images calls back with index 1.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    callBack.onImgLabelClick(imgs, index);
                }
            }, text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        images = imgs;
        setText(text);
        // Without this movement method the clickable spans would not react to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The image addresses of the article shown, in order. */
    public String[] getImages() {
        return images;
    }

    public void setOnWebImageClickListener(OnWebImageClickListener listener) {
        imageListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public void setOnRecommendListener(OnRecommendListener listener) {
        recommendListener = listener;
    }

    /** Stops the image loads and lets the listeners go. */
    public void onDestroy() {
        VolleyQueue.get(getContext()).cancelAll(this);
        imageListener = null;
        closeListener = null;
        recommendListener = null;
    }
}
