// Stand-in for the vivo ad SDK, which no registry serves: just what RewardBasedVideo calls.
package com.vivo.mobilead.unified.base

class AdParams(val positionId: String) {
    class Builder(private val positionId: String) {
        fun build() = AdParams(positionId)
    }
}

class VivoAdError(val msg: String)
