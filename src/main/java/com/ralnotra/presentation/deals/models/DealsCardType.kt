/*
 * Four card kinds, with None as an explicit member instead of null.
 */
package com.ralnotra.presentation.deals.models

enum class DealsCardType {
  None, Login, AcceptLoyalty, LoyaltyCode
}
