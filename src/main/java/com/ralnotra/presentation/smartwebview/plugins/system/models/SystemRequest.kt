/*
 * Holds a decoded request as a kotlinx.serialization model in which every property is nullable and
 * defaults to null, so keys missing from the input decode as null.
 */
package com.ralnotra.presentation.smartwebview.plugins.system.models

import com.ralnotra.core.navigation.models.AppOrientation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SystemRequest(
    @SerialName("getMarketId")
    val getMarketId: Boolean? = null,
    @SerialName("getSelectedLanguage")
    val getSelectedLanguage: Boolean? = null,
    @SerialName("getDeviceId")
    val getDeviceId: Boolean? = null,
    @SerialName("getVersion")
    val getVersion: Boolean? = null,
    val appOrientation: AppOrientation? = null,
    val fullscreen: Boolean? = null,
    val hideCloseButton: Boolean? = null,
    @SerialName("hideNavigationbar")
    val hideNavigationBar: Boolean? = null,
    @SerialName("hideStatusbar")
    val hideStatusBar: Boolean? = null,
    @SerialName("hideTabbar")
    val hideTabBar: Boolean? = null,
    @SerialName("getKochavaId")
    val getKochavaId: Boolean? = null
)
