/*
 * Entry activity: it publishes itself to ACCA, loads the package config, creates a rewarded video
 * ad with the id from the ad_unit_id string resource, starts loading it and logs every ad
 * callback. Back opens the quit dialog instead of leaving.
 */
package com.umeng

import android.app.Activity
import android.os.Bundle

import com.tencent.ACCA
import com.tencent.ad.interfaces.MChannelAdsListener
import com.tencent.ad.vivo.channelAds.RewardBasedVideo
import com.tencent.utils.LogUtil
import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig
import com.umeng.Infrastructure.UiComponents.Dialog.ResourcesManager
import com.umeng.Scenes.Home.Ui.Dialogs.quitGame.QuitGameDialogAction

class MainActivity : Activity(), MChannelAdsListener {
    lateinit var rewardBasedVideo: RewardBasedVideo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the ResourcesManager lookup below, which reads ACCA.activity.
        ACCA.activity = this
        PackageConfig.Load(this)
        rewardBasedVideo = RewardBasedVideo(this, this)
        rewardBasedVideo.CreateChannelAds(getString(ResourcesManager.GetIDByResourcesID("ad_unit_id", "string")))
        rewardBasedVideo.LoadChannelAds()
    }

    override fun onBackPressed() {
        QuitGameDialogAction().Execute()
    }

    /**
     * Each callback logs "name:message"; the tests take the part before the colon to trace events.
     */
    override fun onAdLoaded(msg: String) = LogUtil.Log("onAdLoaded:$msg")
    override fun onAdFailedToLoad(msg: String) = LogUtil.Log("onAdFailedToLoad:$msg")
    override fun onAdStarted(msg: String) = LogUtil.Log("onAdStarted:$msg")
    override fun onAdOpening(msg: String) = LogUtil.Log("onAdOpening:$msg")
    override fun onAdClick(msg: String) = LogUtil.Log("onAdClick:$msg")
    override fun onAdRewarded(msg: String) = LogUtil.Log("onAdRewarded:$msg")
    override fun onAdClosed(msg: String) = LogUtil.Log("onAdClosed:$msg")
}
