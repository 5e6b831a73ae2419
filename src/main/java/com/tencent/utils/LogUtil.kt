/*
 * Writes debug and error log lines under one shared tag.
 */
package com.tencent.utils

object LogUtil {
    const val TAG = "ChannelAds"

    fun Log(msg: String) {
        android.util.Log.d(TAG, msg)
    }

    fun LogError(msg: String) {
        android.util.Log.e(TAG, msg)
    }
}
