/*
 * Loads the dialog titles and description lines for each name from the package_config.json asset
 * into packageInfo.
 */
package com.umeng.Infrastructure.Services.Backend.Protocol

import android.content.Context

import org.json.JSONObject

class UiConfig(val Title: String, val Desc: List<String>)

class PackageInfo(val uiConfigs: MutableMap<String, UiConfig> = HashMap())

object PackageConfig {
    var packageInfo = PackageInfo()

    fun Load(context: Context) {
        val json = JSONObject(context.assets.open("package_config.json").bufferedReader().readText())
        val uiConfigs = json.getJSONObject("uiConfigs")
        // This is replaced only after the file and its uiConfigs object parse, so those failures
        // keep the old info; a bad entry after this point throws with the map half filled.
        packageInfo = PackageInfo()
        for (name in uiConfigs.keys()) {
            val config = uiConfigs.getJSONObject(name)
            val desc = config.getJSONArray("Desc")
            packageInfo.uiConfigs[name] = UiConfig(config.getString("Title"), List(desc.length()) { desc.getString(it) })
        }
    }
}
