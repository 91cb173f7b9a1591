package com.ralnotra.error

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.android.parcel.Parcelize

/**
 * Every field is optional, so ErrorModel() with no arguments is valid.
 */
@Parcelize
data class ErrorModel(
    val errorTitle: String? = null,
    val errorMessage: String? = null,
    @DrawableRes val errorDrawableRes: Int? = null,
    val errorButtonText: String? = null,
    val errorAnalyticsData: AnalyticsData? = null,
    val errorDebugCode: String? = null
) : Parcelable
