/*
 * Holds the sheet's four arguments and converts them to and from a Bundle or a SavedStateHandle
 * under the keys "message", "buttonLabel", "title" and "icon". The three strings are required:
 * both readers throw IllegalArgumentException when a key is absent or holds null, with a distinct
 * message for each case. The icon is optional and falls back to -1, which the fragment reads as no
 * icon. Writing with toBundle and reading back with fromBundle yields an equal instance, because
 * data class equality compares all four fields.
 */
package com.ralnotra.ordering.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InfoBottomSheetDialogFragmentArgs(
    val message: String,
    val buttonLabel: String,
    val title: String,
    val icon: Int = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("message", this.message)
        result.putString("buttonLabel", this.buttonLabel)
        result.putString("title", this.title)
        result.putInt("icon", this.icon)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("message", this.message)
        result.set("buttonLabel", this.buttonLabel)
        result.set("title", this.title)
        result.set("icon", this.icon)
        return result
    }

    /**
     * For example, this gives InfoBottomSheetDialogFragmentArgs(message=Hi, buttonLabel=OK,
     * title=Info, icon=-1).
     */
    override fun toString(): String {
        return "InfoBottomSheetDialogFragmentArgs(message=" + message +
                ", buttonLabel=" + buttonLabel +
                ", title=" + title +
                ", icon=" + icon +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoBottomSheetDialogFragmentArgs {
            // Sets the class loader the Bundle uses when it unparcels its values.
            bundle.classLoader = InfoBottomSheetDialogFragmentArgs::class.java.classLoader
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
                if (__message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
                }
            } else {
               throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val __buttonLabel : String?
            if (bundle.containsKey("buttonLabel")) {
                __buttonLabel = bundle.getString("buttonLabel")
                if (__buttonLabel == null) {
                    throw IllegalArgumentException("Argument \"buttonLabel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonLabel\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
               throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __icon : Int?
            if (bundle.containsKey("icon")) {
                // Under Bundle.getInt, a present key holding a non-integer value yields 0 instead
                // of throwing.
                __icon = bundle.getInt("icon")
            } else {
                // An absent icon key falls back to -1, the same value as the constructor default.
                __icon = -1
            }
            return InfoBottomSheetDialogFragmentArgs(
                message = __message,
                buttonLabel = __buttonLabel,
                title = __title,
                icon = __icon
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InfoBottomSheetDialogFragmentArgs {
            // This mirrors fromBundle, except that every value is read through the handle's
            // generic get.
            val __message : String?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle["message"]
                if (__message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
                }
            } else {
               throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val __buttonLabel : String?
            if (savedStateHandle.contains("buttonLabel")) {
                __buttonLabel = savedStateHandle["buttonLabel"]
                if (__buttonLabel == null) {
                    throw IllegalArgumentException("Argument \"buttonLabel\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonLabel\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
               throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __icon : Int?
            if (savedStateHandle.contains("icon")) {
                // A SavedStateHandle can hold null for an Int key, so unlike in fromBundle, null
                // has to be rejected explicitly here.
                __icon = savedStateHandle["icon"]
                if (__icon == null) {
                    throw IllegalArgumentException("Argument \"icon\" of type integer does not support null values")
                }
            } else {
                // -1 keeps a missing icon consistent with the constructor default and with
                // fromBundle.
                __icon = -1
            }
            return InfoBottomSheetDialogFragmentArgs(
                message = __message,
                buttonLabel = __buttonLabel,
                title = __title,
                icon = __icon
            )
        }
    }
}
