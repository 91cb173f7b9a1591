package com.galsavik.order.bag.model

/** Types of alert dialog that can be displayed within the bag feature. */
sealed interface AlertDialogType {
  /**
   * Every type has this, so rendering can read title, buttons and callbacks without checking the
   * type.
   */
  val data: AlertDialogData

  /** Represents a confirmation dialog to clear the entire bag. */
  data class ClearBag(override val data: AlertDialogData) : AlertDialogType

  /** Represents an error alert. */
  data class Error(override val data: AlertDialogData) : AlertDialogType

  /** Represents a confirmation dialog to remove an item from the bag. */
  data class RemoveItem(override val data: AlertDialogData) : AlertDialogType
}
