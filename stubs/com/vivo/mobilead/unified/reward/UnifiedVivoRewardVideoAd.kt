// Stand-in for the vivo ad SDK, which no registry serves: a load succeeds unless the position id
// is blank, and a shown video is watched to its end.
package com.vivo.mobilead.unified.reward

import android.app.Activity

import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError

interface UnifiedVivoRewardVideoAdListener {
    fun onAdReady()
    fun onAdFailed(vivoAdError: VivoAdError)
    fun onAdClick()
    fun onAdShow()
    fun onAdClose()
    fun onRewardVerify()
}

class UnifiedVivoRewardVideoAd(activity: Activity, private val params: AdParams, private val listener: UnifiedVivoRewardVideoAdListener) {
    private var destroyed = false

    /**
     * Replies at once without a request; the vivo SDK loads over the network and replies later.
     */
    fun loadAd() {
        if (destroyed) return
        if (params.positionId.isBlank()) listener.onAdFailed(VivoAdError("blank position id")) else listener.onAdReady()
    }

    fun showAd(activity: Activity) {
        if (destroyed) return
        listener.onAdShow()
        listener.onRewardVerify()
        listener.onAdClose()
    }

    fun destroy() {
        destroyed = true
    }
}
