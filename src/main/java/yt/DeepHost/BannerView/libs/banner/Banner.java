/*
 * Shows a carousel of pages with indicator dots that can auto-advance on a timer. It keeps a list
 * of real pages and, when looping, two copy items around them. Page-change callbacks and adapter
 * views are translated to real positions with toReal, and wrap jumps from a copy item to the item
 * it copies. setPages and the setters must come before start, which builds the dots, sets the
 * adapter and starts the timer.
 */
package yt.DeepHost.BannerView.libs.banner;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

import yt.DeepHost.BannerView.libs.banner.listener.OnBannerClickListener;
import yt.DeepHost.BannerView.libs.data.Config;
import yt.DeepHost.BannerView.libs.model.CustomData;
import yt.DeepHost.BannerView.libs.viewHolder.ImageViewHolder;
import yt.DeepHost.BannerView.libs.viewHolder.TextViewHolder;
import yt.DeepHost.BannerView.libs.viewHolder.TitleViewHolder;

/**
 * A paging carousel: a ViewPager of pages with a row of indicator dots over its bottom edge. With
 * loop on, a copy of the last page stands before the first and a copy of the first after the last,
 * so paging runs on in both directions; listeners still see the real 0-based positions.
 */
public class Banner extends FrameLayout {
    /**
     * Part codes for dispatchClick; any value other than the three icon codes counts as a click on
     * the page.
     */
    public static final int CLICK_PAGE = 0, CLICK_ICON = 1, CLICK_LEFT_ICON = 2, CLICK_RIGHT_ICON = 3;

    private final float density;
    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> pages = new ArrayList<>();
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private boolean loop = true;
    private int indicatorSize = 10, indicatorMargin = 10;
    private int selectedColor, unselectedColor;
    /**
     * Last real position reported to listeners, used to drop repeat selections.
     */
    private int lastPosition = -1;
    private OnBannerClickListener clickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * The auto-play step. When looping it first wraps a copy item and then scrolls one item on.
     * Otherwise it goes round by modulo: with 3 pages at item 2 it jumps to 0 without animation.
     * With fewer than two pages it does not post itself again, so the timer stops.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (count > 1) {
                if (looping()) {
                    wrap();
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                } else {
                    int item = (pager.getCurrentItem() + 1) % count;
                    pager.setCurrentItem(item, item != 0);
                }
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Config config) {
        super(config.getActivity());
        // Screen density, used by px to turn dp sizes into pixels.
        density = config.getActivity().getResources().getDisplayMetrics().density;
        pager = new ViewPager(config.getActivity());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(config.getActivity());
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Every pager callback is passed on with a real position instead of a pager item.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(toReal(position), offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toReal(position);
                // A copy item and the real page it copies map to the same position, so a wrap jump
                // is not reported as a second selection.
                if (real != lastPosition) {
                    lastPosition = real;
                    showSelected(real);
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageSelected(real);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Wrapping once scrolling has stopped keeps the pager off the copy items between
                // swipes.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    wrap();
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int px(int dp) {
        // Truncates: at density 2.625, 10 dp gives 26 px.
        return (int) (dp * density);
    }

    private boolean looping() {
        // A single page is not looped, since two copies of it would add nothing.
        return loop && pages.size() > 1;
    }

    /** The real 0-based position of a pager item. */
    private int toReal(int item) {
        int count = pages.size();
        // With 3 looping pages, item 0 (the copy of the last page) gives 2, item 1 gives 0, and
        // item 4 (the copy of the first) gives 0.
        return looping() ? (item - 1 + count) % count : item;
    }

    /** From a loop's copy page to the page it copies. */
    private void wrap() {
        int item = pager.getCurrentItem();
        // Item 0 shows the last page, so the pager jumps without animation to item pages.size(),
        // which holds that page.
        if (looping() && item == 0) {
            pager.setCurrentItem(pages.size(), false);
        } else if (looping() && item == pages.size() + 1) {
            pager.setCurrentItem(1, false);
        }
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
    }

    /** 5: left, 6: centre, 7: right. */
    public void setIndicatorGravity(int gravity) {
        // Any value other than 5 or 7 centres the dots.
        indicator.setGravity(gravity == 5 ? Gravity.START : gravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
    }

    public void setIndicatorUnSelectedColor(int color) {
        unselectedColor = color;
    }

    public void setIndicatorMargin(int margin) {
        indicatorMargin = margin;
    }

    /** 0 hides the indicator. */
    public void setBannerStyle(int style) {
        indicator.setVisibility(style == 0 ? GONE : VISIBLE);
    }

    public Banner setPages(List<?> pages) {
        // The list is kept as given; the adapter's count and toReal read its size each time.
        this.pages = pages;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        // Values below 1 are raised to 1.
        pager.setOffscreenPageLimit(Math.max(1, limit));
        return this;
    }

    /** The page animation: a ViewPager.PageTransformer class of Transformer. */
    public Banner setBannerAnimation(Class transformer) {
        try {
            // The class needs a no-argument constructor. The first argument, true, makes later
            // pages draw over earlier ones.
            pager.setPageTransformer(true, (ViewPager.PageTransformer) transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a page transformer: " + transformer, e);
        }
        return this;
    }

    public PagerAdapter adapter(ImageViewHolder holder, List<String> pages) {
        // The list given here is indexed by real position, so it needs an entry for every page in
        // pages.
        return new Adapter(position -> holder.createView(this, position, pages.get(position)));
    }

    public PagerAdapter adapter(TextViewHolder holder, List<String> pages) {
        return new Adapter(position -> holder.createView(this, position, pages.get(position)));
    }

    public PagerAdapter adapter(TitleViewHolder holder, List<CustomData> pages) {
        return new Adapter(position -> holder.createView(this, position, pages.get(position)));
    }

    /** Shows the pages (from 0), builds the indicator and starts auto-play when it is on. */
    public void start(PagerAdapter adapter) {
        indicator.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(px(indicatorSize), px(indicatorSize));
            // Half a margin on each side puts adjacent dots one full margin apart.
            params.setMargins(px(indicatorMargin) / 2, px(indicatorMargin), px(indicatorMargin) / 2, px(indicatorMargin));
            indicator.addView(dot, params);
        }
        pager.setAdapter(adapter);
        // When looping, item 1 holds real page 0, because item 0 is the copy of the last page.
        pager.setCurrentItem(looping() ? 1 : 0, false);
        // Setting 0 before the first selection keeps onPageSelected from reporting page 0 again.
        lastPosition = 0;
        showSelected(0);
        // Removing the old callback first means a repeated start never runs two timers.
        handler.removeCallbacks(next);
        if (autoPlay) {
            handler.postDelayed(next, delayTime);
        }
    }

    private void showSelected(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets a fresh oval drawable, so changing one does not change the others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? selectedColor : unselectedColor);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        clickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** Called by the pages' views: which part was clicked (CLICK_...) on the page at that real position. */
    public void dispatchClick(int part, int position) {
        // Clicks are ignored until a listener has been set.
        if (clickListener == null) {
            return;
        }
        switch (part) {
            case CLICK_ICON:
                clickListener.onBannerIconClick(pages, position);
                break;
            case CLICK_LEFT_ICON:
                clickListener.onBannerLeftIconClick(pages, position);
                break;
            case CLICK_RIGHT_ICON:
                clickListener.onBannerRightIconClick(pages, position);
                break;
            default:
                clickListener.onBannerClick(pages, position);
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so posts do not keep running after the view is removed.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    /** Builds each pager item's view from the page at its real position. */
    private class Adapter extends PagerAdapter {
        private final IntFunction<View> pageView;

        Adapter(IntFunction<View> pageView) {
            this.pageView = pageView;
        }

        @Override
        public int getCount() {
            // Two extra items, the copies, when looping.
            return looping() ? pages.size() + 2 : pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int item) {
            // The copy items build their views from the real pages they copy.
            View view = pageView.apply(toReal(item));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int item, Object object) {
            // Only the view is removed; the page data stays in the list.
            container.removeView((View) object);
        }
    }
}
