/*
 * Holds one link row's text, alignment and underline flag, and its text serves as the comparison
 * id.
 */
package com.ralnotra.ordering.delegates

import android.view.Gravity
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class LinkItem(
  val text: String,
  val gravity: Int = Gravity.START,
  val underline: Boolean? = true,
) : AdapterDelegateItem {
  override fun comparisonId(): String = text
}
