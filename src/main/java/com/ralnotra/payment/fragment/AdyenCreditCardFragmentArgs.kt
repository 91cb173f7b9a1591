/*
 * Holds the three navigation arguments for the credit card screen: a payment JSON string and two
 * flags. It converts them to and from a Bundle or a SavedStateHandle, using the same three string
 * keys in all four methods. The writers store every field. The readers throw
 * IllegalArgumentException as soon as any key is absent, so a round trip through either container
 * gives back an equal instance. A key spelled differently in one method shows up only as a
 * missing-argument exception at read time.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every property is required and non-null, and none has a default, so each reader below throws
 * instead of filling in a value.
 */
public data class AdyenCreditCardFragmentArgs(
  public val adyenPaymentJson: String,
  public val isCheckoutFlow: Boolean,
  public val enableStoreCardConsent: Boolean,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("adyenPaymentJson", this.adyenPaymentJson)
    result.putBoolean("isCheckoutFlow", this.isCheckoutFlow)
    result.putBoolean("enableStoreCardConsent", this.enableStoreCardConsent)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("adyenPaymentJson", this.adyenPaymentJson)
    result.set("isCheckoutFlow", this.isCheckoutFlow)
    result.set("enableStoreCardConsent", this.enableStoreCardConsent)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AdyenCreditCardFragmentArgs {
      // Set before any read so that values unparcelled from this bundle resolve through this
      // module's class loader.
      bundle.setClassLoader(AdyenCreditCardFragmentArgs::class.java.classLoader)
      val __adyenPaymentJson : String?
      if (bundle.containsKey("adyenPaymentJson")) {
        __adyenPaymentJson = bundle.getString("adyenPaymentJson")
        // A key that is present but maps to null is rejected here rather than reported as missing.
        // So is a non-String value, for which getString returns null.
        if (__adyenPaymentJson == null) {
          throw IllegalArgumentException("Argument \"adyenPaymentJson\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"adyenPaymentJson\" is missing and does not have an android:defaultValue")
      }
      val __isCheckoutFlow : Boolean
      if (bundle.containsKey("isCheckoutFlow")) {
        // getBoolean returns false when the stored value is not a Boolean, so a wrongly typed
        // entry reads as false instead of failing.
        __isCheckoutFlow = bundle.getBoolean("isCheckoutFlow")
      } else {
        throw IllegalArgumentException("Required argument \"isCheckoutFlow\" is missing and does not have an android:defaultValue")
      }
      val __enableStoreCardConsent : Boolean
      if (bundle.containsKey("enableStoreCardConsent")) {
        __enableStoreCardConsent = bundle.getBoolean("enableStoreCardConsent")
      } else {
        throw IllegalArgumentException("Required argument \"enableStoreCardConsent\" is missing and does not have an android:defaultValue")
      }
      return AdyenCreditCardFragmentArgs(__adyenPaymentJson, __isCheckoutFlow, __enableStoreCardConsent)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdyenCreditCardFragmentArgs
        {
      val __adyenPaymentJson : String?
      if (savedStateHandle.contains("adyenPaymentJson")) {
        __adyenPaymentJson = savedStateHandle["adyenPaymentJson"]
        if (__adyenPaymentJson == null) {
          throw IllegalArgumentException("Argument \"adyenPaymentJson\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"adyenPaymentJson\" is missing and does not have an android:defaultValue")
      }
      // Unlike the Bundle path, the handle can hold an explicit null for a Boolean key, so null is
      // rejected here instead of being read as false. For example, a handle with isCheckoutFlow
      // set to null throws.
      val __isCheckoutFlow : Boolean?
      if (savedStateHandle.contains("isCheckoutFlow")) {
        __isCheckoutFlow = savedStateHandle["isCheckoutFlow"]
        if (__isCheckoutFlow == null) {
          throw IllegalArgumentException("Argument \"isCheckoutFlow\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isCheckoutFlow\" is missing and does not have an android:defaultValue")
      }
      val __enableStoreCardConsent : Boolean?
      if (savedStateHandle.contains("enableStoreCardConsent")) {
        __enableStoreCardConsent = savedStateHandle["enableStoreCardConsent"]
        if (__enableStoreCardConsent == null) {
          throw IllegalArgumentException("Argument \"enableStoreCardConsent\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"enableStoreCardConsent\" is missing and does not have an android:defaultValue")
      }
      return AdyenCreditCardFragmentArgs(__adyenPaymentJson, __isCheckoutFlow, __enableStoreCardConsent)
    }
  }
}
