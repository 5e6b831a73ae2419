/*
 * Flow step that creates QuitGame from the "dialog_quit" resource, shows it, and completes at once
 * without waiting for the player's choice.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.quitGame

import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import com.umeng.Scenes.Start.Context.Units.Flow.DialogAction

class QuitGameDialogAction : DialogAction() {
    override fun Execute() {
        super.Execute()
        UiDialog.InstantiateFromResources(QuitGame(), "dialog_quit", this).Show()

        Complete()
    }
}
