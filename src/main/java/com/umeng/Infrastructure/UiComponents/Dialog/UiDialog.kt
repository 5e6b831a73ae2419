/*
 * Builds Android dialogs from layout resources, looked up by name on ACCA's activity.
 * InstantiateFromResources inflates the layout, wraps it in a new dialog and only then calls
 * InitView, so subclasses can find their views there. Show and Close fire OnShow and OnClose after
 * the dialog changes.
 */
package com.umeng.Infrastructure.UiComponents.Dialog

import android.app.Dialog
import android.view.View

import com.tencent.ACCA
import com.umeng.Scenes.Start.Context.Units.Flow.DialogAction

object ResourcesManager {
    /**
     * getIdentifier returns 0 when no resource of that name and type exists.
     */
    fun GetIDByResourcesID(name: String, type: String = "id") =
        ACCA.activity.resources.getIdentifier(name, type, ACCA.activity.packageName)
}

open class UiDialog {
    lateinit var mView: View
    lateinit var dialog: Dialog
    val resourcesManager = ResourcesManager

    open fun InitView() {
    }

    open fun OnShow() {
    }

    open fun OnClose() {
    }

    fun Show() {
        dialog.show()
        OnShow()
    }

    open fun Close() {
        dialog.dismiss()
        OnClose()
    }

    companion object {
        fun InstantiateFromResources(uiDialog: UiDialog, layoutName: String, action: DialogAction): UiDialog {
            uiDialog.mView = ACCA.activity.layoutInflater.inflate(ResourcesManager.GetIDByResourcesID(layoutName, "layout"), null)
            uiDialog.dialog = Dialog(ACCA.activity)
            uiDialog.dialog.setContentView(uiDialog.mView)
            uiDialog.InitView()
            return uiDialog
        }
    }
}
