package com.ralnotra.error

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Data structure that holds the analytics information of an error.
 *
 * @property errorName [String] - The name of the error.
 * @property errorCode [String] - (Optional) The error code.
 * @property errorThrowable [Throwable] - (Optional) The Throwable behind the error.
 */
@Parcelize
data class AnalyticsData(
    val errorName: String,
    val errorCode: String? = null,
    val errorThrowable: Throwable? = null
) : Parcelable
