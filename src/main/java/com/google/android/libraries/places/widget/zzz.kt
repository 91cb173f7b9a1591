/*
 * On click, shows a popup menu anchored to the clicked view, inflated from gen_ai_options_menu,
 * with item clicks handled by zzaa.
 */
package com.google.android.libraries.places.widget

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu
import com.google.android.libraries.places.R

internal class zzz(
  private val fragment: PlaceDetailsFragment,
) : View.OnClickListener {

  override fun onClick(view: View) {
    // The wrapper applies the theme resource returned by v() to the popup's views.
    val wrapper = ContextThemeWrapper(fragment.requireContext(), fragment.v())

    val popupMenu = PopupMenu(wrapper, view)
    popupMenu.menuInflater.inflate(R.menu.gen_ai_options_menu, popupMenu.menu)
    popupMenu.setOnMenuItemClickListener(zzaa(fragment))
    popupMenu.show()
  }
}
