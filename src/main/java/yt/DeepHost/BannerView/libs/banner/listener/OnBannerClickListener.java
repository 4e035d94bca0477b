package yt.DeepHost.BannerView.libs.banner.listener;

import java.util.List;

/** Clicks on a banner's pages; the index is the page's 0-based position in the banner's pages. */
public interface OnBannerClickListener {
    /**
     * All four calls take the same list and index; they differ only in which part of the page was
     * clicked.
     */
    void onBannerClick(List<?> dataObjects, int index);

    void onBannerIconClick(List<?> dataObjects, int index);

    void onBannerLeftIconClick(List<?> dataObjects, int index);

    void onBannerRightIconClick(List<?> dataObjects, int index);
}
