package com.dradarix.couponeleven.ui.main.special

import com.dradarix.couponeleven.ui.main.home.search.HQTGoodsListActivity

/**
 * The goods of one brand: the favourites-list page for "FavoritesID" under the title "BrandName";
 * "ImagUrl" is the banner's full link.
 */
class BrandProductActivity : HQTGoodsListActivity() {

    override fun initViews() {
        intent.putExtra("Name", intent.getStringExtra("BrandName"))
        super.initViews()
    }

    override fun bannerUrl() = intent.getStringExtra("ImagUrl") ?: ""
}
