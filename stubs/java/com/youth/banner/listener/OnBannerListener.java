// Stand-in for Banner 1.4's OnBannerListener (com.youth.banner.listener): a tap on a page, by its 0-based index.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
