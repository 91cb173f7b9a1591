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
) : Parcelable {
    companion object {
        /**
         * The payment screens' failure that asks to try again: the error view's own content
         * (unknown error, its image and its button, which goes back).
         */
        fun tryAgainWithGoBackError(): ErrorModel = ErrorModel()
    }
}
