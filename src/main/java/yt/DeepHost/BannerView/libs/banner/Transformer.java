package yt.DeepHost.BannerView.libs.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The page animations a banner can use, each a ViewPager.PageTransformer class. A page's position
 * is 0 when it fills the banner, -1 one page to the left and 1 one page to the right.
 */
public class Transformer {
    /**
     * These fields hold classes, not instances. Config keeps the chosen one as its transformer,
     * and Default is the starting value.
     */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> BackgroundToForeground = BackgroundToForegroundTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> ForegroundToBackground = ForegroundToBackgroundTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> CubeIn = CubeInTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> CubeOut = CubeOutTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> FlipHorizontal = FlipHorizontalTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> FlipVertical = FlipVerticalTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> RotateDown = RotateDownTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> RotateUp = RotateUpTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> ScaleInOut = ScaleInOutTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> Scale = ScaleTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> ScaleRight = ScaleRightTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> Stack = StackTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> Tablet = TabletTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> ZoomIn = ZoomInTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> ZoomOut = ZoomOutTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> ZoomOutSlide = ZoomOutSlideTransformer.class;

    /**
     * The pivot is the point, in pixels from the page's top left corner, around which scaling and
     * rotation act.
     */
    private static void pivot(View page, float x, float y) {
        page.setPivotX(x);
        page.setPivotY(y);
    }

    private static void scale(View page, float scale) {
        page.setScaleX(scale);
        page.setScaleY(scale);
    }

    /** Plain sliding. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }

    /** Pages fold in and out at their outer edge. */
    public static class AccordionTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // A left page folds toward its left edge and a right page toward its right, so the
            // pages narrow away from the middle. For example, position -0.25 leaves 0.75 of the
            // width. The max keeps the scale at 0 for pages more than one page away.
            page.setPivotX(position < 0 ? 0 : page.getWidth());
            page.setScaleX(Math.max(0f, 1f - Math.abs(position)));
        }
    }

    /** The incoming page grows from behind the outgoing one. */
    public static class BackgroundToForegroundTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            pivot(page, page.getWidth() / 2f, page.getHeight() / 2f);
            // The left page keeps full size. The right page shrinks to 1 - |position| but never
            // below half, so position 0.8 gives 0.5. The left page gets an extra shift equal to
            // its slide, so it leaves twice as fast. The right page is pulled back a quarter, so
            // width 1000 at position 0.4 gives -100px and it lags behind.
            scale(page, Math.max(0.5f, position < 0 ? 1f : 1f - Math.abs(position)));
            page.setTranslationX(position < 0 ? page.getWidth() * position : -page.getWidth() * position / 4f);
        }
    }

    /** The outgoing page shrinks behind the incoming one. */
    public static class ForegroundToBackgroundTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            pivot(page, page.getWidth() / 2f, page.getHeight() / 2f);
            // This mirrors BackgroundToForeground. The right page keeps full size and slides twice
            // as fast, while the left page shrinks to no less than half and lags by a quarter of
            // its slide.
            scale(page, Math.max(0.5f, position > 0 ? 1f : 1f - Math.abs(position)));
            page.setTranslationX(position > 0 ? page.getWidth() * position : -page.getWidth() * position / 4f);
        }
    }

    /** Pages turn as the inner faces of a cube. */
    public static class CubeInTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Each side page turns around the edge that faces the middle page, at its top. At
            // position ±1 it stands edge-on at 90°.
            pivot(page, position > 0 ? 0 : page.getWidth(), 0);
            page.setRotationY(-90f * position);
        }
    }

    /** Pages turn as the outer faces of a cube. */
    public static class CubeOutTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // The pivot is the edge next to the middle page, at half height. Rotation grows 90°
            // per page, so at ±1 the page is edge-on.
            pivot(page, position < 0 ? page.getWidth() : 0, page.getHeight() / 2f);
            page.setRotationY(90f * position);
        }
    }

    /** The page on the right waits, fading and shrinking, under the one sliding away. */
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Only a page right of the middle (0 < position <= 1) changes. Its shift cancels the
            // slide, so it stays in place while it fades and grows from 0.75 to 1. For example,
            // position 0.4 gives alpha 0.6 and scale 0.9.
            boolean under = position > 0 && position <= 1;
            page.setAlpha(under ? 1f - position : 1f);
            page.setTranslationX(under ? -page.getWidth() * position : 0);
            scale(page, under ? 0.75f + 0.25f * (1f - position) : 1f);
        }
    }

    /** Pages flip around the vertical axis. */
    public static class FlipHorizontalTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // The shift holds every page in place, so pages flip on the spot instead of sliding.
            // Past 90° (|position| > 0.5) the back of the page would face the viewer, so the page
            // is hidden.
            float rotation = 180f * position;
            page.setAlpha(Math.abs(rotation) > 90f ? 0f : 1f);
            page.setTranslationX(-page.getWidth() * position);
            page.setRotationY(rotation);
        }
    }

    /** Pages flip around the horizontal axis. */
    public static class FlipVerticalTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // This is the same as FlipHorizontal but turns around the horizontal axis, with the
            // opposite sign.
            float rotation = -180f * position;
            page.setAlpha(Math.abs(rotation) > 90f ? 0f : 1f);
            page.setTranslationX(-page.getWidth() * position);
            page.setRotationX(rotation);
        }
    }

    /** Pages swing around a point below them. */
    public static class RotateDownTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // The pivot is the bottom centre, with 20° per page. For example, position -0.5 tilts
            // -10°.
            pivot(page, page.getWidth() / 2f, page.getHeight());
            page.setRotation(20f * position);
        }
    }

    /** Pages swing around a point above them. */
    public static class RotateUpTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // The pivot is the top centre, with -15° per page.
            pivot(page, page.getWidth() / 2f, 0);
            page.setRotation(-15f * position);
        }
    }

    /** Pages shrink towards their outer edge. */
    public static class ScaleInOutTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Like Accordion, but both axes scale and the pivot is the outer edge at half height.
            // Scale is 0 at one page away and beyond.
            pivot(page, position < 0 ? 0 : page.getWidth(), page.getHeight() / 2f);
            scale(page, Math.max(0f, 1f - Math.abs(position)));
        }
    }

    /** Pages away from the middle are a little smaller. */
    public static class ScaleTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Scale falls from 1 to a floor of 0.85, reached at |position| 0.15. For example, 0.1
            // gives 0.9.
            scale(page, Math.max(0.85f, 1f - Math.abs(position)));
        }
    }

    /** Pages shrink towards their right edge. */
    public static class ScaleRightTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // The page always shrinks toward its right edge. Scale is 1 - 0.3 per page down to
            // 0.7, reached at one page away.
            pivot(page, page.getWidth(), page.getHeight() / 2f);
            scale(page, Math.max(0.7f, 1f - 0.3f * Math.abs(position)));
        }
    }

    /** The incoming page stays put while the outgoing one slides over it. */
    public static class StackTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Pages at or right of the middle are held in place by cancelling their slide. Only
            // left pages move.
            page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
        }
    }

    /** Pages tilt away like tablets on a shelf. */
    public static class TabletTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            pivot(page, page.getWidth() / 2f, page.getHeight() / 2f);
            // Each page turns 30° per page around its centre.
            page.setRotationY(-30f * position);
        }
    }

    /** The incoming page zooms in from small. */
    public static class ZoomInTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            pivot(page, page.getWidth() / 2f, page.getHeight() / 2f);
            // Scale is 1 - |position|, reaching 0 at one page away. Pages at or beyond one page
            // are also hidden.
            scale(page, Math.max(0f, position < 0 ? 1f + position : 1f - position));
            page.setAlpha(Math.abs(position) >= 1 ? 0f : 1f);
        }
    }

    /** The outgoing page zooms out past the viewer. */
    public static class ZoomOutTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            pivot(page, page.getWidth() / 2f, page.getHeight() / 2f);
            // The page grows from 1 to 2 and fades from 1 to 0 as |position| goes from 0 to 1.
            // Pages at or beyond one page away are hidden, whatever their scale.
            scale(page, 1f + Math.abs(position));
            page.setAlpha(Math.abs(position) >= 1 ? 0f : 1f - Math.abs(position));
        }
    }

    /** Pages shrink and fade a little while they slide. */
    public static class ZoomOutSlideTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Scale stays in [0.85, 1], and alpha maps it linearly onto [0.5, 1]. For example,
            // position 0.1 gives scale 0.9 and alpha 0.5 + 0.05 / 0.15 * 0.5 ≈ 0.67.
            float scale = Math.max(0.85f, 1f - Math.abs(position));
            pivot(page, page.getWidth() / 2f, page.getHeight() / 2f);
            scale(page, scale);
            page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
        }
    }
}
