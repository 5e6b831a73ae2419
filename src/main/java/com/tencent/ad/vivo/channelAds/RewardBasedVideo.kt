/*
 * Wraps a vivo unified reward video ad in the ChannelAdsBase lifecycle. LoadChannelAds builds a
 * fresh ad on the UI thread. The listener callbacks update adState, isLoaded and loadTime and
 * forward each event to adListener. ShowChannelAds plays a ready ad or, if none is ready, starts a
 * new load. adState is 0 when idle, 1 once loaded and 3 after a show request. HideChannelAds
 * destroys the ad and reports the close only after onAdShow has set isShow.
 */
package com.tencent.ad.vivo.channelAds

import android.app.Activity

import com.tencent.ad.interfaces.MChannelAdsListener
import com.tencent.ad.vivo.channelAds.common.ChannelAdsBase
import com.tencent.utils.LogUtil
import com.tencent.utils.ThreadUtils
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener

import java.util.Locale

import kotlinx.coroutines.Job

class RewardBasedVideo constructor(_activity: Activity, _adListener: MChannelAdsListener) :
    ChannelAdsBase(_activity, _adListener) {


    private var mVideoAD: UnifiedVivoRewardVideoAd? = null

    /**
     * Wall-clock milliseconds of the last accepted onAdReady, used for the age check in IsLoaded.
     */
    private var loadTime: Long = 0

    private var adState = 0

    private var coroutines: Job? = null
    override fun MediationAdapterClassName(): String? = null

    override fun CreateChannelAds(adUnitId: String) {
        super.CreateChannelAds(adUnitId)
        LogUtil.Log("vivo-Create RewardVideo adUnitId:$mAdUnitId")
    }

    override fun LoadChannelAds() {
        LogUtil.Log("vivo-Load RewardVideo adUnitId:$mAdUnitId")
        // Resetting to 0 lets the next onAdReady or onAdFailed be handled instead of dropped as a
        // repeat of state 1.
        adState = 0
        ThreadUtils.runOnUIThread {
            // Any previous ad is destroyed before a new one is built from mAdUnitId, which
            // CreateChannelAds must have set or the non-null assertion throws.
            if (mVideoAD != null) {
                mVideoAD!!.destroy()
                mVideoAD = null
            }
            val params = AdParams.Builder(mAdUnitId!!).build()
            mVideoAD = UnifiedVivoRewardVideoAd(
                mActivity,
                params,
                iRewardVideoAdListener
            )
            mVideoAD!!.loadAd()
        }
    }

    // A loaded ad is only considered usable for one hour
    override fun IsLoaded(): Boolean {
        // The limit is 1*60*60*1000 = 3,600,000 ms, so an ad loaded at time t stops counting from
        // t + 3,600,000 even while isLoaded is still true.
        return mVideoAD != null && isLoaded && System.currentTimeMillis() - loadTime < 1 * 60 * 60 * 1000
    }

    override fun ShowChannelAds() {
        ThreadUtils.runOnUIThread {
            try {
                if (IsLoaded()) {
                    if(coroutines != null && coroutines!!.isActive && coroutines!!.isCompleted){
                        HideChannelAds()
                        coroutines = null
                    }

                    // State 3 records the show request, so an onAdFailed that arrives before
                    // onAdShow also sends onAdClosed to the caller.
                    adState = 3
                    adListener.onAdStarted("onAdStarted")
                    LogUtil.Log("vivo RewardVideo ShowChannelAds:$mAdUnitId")
                    mVideoAD!!.showAd(mActivity)
                    // Clearing the flag after showAd means a second show call takes the reload
                    // branch instead of replaying the same ad.
                    isLoaded = false
                } else {
                    // A missing or expired ad starts a fresh load here, and this branch sends the
                    // caller no other event.
                    LoadChannelAds()
                    LogUtil.Log("vivo RewardVideo   show error need load")
                }
            }catch (e : Exception){
                LogUtil.LogError("vivo-RewardBasedVideo ShowChannelAds try"+e)
            }
        }
    }

    override fun HideChannelAds() {
        LogUtil.Log("vivo- RewardVideo HideChannelAds")
        // Only onAdShow sets isShow, so a close before the ad actually displayed neither destroys
        // the ad nor fires onAdClosed.
        if (isShow) {
            if(mVideoAD!=null) {
                mVideoAD!!.destroy()
                mVideoAD = null
            }
            adState = 0
            isLoaded = false
            isShow = false
            adListener.onAdClosed("onAdClosed")
        }
    }

    override fun CustomizeMethod() {
    }

    var iRewardVideoAdListener: UnifiedVivoRewardVideoAdListener = object :
        UnifiedVivoRewardVideoAdListener {

        override fun onAdReady() {
            val adsInfo = GetAdsInfo()
            LogUtil.Log("vivo- RewardVideo load Success:$adsInfo")
            // A repeated ready callback while already loaded is dropped, so onAdLoaded fires once
            // per load.
            if (adState == 1) {
                return
            }
            if (adState == 3) {
                ShowChannelAds()
            }
            adState = 1
            isLoaded = true
            loadTime = System.currentTimeMillis()
            adListener.onAdLoaded(adsInfo)

        }

        override fun onAdFailed(vivoAdError: VivoAdError) {
            val logMsg = String.format(
                Locale.getDefault(),
                "vivo- RewardVideo onError:%s, error msg: %s", mAdUnitId, vivoAdError.msg
            )
            LogUtil.LogError(logMsg)
            // A failure reported after a successful load is ignored, which keeps the ready ad
            // usable.
            if (adState == 1) {
                return
            }
            val previousState = adState
            adState = 0
            isLoaded = false
            adListener.onAdFailedToLoad("onAdFailedToLoad")
            if(previousState == 3) adListener.onAdClosed("onAdFailedToLoad")
        }
        override fun onAdClick() {
            LogUtil.LogError("vivo- RewardVideo onAdClick")
            adListener.onAdClick("onAdClicked")
        }
        override fun onAdShow() {
            isShow = true
            // Returning to 0 once the ad is on screen stops a later onAdFailed from also sending
            // onAdClosed.
            adState = 0
            adListener.onAdOpening("onAdOpening")
            LogUtil.Log("vivo-video onRewardAdOpened:")
        }
        override fun onAdClose() {
            LogUtil.Log("vivo-Reward Video Close mAdUnitId: $mAdUnitId,mes:"+GetAdsInfo())
            // Closing goes through HideChannelAds, which releases the ad, so another
            // LoadChannelAds is needed before the next show.
            HideChannelAds()
        }
        override fun onRewardVerify() {
            LogUtil.Log("vivo-video onRewardVerify")
            adListener.onAdRewarded("onAdRewarded")
        }
    }
}
