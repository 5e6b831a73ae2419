/*
 * Keeps the running activity for shared code and can quit it, optionally killing the process.
 */
package com.tencent

import android.app.Activity
import android.os.Process

object ACCA {
    lateinit var activity: Activity

    fun Quit(killProcess: Boolean) {
        activity.finish()
        if (killProcess) Process.killProcess(Process.myPid())
    }
}
