/*
 * Holds the one required nickName string that KlarnaFragment uses as its toolbar title and passes
 * to addKlarna. It converts that value to and from a Bundle or a SavedStateHandle under the same
 * key.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class KlarnaFragmentArgs(
  val nickName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("nickName", this.nickName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("nickName", this.nickName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): KlarnaFragmentArgs {
      bundle.classLoader = KlarnaFragmentArgs::class.java.classLoader
      val __nickName : String?
      if (bundle.containsKey("nickName")) {
        __nickName = bundle.getString("nickName")
        if (__nickName == null) {
          throw IllegalArgumentException("Argument \"nickName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nickName\" is missing and does not have an android:defaultValue")
      }
      return KlarnaFragmentArgs(__nickName)
    }

    /**
     * Reads the same key with the same two checks as fromBundle, but sets no class loader.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): KlarnaFragmentArgs {
      val __nickName : String?
      if (savedStateHandle.contains("nickName")) {
        __nickName = savedStateHandle["nickName"]
        if (__nickName == null) {
          throw IllegalArgumentException("Argument \"nickName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nickName\" is missing and does not have an android:defaultValue")
      }
      return KlarnaFragmentArgs(__nickName)
    }
  }
}
