/*
 * Shows banner images in a pager with a dot row under them, one dot per image. setImageResources
 * rebuilds the image views, dots and adapter, then starts cycling. Cycling is a chain:
 * startImageCycle posts one delayed step, the step advances the page, and page selection posts the
 * next step while the cycling flag is on. pushImageCycle clears the flag and the pending step,
 * which ends the chain. Image loading and click handling go to the caller's listener.
 */
package cn.net.welrono.user.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.net.welrono.models.user.BannerList;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播: pages through banner images with a dot per image. Between startImageCycle and
 * pushImageCycle it moves to the next image every few seconds; a click reports the banner.
 */
public class ImageCycleView extends LinearLayout {

    /**
     * Milliseconds between automatic page steps.
     */
    private static final long CYCLE_DELAY = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mDotGroup;
    private final List<ImageView> mImageViews = new ArrayList<>();
    private final List<View> mDots = new ArrayList<>();
    /**
     * While true, each page selection, automatic or by swipe, schedules the next step, so a manual
     * swipe restarts the 3 s wait.
     */
    private boolean mCycling;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mCycleRunnable = new Runnable() {
        @Override
        public void run() {
            // With one image or none, the step does nothing and schedules nothing further.
            if (mImageViews.size() > 1) {
                // onPageSelected schedules the next step
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImageViews.size());
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout frame = new FrameLayout(context);
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager = new ViewPager(context);
        frame.addView(mViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDotGroup = new LinearLayout(context);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The dots sit 8 dp above the bottom edge, centered horizontally.
        dotParams.bottomMargin = dp(8);
        frame.addView(mDotGroup, dotParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The dot matching the new position gets the selected look, and all others get the
                // unselected look.
                for (int i = 0; i < mDots.size(); i++) {
                    mDots.get(i).setBackground(dot(i == position));
                }
                if (mCycling) {
                    startImageCycle();
                }
            }
        });
    }

    /**
     * Shows the banners (image paths go to listener.displayImage) and starts cycling.
     */
    public void setImageResources(final ArrayList<BannerList> infoList, final ImageCycleViewListener imageCycleViewListener) {
        // All three collections are cleared, so a second call replaces the banners instead of
        // appending to them.
        mImageViews.clear();
        mDots.clear();
        mDotGroup.removeAllViews();
        for (int i = 0; i < infoList.size(); i++) {
            final int position = i;
            final BannerList info = infoList.get(i);
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Captures this banner, its index and its view, so the listener learns which one was
            // tapped.
            imageView.setOnClickListener(v -> imageCycleViewListener.onImageClick(info, position, imageView));
            imageCycleViewListener.displayImage(info.getImage_path(), imageView);
            mImageViews.add(imageView);

            View dot = new View(getContext());
            // For example, at density 2.0 each dot is 12 px square with 6 px side margins.
            LayoutParams params = new LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            dot.setBackground(dot(i == 0));
            mDotGroup.addView(dot, params);
            mDots.add(dot);
        }
        // One banner or none needs no dots.
        mDotGroup.setVisibility(mImageViews.size() > 1 ? VISIBLE : GONE);
        // A new adapter makes the pager rebuild its pages from the fresh image list.
        mViewPager.setAdapter(new CycleAdapter());
        startImageCycle();
    }

    /**
     * 开始轮播
     */
    public void startImageCycle() {
        mCycling = true;
        // Removing before posting keeps at most one pending step, however often this is called.
        mHandler.removeCallbacks(mCycleRunnable);
        mHandler.postDelayed(mCycleRunnable, CYCLE_DELAY);
    }

    /**
     * 暂停轮播
     */
    public void pushImageCycle() {
        mCycling = false;
        mHandler.removeCallbacks(mCycleRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending step when the view leaves the window. mCycling is left as it is.
        mHandler.removeCallbacks(mCycleRunnable);
        super.onDetachedFromWindow();
    }

    private GradientDrawable dot(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(selected ? Color.WHITE : Color.parseColor("#80888888"));
        return drawable;
    }

    private int dp(int value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 6 dp at density 1.5 gives
        // 9.5, which becomes 9.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class CycleAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its ImageView itself, so identity comparison matches them.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same stored ImageView is reused each time its position comes back into range.
            ImageView imageView = mImageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaches the view from the pager but keeps it in mImageViews for reuse.
            container.removeView((View) object);
        }
    }

    public interface ImageCycleViewListener {
        /**
         * 单击图片
         */
        void onImageClick(BannerList info, int position, View imageView);

        /**
         * 加载图片
         */
        void displayImage(String imageURL, ImageView imageView);
    }
}
