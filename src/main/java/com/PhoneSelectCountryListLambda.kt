/*
 * Backs the phone country-list fragment's callbacks with one function class chosen by kind. Kind 0
 * receives a country code and a phone number, posts them as a fragment result and dismisses the
 * fragment. Kind 1 renders the fragment's content inside AppTheme, and any other kind renders it
 * without the theme.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.ralnotra.compose.ui.theme.AppTheme
import com.ralnotra.ordering.phonenumber.PhoneSelectCountryListComposeFragment

public class PhoneSelectCountryListLambda public constructor(
  private val fragment: PhoneSelectCountryListComposeFragment,
  private val kind: Int,
) : Function2<Any?, Any?, Unit> {
  private val composeView: @Composable () -> Unit = { fragment.SetComposeView() }

  private val themedComposeView: @Composable () -> Unit = { AppTheme { composeView() } }

  public override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      0 -> {
        // countryCode may be null, but a null phoneNumber fails the cast.
        val countryCode = p1 as String?
        val phoneNumber = p2 as String
        fragment.setFragmentResult("PhoneSelectCountryListComposeFragment.key", bundleOf(
          "PhoneSelectCountryListComposeFragment.data.countryCode" to countryCode,
          "PhoneSelectCountryListComposeFragment.data.phoneNumber" to phoneNumber))

        // Dismissal comes after setting the result, so the result is already posted when the
        // fragment closes.
        fragment.dismiss()
      }
      // Composable lambdas are compiled to functions taking the composer and the change flags
      1 -> {
        @Suppress("UNCHECKED_CAST")
        (themedComposeView as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        (composeView as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
      }
    }
  }
}
