/*
 * Stand-in for the Adyen checkout 5.x actions (the SDK 5.x is not served here; a payment service is
 * not rebuilt): the action JSON the backend returns; a redirect keeps its address and method.
 */
package com.adyen.checkout.components.core.action

import com.adyen.checkout.components.core.Serializer
import org.json.JSONObject

open class Action(val type: String? = null, val paymentData: String? = null, val paymentMethodType: String? = null) {
    companion object {
        @JvmField
        val SERIALIZER: Serializer<Action> = object : Serializer<Action> {
            override fun serialize(model: Action): JSONObject = JSONObject().put("type", model.type)
                .put("paymentData", model.paymentData).put("paymentMethodType", model.paymentMethodType)
                .apply { if (model is RedirectAction) put("url", model.url).put("method", model.method) }

            override fun deserialize(jsonObject: JSONObject): Action =
                if (jsonObject.optString("type") == RedirectAction.ACTION_TYPE) RedirectAction.SERIALIZER.deserialize(jsonObject)
                else Action(jsonObject.optString("type").ifEmpty { null }, jsonObject.optString("paymentData").ifEmpty { null },
                    jsonObject.optString("paymentMethodType").ifEmpty { null })
        }
    }
}

class RedirectAction(
    type: String? = ACTION_TYPE,
    paymentData: String? = null,
    paymentMethodType: String? = null,
    val url: String? = null,
    val method: String? = null,
) : Action(type, paymentData, paymentMethodType) {
    companion object {
        const val ACTION_TYPE = "redirect"

        @JvmField
        val SERIALIZER: Serializer<RedirectAction> = object : Serializer<RedirectAction> {
            override fun serialize(model: RedirectAction): JSONObject = Action.SERIALIZER.serialize(model)

            override fun deserialize(jsonObject: JSONObject) = RedirectAction(
                jsonObject.optString("type", ACTION_TYPE), jsonObject.optString("paymentData").ifEmpty { null },
                jsonObject.optString("paymentMethodType").ifEmpty { null }, jsonObject.optString("url").ifEmpty { null },
                jsonObject.optString("method").ifEmpty { null },
            )
        }
    }
}
