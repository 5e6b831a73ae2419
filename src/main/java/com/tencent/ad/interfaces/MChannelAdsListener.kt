/*
 * Callbacks an ad wrapper fires for each load, show, click, reward and close event.
 */
package com.tencent.ad.interfaces

interface MChannelAdsListener {
    fun onAdLoaded(msg: String)
    fun onAdFailedToLoad(msg: String)
    fun onAdStarted(msg: String)
    fun onAdOpening(msg: String)
    fun onAdClick(msg: String)
    fun onAdRewarded(msg: String)
    fun onAdClosed(msg: String)
}
