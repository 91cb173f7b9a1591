/*
 * Carries an error model and a finish flag for the global action to the error screen. When the
 * navigation component reads the arguments, both values are packed into a Bundle under the keys
 * "errorModel" and "finishActivityWhenDone". Equality and hashing use both values, so two
 * instances with the same model and flag are interchangeable.
 */
package com.ralnotra.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralnotra.error.ErrorModel
import java.io.Serializable

public class ActionGlobalErrorFragment(
  public val errorModel: ErrorModel,
  public val finishActivityWhenDone: Boolean
) : NavDirections {
  public override val actionId: Int = R.id.action_global_errorFragment

  @get:SuppressWarnings("CheckResult")
  public override val arguments: Bundle get() {
    val result = Bundle()
    // The check is on the declared class, not on the instance. Parcelable wins over Serializable.
    // If ErrorModel is neither, reading arguments throws instead of returning a Bundle.
    if (Parcelable::class.java.isAssignableFrom(ErrorModel::class.java)) {
      result.putParcelable("errorModel", this.errorModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ErrorModel::class.java)) {
      result.putSerializable("errorModel", this.errorModel as Serializable)
    } else {
      throw UnsupportedOperationException(ErrorModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("finishActivityWhenDone", this.finishActivityWhenDone)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || other !is ActionGlobalErrorFragment) {
      return false
    }
    if (errorModel != other.errorModel) {
      return false
    }
    if (finishActivityWhenDone != other.finishActivityWhenDone) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result = errorModel.hashCode()
    // Combines the two hashes with the usual 31 multiplier, matching the two fields compared in
    // equals.
    result = 31 * result + finishActivityWhenDone.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionGlobalErrorFragment(errorModel=$errorModel, finishActivityWhenDone=$finishActivityWhenDone)"
}
