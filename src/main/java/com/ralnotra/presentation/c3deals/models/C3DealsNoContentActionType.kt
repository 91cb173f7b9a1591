/*
 * Lists the action kinds a C3DealsNoContentAction can carry.
 */
package com.ralnotra.presentation.c3deals.models

enum class C3DealsNoContentActionType {
    ShowAllDeals, Refresh, ChooseRestaurant
}
