package com

import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import com.ralnotra.payment.fragment.MasterCardCreditCardFragment
import java.util.Locale
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

// Tracks the registered payment method's schema, then finishes the fragment.
fun trackPaymentMethodRegistration(fragment: MasterCardCreditCardFragment): suspend (StoredPaymentMethod) -> Unit = { paymentMethod ->
    val model = TrackingModel(TrackingModel.Event.REGISTER_PAYMENT_METHOD)
    val schema: String? = paymentMethod.schema
    val contentTitle: String? = schema?.lowercase(Locale.getDefault())
    val trackedModel: TrackingModel = model.setContentTitle(contentTitle)
    TrackingManager.track(trackedModel)
    fragment.onFinished()
}
