/*
 * Robolectric tests driving MainActivity against the stub ad SDK. Each test builds a fresh
 * activity whose ad has already loaded; events() returns the onAd callback names logged since its
 * last call and clears the log.
 */
package com.umeng

import android.os.Process
import android.widget.TextView
import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig
import com.umeng.Infrastructure.UiComponents.Dialog.ResourcesManager
import com.umeng.Scenes.Home.Ui.Dialogs.quitGame.QuitGameDialogAction
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.setupActivity(MainActivity::class.java)
    private val ad = activity.rewardBasedVideo

    private fun events() = ShadowLog.getLogs().map { it.msg.substringBefore(':') }.filter { it.startsWith("onAd") }
        .also { ShadowLog.clear() }

    @Test
    fun startLoadsTheAdForOneHour() {
        assertEquals(listOf("onAdLoaded"), events())
        assertTrue(ad.IsLoaded())
        // Backdating loadTime by 3,600,000 ms, one hour, makes the ad count as expired.
        ad.javaClass.getDeclaredField("loadTime").apply { isAccessible = true }.setLong(ad, System.currentTimeMillis() - 3600000)
        assertFalse(ad.IsLoaded())
        // Showing the expired ad reloads instead; the old ad must then show nothing, which the
        // stub does only once destroyed.
        val old = ad.javaClass.getDeclaredField("mVideoAD").apply { isAccessible = true }.get(ad) as UnifiedVivoRewardVideoAd
        ad.ShowChannelAds()
        old.showAd(activity)
        assertEquals(listOf("onAdLoaded"), events())
    }

    @Test
    fun showRewardsOnceThenLoadsAgain() {
        // Drains the start-up onAdLoaded.
        events()
        ad.ShowChannelAds()
        // One show of the stub's watched-to-end video fires these four in order.
        assertEquals(listOf("onAdStarted", "onAdOpening", "onAdRewarded", "onAdClosed"), events())
        assertFalse(ad.IsLoaded())
        // Showing the used ad again just loads a new one.
        ad.HideChannelAds()
        ad.ShowChannelAds()
        assertEquals(listOf("onAdLoaded"), events())
    }

    @Test
    fun blankAdUnitIdFailsToLoad() {
        ad.CreateChannelAds("")
        ad.LoadChannelAds()
        assertTrue(events().contains("onAdFailedToLoad"))
        assertFalse(ad.IsLoaded())
    }

    // Checks the quit dialog's configured text, clicks the given button and expects the dialog
    // closed.
    private fun backAndClick(button: String) {
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Leave so soon?", dialog.findViewById<TextView>(ResourcesManager.GetIDByResourcesID("dialog_exit_title")).text)
        assertEquals("Your progress is saved.", dialog.findViewById<TextView>(ResourcesManager.GetIDByResourcesID("dialog_exit_desc")).text)
        dialog.findViewById<TextView>(ResourcesManager.GetIDByResourcesID(button)).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun backShowsQuitDialog() {
        // Execute completes the action at once, with no click.
        assertTrue(QuitGameDialogAction().apply { Execute() }.isCompleted)
        // Continue only closes the dialog; confirm also finishes the activity and kills the
        // process.
        backAndClick("dialog_exit_continue")
        assertFalse(activity.isFinishing || ShadowProcess.wasKilled(Process.myPid()))
        backAndClick("dialog_exit_confirm")
        assertTrue(activity.isFinishing && ShadowProcess.wasKilled(Process.myPid()))
        // Without the quit entry the title falls back to Quit game.
        PackageConfig.packageInfo.uiConfigs.remove("quit")
        activity.onBackPressed()
        assertEquals("Quit game", ShadowDialog.getLatestDialog().findViewById<TextView>(ResourcesManager.GetIDByResourcesID("dialog_exit_title")).text)
    }
}
