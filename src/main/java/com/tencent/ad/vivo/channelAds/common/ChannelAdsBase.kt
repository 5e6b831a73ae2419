/*
 * Base for an ad wrapper tied to one activity and listener: CreateChannelAds stores the unit id,
 * then a subclass loads, reports and shows or hides the ad.
 */
package com.tencent.ad.vivo.channelAds.common

import android.app.Activity

import com.tencent.ad.interfaces.MChannelAdsListener

abstract class ChannelAdsBase(val mActivity: Activity, val adListener: MChannelAdsListener) {
    var mAdUnitId: String? = null
    var isLoaded = false
    var isShow = false

    open fun CreateChannelAds(adUnitId: String) {
        mAdUnitId = adUnitId
    }

    /**
     * Shows null for the id until CreateChannelAds runs.
     */
    fun GetAdsInfo() = "adUnitId:$mAdUnitId adapter:${MediationAdapterClassName()}"

    abstract fun MediationAdapterClassName(): String?
    abstract fun LoadChannelAds()
    abstract fun IsLoaded(): Boolean
    abstract fun ShowChannelAds()
    abstract fun HideChannelAds()
    abstract fun CustomizeMethod()
}
