/*
 * Full-screen picture viewer: a ViewPager with one ImageView per address, a page label at the top,
 * and download and close buttons at the bottom end, all reporting to the PicInfoListener.
 * setListImage must be called after construction. It sets the addresses, the bitmap cache the
 * download button reads and the adapter, then moves to the starting index. Pictures load as pages
 * are created and are kept per page for the download.
 */
package info.bribelor.libraryinformation.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.utils.VolleyQueue;

import info.bribelor.libraryinformation.R;

/**
 * Full-screen pictures, one page each, with the position, a download and a close action.
 */
public class PicInfoView extends FrameLayout {
    /**
     * Only used for the label's total; the pages come from the address array.
     */
    private final int count;
    private final int index;
    private final PicInfoListener listener;
    private final ViewPager pager;
    private final TextView position;
    private String[] urls;
    private Bitmap[] bitmaps;

    public PicInfoView(Context context, int count, int index, PicInfoListener listener) {
        super(context);
        this.count = count;
        this.index = index;
        this.listener = listener;
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showPosition(page);
            }
        });
        // Children are drawn in the order they are added, so the label and buttons sit above the
        // pager.
        addView(pager);
        position = new TextView(context);
        position.setTextColor(Color.WHITE);
        addView(position, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        LinearLayout actions = new LinearLayout(context);
        actions.addView(button(R.string.download, v -> {
            int page = pager.getCurrentItem();
            // The bitmap stays null until that page's picture has loaded, and it is then passed on
            // as null.
            listener.OnDownload(urls[page], bitmaps[page]);
        }));
        actions.addView(button(R.string.close, v -> listener.doFinish()));
        addView(actions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    private Button button(int text, OnClickListener click) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(click);
        return button;
    }

    private void showPosition(int page) {
        // Pages count from 0, so page 1 with a count of 2 reads 2/2.
        position.setText((page + 1) + "/" + count);
    }

    /** Each entry is a picture address. */
    public void setListImage(String[] list) {
        urls = list;
        // One slot per address, each filled when its picture arrives and null until then.
        bitmaps = new Bitmap[list.length];
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the image view itself as the page's key, so identity is
                // the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int page) {
                final ImageView image = new ImageView(getContext());
                image.setOnClickListener(v -> listener.OnImageClick(page));
                // A page created again after being destroyed loads its picture again and
                // overwrites its slot.
                VolleyQueue.loadImage(getContext(), urls[page], bitmap -> {
                    bitmaps[page] = bitmap;
                    image.setImageBitmap(bitmap);
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
            }
        });
        // The pager moves without animation. The label is also set directly, since staying on page
        // 0 does not report a page change.
        pager.setCurrentItem(index, false);
        showPosition(index);
    }
}
