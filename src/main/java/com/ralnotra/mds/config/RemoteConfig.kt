package com.ralnotra.mds.config

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ralnotra.mds.address.field.FieldConfig
import com.ralnotra.mds.cancelorder.model.CancellationReason
import mcdonalds.dataprovider.ConfigurationManager
import java.util.LinkedList

/**
 * List of the order cancellation reasons.
 */
val ConfigurationManager.delivery_cancellationReasons: List<CancellationReason>
    get() = GsonBuilder().create().fromJson<LinkedList<CancellationReason>>(getJsonArrayFromKey("delivery.cancellationReasons") ?: "[]", object : TypeToken<LinkedList<CancellationReason>>() {}.type)

/**
 * List of the fields representing an address in a form.
 */
val ConfigurationManager.delivery_addressFields: List<FieldConfig>
    get() = GsonBuilder().create().fromJson(getJsonArrayFromKey("delivery.addressFields") ?: "[]", object : TypeToken<LinkedList<FieldConfig>>() {}.type)

/**
 * List of the required fields of the place received from the location provider.
 */
val ConfigurationManager.delivery_requiredPlaceFields: List<String>
    get() = GsonBuilder().create().fromJson<LinkedList<String>>(getJsonArrayFromKey("delivery.requiredPlaceFields") ?: "[]", object : TypeToken<LinkedList<String>>() {}.type)
