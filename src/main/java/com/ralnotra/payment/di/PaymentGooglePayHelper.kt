/*
 * Implements GooglePayHelper with no Google Pay support. Availability is always false, and
 * starting the screen returns an error that wraps an empty Throwable. Result handling yields a
 * flow that completes without emitting.
 */
package com.ralnotra.payment.di

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import mcdonalds.dataprovider.googlepay.GooglePayData
import mcdonalds.dataprovider.googlepay.GooglePayDataError
import mcdonalds.dataprovider.googlepay.GooglePayHelper

import org.json.JSONObject

class PaymentGooglePayHelper : GooglePayHelper {
    override suspend fun isGooglePayAvailable(availablePaymentMethod: TokenPaymentMethod): Boolean {
        return false
    }

    override suspend fun startGooglePayScreen(
        action: PreReqAction,
        fragment: Fragment,
        requestCode: Int
    ): GooglePayDataError {
        // The error is returned, not thrown, so callers get a GooglePayDataError whose cause has
        // no message.
        return GooglePayDataError(Throwable())
    }

    override fun handleGooglePayScreenResult(
        lifecycleOwner: LifecycleOwner,
        resultCode: Int,
        data: Intent?
    ): Flow<GooglePayData> {
        return flow { }
    }

    override fun onGooglePayCallback(scope: ProducerScope<GooglePayData>, jsonObject: JSONObject?) {
        // Defers entirely to the interface's default behaviour.
        super.onGooglePayCallback(scope, jsonObject)
    }
}
