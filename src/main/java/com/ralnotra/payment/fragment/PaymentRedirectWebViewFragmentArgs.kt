/*
 * Converts the nine navigation arguments of the payment redirect web view screen between a typed
 * data class and the two untyped key-value containers Android navigation uses, a Bundle and a
 * SavedStateHandle. toBundle and toSavedStateHandle write every field under a key equal to its
 * property name, and fromBundle and fromSavedStateHandle read those same keys back, so a value
 * written by one side round-trips through the matching reader. The readers require seven keys and
 * fall back to the constructor defaults for hideCancelButtonUrl and timeout. Any required key that
 * is absent, or any key that is present but holds null, stops construction with
 * IllegalArgumentException.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Immutable holder of the screen arguments. hideCancelButtonUrl defaults to an empty string and
 * timeout to 0, and those two are the only values a caller may omit, both here and in the readers
 * below.
 */
data class PaymentRedirectWebViewFragmentArgs(
    val redirectUrl: String,
    val finishWebViewUrl: String,
    val enableBackNavigation: Boolean,
    val enableToolbar: Boolean,
    val enableRestoring: Boolean,
    val requestKey: String,
    val psp: String,
    val hideCancelButtonUrl: String = "",
    val timeout: Int = 0

) : NavArgs {
    /**
     * Writes all nine values, including the two defaulted ones, so fromBundle on the result never
     * takes its fallback branches and rebuilds an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("redirectUrl", this.redirectUrl)
        result.putString("finishWebViewUrl", this.finishWebViewUrl)
        result.putString("hideCancelButtonUrl", this.hideCancelButtonUrl)
        result.putBoolean("enableBackNavigation", this.enableBackNavigation)
        result.putBoolean("enableToolbar", this.enableToolbar)
        result.putBoolean("enableRestoring", this.enableRestoring)
        result.putString("requestKey", this.requestKey)
        result.putString("psp", this.psp)
        result.putInt("timeout", this.timeout)
        return result
    }

    /**
     * Stores the same keys and values as toBundle, but in a SavedStateHandle, so the arguments can
     * be read back through fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["redirectUrl"] = this.redirectUrl
        result["finishWebViewUrl"] = this.finishWebViewUrl
        result["hideCancelButtonUrl"] = this.hideCancelButtonUrl
        result["enableBackNavigation"] = this.enableBackNavigation
        result["enableToolbar"] = this.enableToolbar
        result["enableRestoring"] = this.enableRestoring
        result["requestKey"] = this.requestKey
        result["psp"] = this.psp
        result["timeout"] = this.timeout
        return result
    }

    companion object {
        /**
         * Reads each key in turn and throws on the first problem, so the error message names only
         * the earliest missing or null argument. For example, a bundle lacking both redirectUrl
         * and psp reports only redirectUrl.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentRedirectWebViewFragmentArgs {
            // Points the bundle at this class's class loader before any get call, since the first
            // read can unparcel the bundle's contents.
            bundle.classLoader = PaymentRedirectWebViewFragmentArgs::class.java.classLoader
            // Declared nullable because getString may return null when the key maps to null. The
            // check below narrows it to String.
            val __redirectUrl : String?
            if (bundle.containsKey("redirectUrl")) {
                __redirectUrl = bundle.getString("redirectUrl")
                // A present key holding null is rejected with a different message than an absent
                // key, which helps tell the two failures apart.
                if (__redirectUrl == null) {
                    throw IllegalArgumentException("Argument \"redirectUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This is a required key with no default, so the object cannot be built without
                // it.
                throw IllegalArgumentException("Required argument \"redirectUrl\" is missing and does not have an android:defaultValue")
            }
            val __finishWebViewUrl : String?
            if (bundle.containsKey("finishWebViewUrl")) {
                __finishWebViewUrl = bundle.getString("finishWebViewUrl")
                if (__finishWebViewUrl == null) {
                    throw IllegalArgumentException("Argument \"finishWebViewUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"finishWebViewUrl\" is missing and does not have an android:defaultValue")
            }
            val __hideCancelButtonUrl : String?
            if (bundle.containsKey("hideCancelButtonUrl")) {
                __hideCancelButtonUrl = bundle.getString("hideCancelButtonUrl")
                if (__hideCancelButtonUrl == null) {
                    throw IllegalArgumentException("Argument \"hideCancelButtonUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key falls back to the same empty string the constructor uses. A
                // present null is still rejected above.
                __hideCancelButtonUrl = ""
            }
            // Non-null Boolean, because getBoolean returns a primitive. Unlike in the
            // SavedStateHandle reader, there is no null case to check here, only presence.
            val __enableBackNavigation : Boolean
            if (bundle.containsKey("enableBackNavigation")) {
                __enableBackNavigation = bundle.getBoolean("enableBackNavigation")
            } else {
                throw IllegalArgumentException("Required argument \"enableBackNavigation\" is missing and does not have an android:defaultValue")
            }
            val __enableToolbar : Boolean
            if (bundle.containsKey("enableToolbar")) {
                __enableToolbar = bundle.getBoolean("enableToolbar")
            } else {
                throw IllegalArgumentException("Required argument \"enableToolbar\" is missing and does not have an android:defaultValue")
            }
            val __enableRestoring : Boolean
            if (bundle.containsKey("enableRestoring")) {
                __enableRestoring = bundle.getBoolean("enableRestoring")
            } else {
                throw IllegalArgumentException("Required argument \"enableRestoring\" is missing and does not have an android:defaultValue")
            }
            val __requestKey : String?
            if (bundle.containsKey("requestKey")) {
                __requestKey = bundle.getString("requestKey")
                if (__requestKey == null) {
                    throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            val __psp : String?
            if (bundle.containsKey("psp")) {
                __psp = bundle.getString("psp")
                if (__psp == null) {
                    throw IllegalArgumentException("Argument \"psp\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"psp\" is missing and does not have an android:defaultValue")
            }
            // Optional like hideCancelButtonUrl: a bundle without timeout yields 0, matching the
            // constructor default.
            val __timeout : Int
            if (bundle.containsKey("timeout")) {
                // A stored timeout is taken as is, with no range check, so a zero or negative
                // value passes through unchanged.
                __timeout = bundle.getInt("timeout")
            } else {
                __timeout = 0
            }
            // Arguments are passed by position in constructor order, where hideCancelButtonUrl
            // comes eighth although it is read third. Reordering the constructor parameters
            // without updating this call would silently swap same-typed values, for example
            // finishWebViewUrl and requestKey.
            return PaymentRedirectWebViewFragmentArgs(__redirectUrl,
                    __finishWebViewUrl,
                    __enableBackNavigation,
                    __enableToolbar,
                    __enableRestoring,
                    __requestKey,
                    __psp,
                    __hideCancelButtonUrl,
                    __timeout)
        }

        /**
         * Mirror of fromBundle over a SavedStateHandle. It uses the same keys, required set and
         * defaults, and the first failure wins in the same order.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PaymentRedirectWebViewFragmentArgs {
            val __redirectUrl : String?
            if (savedStateHandle.contains("redirectUrl")) {
                __redirectUrl = savedStateHandle["redirectUrl"]
                if (__redirectUrl == null) {
                    throw IllegalArgumentException("Argument \"redirectUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"redirectUrl\" is missing and does not have an android:defaultValue")
            }
            val __finishWebViewUrl : String?
            if (savedStateHandle.contains("finishWebViewUrl")) {
                __finishWebViewUrl = savedStateHandle["finishWebViewUrl"]
                if (__finishWebViewUrl == null) {
                    throw IllegalArgumentException("Argument \"finishWebViewUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"finishWebViewUrl\" is missing and does not have an android:defaultValue")
            }
            val __hideCancelButtonUrl : String?
            if (savedStateHandle.contains("hideCancelButtonUrl")) {
                __hideCancelButtonUrl = savedStateHandle["hideCancelButtonUrl"]
                if (__hideCancelButtonUrl == null) {
                    throw IllegalArgumentException("Argument \"hideCancelButtonUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                __hideCancelButtonUrl = ""
            }
            // Boxed Boolean? here, unlike in fromBundle, because the handle can hold an explicit
            // null under a present key. That null is rejected instead of being treated as false.
            val __enableBackNavigation : Boolean?
            if (savedStateHandle.contains("enableBackNavigation")) {
                __enableBackNavigation = savedStateHandle["enableBackNavigation"]
                if (__enableBackNavigation == null) {
                    throw IllegalArgumentException("Argument \"enableBackNavigation\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"enableBackNavigation\" is missing and does not have an android:defaultValue")
            }
            val __enableToolbar : Boolean?
            if (savedStateHandle.contains("enableToolbar")) {
                __enableToolbar = savedStateHandle["enableToolbar"]
                if (__enableToolbar == null) {
                    throw IllegalArgumentException("Argument \"enableToolbar\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"enableToolbar\" is missing and does not have an android:defaultValue")
            }
            val __enableRestoring : Boolean?
            if (savedStateHandle.contains("enableRestoring")) {
                __enableRestoring = savedStateHandle["enableRestoring"]
                if (__enableRestoring == null) {
                    throw IllegalArgumentException("Argument \"enableRestoring\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"enableRestoring\" is missing and does not have an android:defaultValue")
            }
            val __requestKey : String?
            if (savedStateHandle.contains("requestKey")) {
                __requestKey = savedStateHandle["requestKey"]
                if (__requestKey == null) {
                    throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            val __psp : String?
            if (savedStateHandle.contains("psp")) {
                __psp = savedStateHandle["psp"]
                if (__psp == null) {
                    throw IllegalArgumentException("Argument \"psp\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"psp\" is missing and does not have an android:defaultValue")
            }
            val __timeout : Int?
            if (savedStateHandle.contains("timeout")) {
                __timeout = savedStateHandle["timeout"]
                if (__timeout == null) {
                    throw IllegalArgumentException("Argument \"timeout\" of type integer does not support null values")
                }
            } else {
                // A missing timeout gives 0, exactly as in fromBundle, so both readers agree on
                // defaults.
                __timeout = 0
            }
            // Uses the same positional order as the fromBundle call. Keep both calls in step with
            // the constructor.
            return PaymentRedirectWebViewFragmentArgs(__redirectUrl,
                    __finishWebViewUrl,
                    __enableBackNavigation,
                    __enableToolbar,
                    __enableRestoring,
                    __requestKey,
                    __psp,
                    __hideCancelButtonUrl,
                    __timeout)
        }
    }
}
