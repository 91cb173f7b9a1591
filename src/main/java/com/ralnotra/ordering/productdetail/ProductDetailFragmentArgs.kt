/*
 * Holds the arguments a product detail screen receives and converts them between a typed object, a
 * Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write each property under a key
 * equal to its name, and fromBundle and fromSavedStateHandle read those same keys back, so a round
 * trip through either pair gives back an equal object. productId is the only required key: both
 * readers throw IllegalArgumentException when it is absent. Every other key falls back to the
 * constructor's default when missing. The key strings must match across all four methods, because
 * a key renamed in one place would be silently replaced by its default on read.
 */
package com.ralnotra.ordering.productdetail

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, two instances with the same eight values are equal, which lets callers compare
 * an argument set against one rebuilt from a Bundle or SavedStateHandle.
 */
@StabilityInferred(parameters = 1)
data class ProductDetailFragmentArgs(
    val productId: Long,
    val categoryGroupId: Long = -1L,
    val editProduct: Boolean = false,
    val hideQuantity: Boolean = false,
    val hideOptions: Boolean = false,
    val choiceMode: Boolean = false,
    val productUUID: String? = null,
    val listItemName: String? = null
) : NavArgs {
    /**
     * Null strings are written too, so the key exists with a null value; fromBundle then sees
     * containsKey as true and gets null back from getString, which matches the original.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("productId", this.productId)
        result.putLong("categoryGroupId", this.categoryGroupId)
        result.putBoolean("editProduct", this.editProduct)
        result.putBoolean("hideQuantity", this.hideQuantity)
        result.putBoolean("hideOptions", this.hideOptions)
        result.putBoolean("choiceMode", this.choiceMode)
        result.putString("productUUID", this.productUUID)
        result.putString("listItemName", this.listItemName)
        return result
    }

    /**
     * As with toBundle, null strings are stored as present keys mapped to null.
     * fromSavedStateHandle accepts that only for the two String keys, since the Long and Boolean
     * reads throw on null.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["productId"] = this.productId
        result["categoryGroupId"] = this.categoryGroupId
        result["editProduct"] = this.editProduct
        result["hideQuantity"] = this.hideQuantity
        result["hideOptions"] = this.hideOptions
        result["choiceMode"] = this.choiceMode
        result["productUUID"] = this.productUUID
        result["listItemName"] = this.listItemName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            // Bundle contents are unparcelled lazily, so the class loader is set before any read.
            bundle.setClassLoader(ProductDetailFragmentArgs::class.java.classLoader)
            // Absence is detected with containsKey rather than the read value, because getLong
            // returns 0L for a missing key and 0L may be a real id.
            if (!bundle.containsKey("productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            } else {
                val productId = bundle.getLong("productId")
                // Each optional key uses the same presence test, so a stored value equal to the
                // default is indistinguishable from an absent key. For example, categoryGroupId =
                // -1L round-trips to -1L either way.
                val categoryGroupId = if (bundle.containsKey("categoryGroupId")) {
                    bundle.getLong("categoryGroupId")
                } else {
                    -1L
                }

                val editProduct = if (bundle.containsKey("editProduct")) {
                    bundle.getBoolean("editProduct")
                } else {
                    false
                }

                val hideQuantity = if (bundle.containsKey("hideQuantity")) {
                    bundle.getBoolean("hideQuantity")
                } else {
                    false
                }

                val hideOptions = if (bundle.containsKey("hideOptions")) {
                    bundle.getBoolean("hideOptions")
                } else {
                    false
                }

                val choiceMode = if (bundle.containsKey("choiceMode")) {
                    bundle.getBoolean("choiceMode")
                } else {
                    false
                }

                // getString can still return null when the key is present, so productUUID stays
                // nullable even in this branch.
                val productUUID = if (bundle.containsKey("productUUID")) {
                    bundle.getString("productUUID")
                } else {
                    null
                }

                val listItemName = if (bundle.containsKey("listItemName")) {
                    bundle.getString("listItemName")
                } else {
                    null
                }

                return ProductDetailFragmentArgs(productId, categoryGroupId, editProduct, hideQuantity, hideOptions, choiceMode, productUUID, listItemName)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductDetailFragmentArgs {
            if (!savedStateHandle.contains("productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            } else {
                // Unlike a Bundle, a SavedStateHandle can hold a present key mapped to null. The
                // elvis turns that case into an explicit IllegalArgumentException instead of a
                // null primitive.
                val productId = savedStateHandle.get<Long>("productId")
                    ?: throw IllegalArgumentException("Argument \"productId\" of type long does not support null values")
                val categoryGroupId = if (savedStateHandle.contains("categoryGroupId")) {
                    savedStateHandle.get<Long>("categoryGroupId")
                        ?: throw IllegalArgumentException("Argument \"categoryGroupId\" of type long does not support null values")
                } else {
                    -1L
                }

                val editProduct = if (savedStateHandle.contains("editProduct")) {
                    savedStateHandle.get<Boolean>("editProduct")
                        ?: throw IllegalArgumentException("Argument \"editProduct\" of type boolean does not support null values")
                } else {
                    false
                }

                val hideQuantity = if (savedStateHandle.contains("hideQuantity")) {
                    savedStateHandle.get<Boolean>("hideQuantity")
                        ?: throw IllegalArgumentException("Argument \"hideQuantity\" of type boolean does not support null values")
                } else {
                    false
                }

                val hideOptions = if (savedStateHandle.contains("hideOptions")) {
                    savedStateHandle.get<Boolean>("hideOptions")
                        ?: throw IllegalArgumentException("Argument \"hideOptions\" of type boolean does not support null values")
                } else {
                    false
                }

                val choiceMode = if (savedStateHandle.contains("choiceMode")) {
                    savedStateHandle.get<Boolean>("choiceMode")
                        ?: throw IllegalArgumentException("Argument \"choiceMode\" of type boolean does not support null values")
                } else {
                    false
                }

                // Strings are nullable, so a present-but-null value is passed through with no
                // error.
                val productUUID = if (savedStateHandle.contains("productUUID")) savedStateHandle.get<String>("productUUID") else null
                val listItemName = if (savedStateHandle.contains("listItemName")) savedStateHandle.get<String>("listItemName") else null

                // Arguments are positional and must follow the constructor's declaration order.
                // Swapping two Booleans here would compile but mix up the flags.
                return ProductDetailFragmentArgs(
                    productId, categoryGroupId, editProduct, hideQuantity, hideOptions, choiceMode, productUUID, listItemName
                )
            }
        }
    }
}
