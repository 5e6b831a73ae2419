/*
 * Base for a dialog step that records when it has finished.
 */
package com.umeng.Scenes.Start.Context.Units.Flow

open class DialogAction {
    var isCompleted = false

    open fun Execute() {
    }

    fun Complete() {
        isCompleted = true
    }
}
