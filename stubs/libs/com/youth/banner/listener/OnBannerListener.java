// A small stand-in for youth Banner 1.4 (com.youth.banner), written for this project: told which page
// (the index into the setImages list) was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
