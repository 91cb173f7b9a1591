/*
 * Stand-in for the Adyen checkout 5.x components core (the SDK 5.x is not served here, only 4.8.0,
 * whose packages differ; a payment service is not rebuilt): the payment-method list the backend
 * sends, the component data and states, the callbacks and the configuration the app builds. JSON is
 * read and written with org.json under the field names the callers use.
 */
package com.adyen.checkout.components.core

import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.core.Environment
import com.adyen.checkout.core.exception.CheckoutException
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/** Reads and writes one model type as JSON. */
interface Serializer<T> {
    fun serialize(model: T): JSONObject
    fun deserialize(jsonObject: JSONObject): T
}

internal fun JSONObject.stringOrNull(key: String): String? = if (has(key) && !isNull(key)) getString(key) else null

internal fun <T> JSONArray?.mapObjects(read: (JSONObject) -> T): List<T>? =
    this?.let { array -> (0 until array.length()).map { read(array.getJSONObject(it)) } }

data class Item(val id: String? = null, val name: String? = null)

data class InputDetail(val key: String? = null, val items: List<Item>? = null)

data class PaymentMethod(
    val type: String? = null,
    val name: String? = null,
    val brands: List<String>? = null,
    val details: List<InputDetail>? = null,
    val configuration: Map<String, String>? = null,
) {
    companion object {
        @JvmField
        val SERIALIZER = object : Serializer<PaymentMethod> {
            override fun serialize(model: PaymentMethod) = JSONObject().apply {
                put("type", model.type)
                put("name", model.name)
                model.brands?.let { put("brands", JSONArray(it)) }
            }

            override fun deserialize(jsonObject: JSONObject) = PaymentMethod(
                type = jsonObject.stringOrNull("type"),
                name = jsonObject.stringOrNull("name"),
                brands = jsonObject.optJSONArray("brands")?.let { a -> (0 until a.length()).map { a.getString(it) } },
                details = jsonObject.optJSONArray("details").mapObjects { detail ->
                    InputDetail(
                        detail.stringOrNull("key"),
                        detail.optJSONArray("items").mapObjects { Item(it.stringOrNull("id"), it.stringOrNull("name")) },
                    )
                },
                configuration = jsonObject.optJSONObject("configuration")?.let { c -> c.keys().asSequence().associateWith { c.getString(it) } },
            )
        }
    }
}

data class StoredPaymentMethod(
    val type: String? = null,
    val name: String? = null,
    val id: String? = null,
    val brand: String? = null,
    val lastFour: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null,
)

data class PaymentMethodsApiResponse(
    val storedPaymentMethods: List<StoredPaymentMethod>? = null,
    val paymentMethods: List<PaymentMethod>? = null,
) {
    companion object {
        @JvmField
        val SERIALIZER = object : Serializer<PaymentMethodsApiResponse> {
            override fun serialize(model: PaymentMethodsApiResponse) = JSONObject().apply {
                model.paymentMethods?.let { list -> put("paymentMethods", JSONArray(list.map { PaymentMethod.SERIALIZER.serialize(it) })) }
            }

            override fun deserialize(jsonObject: JSONObject) = PaymentMethodsApiResponse(
                storedPaymentMethods = jsonObject.optJSONArray("storedPaymentMethods").mapObjects {
                    StoredPaymentMethod(
                        it.stringOrNull("type"), it.stringOrNull("name"), it.stringOrNull("id"), it.stringOrNull("brand"),
                        it.stringOrNull("lastFour"), it.stringOrNull("expiryMonth"), it.stringOrNull("expiryYear"),
                    )
                },
                paymentMethods = jsonObject.optJSONArray("paymentMethods").mapObjects { PaymentMethod.SERIALIZER.deserialize(it) },
            )
        }
    }
}

data class Amount(val currency: String? = null, val value: Long = 0L)

/** The shopper's input for one payment method, as a component hands it to the app. */
data class PaymentComponentData<T : PaymentMethodDetails>(
    val paymentMethod: T? = null,
    val storePaymentMethod: Boolean? = null,
    val amount: Amount? = null,
) {
    companion object {
        @JvmField
        val SERIALIZER = object : Serializer<PaymentComponentData<*>> {
            override fun serialize(model: PaymentComponentData<*>) = JSONObject().apply {
                model.paymentMethod?.let { put("paymentMethod", it.toJson()) }
                model.storePaymentMethod?.let { put("storePaymentMethod", it) }
                model.amount?.let { put("amount", JSONObject().put("currency", it.currency).put("value", it.value)) }
            }

            override fun deserialize(jsonObject: JSONObject) = PaymentComponentData<PaymentMethodDetails>(
                storePaymentMethod = if (jsonObject.has("storePaymentMethod")) jsonObject.getBoolean("storePaymentMethod") else null,
            )
        }
    }
}

interface PaymentComponentState<T : PaymentMethodDetails> {
    val data: PaymentComponentData<T>
    val isInputValid: Boolean
    val isReady: Boolean
    val isValid: Boolean get() = isInputValid && isReady
}

/** The details a redirect or challenge returns, handed on to the backend as JSON. */
data class ActionComponentData(val paymentData: String? = null, val details: JSONObject? = null) {
    companion object {
        @JvmField
        val SERIALIZER = object : Serializer<ActionComponentData> {
            override fun serialize(model: ActionComponentData) = JSONObject().apply {
                model.paymentData?.let { put("paymentData", it) }
                model.details?.let { put("details", it) }
            }

            override fun deserialize(jsonObject: JSONObject) =
                ActionComponentData(jsonObject.stringOrNull("paymentData"), jsonObject.optJSONObject("details"))
        }
    }
}

class ComponentError(val exception: CheckoutException) {
    val errorMessage: String get() = exception.message.orEmpty()
}

interface ActionComponentCallback {
    fun onAdditionalDetails(actionComponentData: ActionComponentData)
    fun onError(componentError: ComponentError)
}

interface ComponentCallback<T : PaymentComponentState<*>> {
    fun onSubmit(state: T)
    fun onAdditionalDetails(actionComponentData: ActionComponentData)
    fun onError(componentError: ComponentError)
    fun onStateChanged(state: T) = Unit
}

interface ComponentAvailableCallback {
    fun onAvailabilityResult(isAvailable: Boolean, paymentMethod: PaymentMethod)
}

class AnalyticsConfiguration

/**
 * What every component is built with; each payment method adds its own settings under its type
 * (see the blik(), mbWay(), molpay(), instantPayment(), card {} and googlePay {} helpers).
 */
class CheckoutConfiguration @JvmOverloads constructor(
    val environment: Environment,
    val clientKey: String,
    val shopperLocale: Locale? = null,
    val amount: Amount? = null,
    val analyticsConfiguration: AnalyticsConfiguration? = null,
    val isCreatedByDropIn: Boolean = false,
    config: CheckoutConfiguration.() -> Unit = {},
) {
    constructor(
        environment: Environment,
        clientKey: String,
        shopperLocale: Locale?,
        amount: Amount?,
        analyticsConfiguration: AnalyticsConfiguration?,
        config: (CheckoutConfiguration) -> Any?,
    ) : this(environment, clientKey, shopperLocale, amount, analyticsConfiguration, false, { config(this) })

    private val configurations = mutableMapOf<String, Any>()

    fun addConfiguration(type: String, configuration: Any) {
        configurations[type] = configuration
    }

    fun getConfiguration(type: String): Any? = configurations[type]

    init {
        config()
    }
}
