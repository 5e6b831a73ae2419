/*
 * Builds the quit-confirmation dialog by looking up its title, description and two buttons by
 * resource name. When the package UI config has a "quit" entry, its texts replace the defaults.
 * Both buttons close the dialog, and only the confirm button then calls ACCA.Quit(true).
 */
package com.umeng.Scenes.Home.Ui.Dialogs.quitGame

import android.widget.TextView

import com.tencent.ACCA
import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog

class QuitGame : UiDialog() {


    override fun InitView() {
        val title = mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("dialog_exit_title"))
        val desc = mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("dialog_exit_desc"))
        if (PackageConfig.packageInfo.uiConfigs.containsKey("quit")) {
            val uiConfig =
                PackageConfig.packageInfo.uiConfigs["quit"]
            title.text = uiConfig!!.Title
            // Only the first Desc entry is shown, and that list needs at least one element or the
            // indexing throws.
            desc.text = uiConfig.Desc[0]
        }

        mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("dialog_exit_confirm"))
            .setOnClickListener { OnClickAccept() }

        mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("dialog_exit_continue"))
            .setOnClickListener { OnClickContinue() }
    }

    override fun OnShow() {
        super.OnShow()
    }

    fun OnClickAccept() {
        Close()
        ACCA.Quit(true)
    }

    fun OnClickContinue() {
        Close()
    }

    override fun Close() {
        super.Close()
    }

    override fun OnClose() {
        super.OnClose()
    }
}
