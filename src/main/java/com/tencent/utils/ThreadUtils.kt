/*
 * Runs an action on the main thread: at once if already there, otherwise posted.
 */
package com.tencent.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {
    fun runOnUIThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else Handler(Looper.getMainLooper()).post(action)
    }
}
