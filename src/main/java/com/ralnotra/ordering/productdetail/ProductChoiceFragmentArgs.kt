/*
 * Carries the arguments for the product-choice destination as a NavArgs data class and converts
 * them to and from a Bundle or a SavedStateHandle, using each property's name as its key. The two
 * writers store every property, and the two companion readers rebuild an instance from those keys.
 * productUUID and choiceId are required, and each of the other keys falls back to the same default
 * that the constructor declares. Keys, defaults and argument order must stay in step across all
 * four conversion paths, or a value can silently come back as its default after a round trip.
 */
package com.ralnotra.ordering.productdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Only productUUID and choiceId have no default. rootChoiceId defaults to -1 while parentId
 * defaults to 0, and fromBundle and fromSavedStateHandle repeat these exact values for absent
 * keys.
 */
data class ProductChoiceFragmentArgs(
    public val productUUID: String,
    public val choiceId: Long,
    public val toNextChoice: Boolean = false,
    public val rootChoiceId: Long = -1L,
    public val parentId: Long = 0L,
    public val editProduct: Boolean = false,
    public val hideQuantity: Boolean = false,
    public val hideOptions: Boolean = false,
    public val choiceMode: Boolean = false,
) : NavArgs {
    /**
     * Every property is written, even when it holds its default, so fromBundle never needs a
     * fallback for a Bundle built here. For example, ProductChoiceFragmentArgs("x", 5) stores
     * rootChoiceId = -1 explicitly.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productUUID", this.productUUID)
        result.putLong("choiceId", this.choiceId)
        result.putBoolean("toNextChoice", this.toNextChoice)
        result.putLong("rootChoiceId", this.rootChoiceId)
        result.putLong("parentId", this.parentId)
        result.putBoolean("editProduct", this.editProduct)
        result.putBoolean("hideQuantity", this.hideQuantity)
        result.putBoolean("hideOptions", this.hideOptions)
        result.putBoolean("choiceMode", this.choiceMode)
        return result
    }

    /**
     * Uses the same keys as toBundle. Primitives are stored boxed, which is why
     * fromSavedStateHandle reads each one into a nullable type before checking it.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["productUUID"] = this.productUUID
        result["choiceId"] = this.choiceId
        result["toNextChoice"] = this.toNextChoice
        result["rootChoiceId"] = this.rootChoiceId
        result["parentId"] = this.parentId
        result["editProduct"] = this.editProduct
        result["hideQuantity"] = this.hideQuantity
        result["hideOptions"] = this.hideOptions
        result["choiceMode"] = this.choiceMode
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ProductChoiceFragmentArgs {
            // Sets the loader that the Bundle uses when it unparcels its contents, before any
            // value is read.
            bundle.setClassLoader(ProductChoiceFragmentArgs::class.java.classLoader)
            val __productUUID : String?
            if (bundle.containsKey("productUUID")) {
                // The containsKey check above separates a missing key from a key mapped to null,
                // so each case gets its own error message.
                __productUUID = bundle.getString("productUUID")
                if (__productUUID == null) {
                    throw IllegalArgumentException("Argument \"productUUID\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productUUID\" is missing and does not have an android:defaultValue")
            }
            val __choiceId : Long
            if (bundle.containsKey("choiceId")) {
                // Bundle.getLong returns 0 for a null value or a value of another type, so a
                // present but unusable choiceId becomes 0 instead of raising an error.
                __choiceId = bundle.getLong("choiceId")
            } else {
                throw IllegalArgumentException("Required argument \"choiceId\" is missing and does not have an android:defaultValue")
            }
            val __toNextChoice : Boolean
            if (bundle.containsKey("toNextChoice")) {
                __toNextChoice = bundle.getBoolean("toNextChoice")
            } else {
                // An absent optional key takes the constructor's default. The same pattern repeats
                // for each optional field below.
                __toNextChoice = false
            }
            val __rootChoiceId : Long
            if (bundle.containsKey("rootChoiceId")) {
                __rootChoiceId = bundle.getLong("rootChoiceId")
            } else {
                // The default here is -1, unlike parentId's 0, matching the constructor.
                __rootChoiceId = -1L
            }
            val __parentId : Long
            if (bundle.containsKey("parentId")) {
                __parentId = bundle.getLong("parentId")
            } else {
                __parentId = 0L
            }
            val __editProduct : Boolean
            if (bundle.containsKey("editProduct")) {
                __editProduct = bundle.getBoolean("editProduct")
            } else {
                __editProduct = false
            }
            val __hideQuantity : Boolean
            if (bundle.containsKey("hideQuantity")) {
                __hideQuantity = bundle.getBoolean("hideQuantity")
            } else {
                __hideQuantity = false
            }
            val __hideOptions : Boolean
            if (bundle.containsKey("hideOptions")) {
                __hideOptions = bundle.getBoolean("hideOptions")
            } else {
                __hideOptions = false
            }
            val __choiceMode : Boolean
            if (bundle.containsKey("choiceMode")) {
                __choiceMode = bundle.getBoolean("choiceMode")
            } else {
                __choiceMode = false
            }
            // Arguments are passed by position. Several neighbouring parameters share the Long or
            // Boolean type, so the compiler would not catch a swapped pair.
            return ProductChoiceFragmentArgs(__productUUID, __choiceId, __toNextChoice,
                    __rootChoiceId, __parentId, __editProduct, __hideQuantity, __hideOptions,
                    __choiceMode)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductChoiceFragmentArgs {
            // The nullable local lets an explicit null be detected before it reaches the non-null
            // constructor parameter.
            val __productUUID : String?
            if (savedStateHandle.contains("productUUID")) {
                __productUUID = savedStateHandle["productUUID"]
                if (__productUUID == null) {
                    throw IllegalArgumentException("Argument \"productUUID\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productUUID\" is missing and does not have an android:defaultValue")
            }
            val __choiceId : Long?
            if (savedStateHandle.contains("choiceId")) {
                __choiceId = savedStateHandle["choiceId"]
                // Unlike fromBundle, which would turn a null long into 0, a present key holding
                // null is rejected here. The same holds for every primitive field below.
                if (__choiceId == null) {
                    throw IllegalArgumentException("Argument \"choiceId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"choiceId\" is missing and does not have an android:defaultValue")
            }
            val __toNextChoice : Boolean?
            if (savedStateHandle.contains("toNextChoice")) {
                __toNextChoice = savedStateHandle["toNextChoice"]
                if (__toNextChoice == null) {
                    throw IllegalArgumentException("Argument \"toNextChoice\" of type boolean does not support null values")
                }
            } else {
                // Absent keys take the constructor's defaults, just as in fromBundle.
                __toNextChoice = false
            }
            val __rootChoiceId : Long?
            if (savedStateHandle.contains("rootChoiceId")) {
                __rootChoiceId = savedStateHandle["rootChoiceId"]
                if (__rootChoiceId == null) {
                    throw IllegalArgumentException("Argument \"rootChoiceId\" of type long does not support null values")
                }
            } else {
                __rootChoiceId = -1L
            }
            val __parentId : Long?
            if (savedStateHandle.contains("parentId")) {
                __parentId = savedStateHandle["parentId"]
                if (__parentId == null) {
                    throw IllegalArgumentException("Argument \"parentId\" of type long does not support null values")
                }
            } else {
                __parentId = 0L
            }
            val __editProduct : Boolean?
            if (savedStateHandle.contains("editProduct")) {
                __editProduct = savedStateHandle["editProduct"]
                if (__editProduct == null) {
                    throw IllegalArgumentException("Argument \"editProduct\" of type boolean does not support null values")
                }
            } else {
                __editProduct = false
            }
            val __hideQuantity : Boolean?
            if (savedStateHandle.contains("hideQuantity")) {
                __hideQuantity = savedStateHandle["hideQuantity"]
                if (__hideQuantity == null) {
                    throw IllegalArgumentException("Argument \"hideQuantity\" of type boolean does not support null values")
                }
            } else {
                __hideQuantity = false
            }
            val __hideOptions : Boolean?
            if (savedStateHandle.contains("hideOptions")) {
                __hideOptions = savedStateHandle["hideOptions"]
                if (__hideOptions == null) {
                    throw IllegalArgumentException("Argument \"hideOptions\" of type boolean does not support null values")
                }
            } else {
                __hideOptions = false
            }
            val __choiceMode : Boolean?
            if (savedStateHandle.contains("choiceMode")) {
                __choiceMode = savedStateHandle["choiceMode"]
                if (__choiceMode == null) {
                    throw IllegalArgumentException("Argument \"choiceMode\" of type boolean does not support null values")
                }
            } else {
                __choiceMode = false
            }
            // The null checks above smart-cast each nullable local to a non-null value, so they
            // can be passed to the constructor directly.
            return ProductChoiceFragmentArgs(__productUUID, __choiceId, __toNextChoice,
                    __rootChoiceId, __parentId, __editProduct, __hideQuantity, __hideOptions,
                    __choiceMode)
        }
    }
}
