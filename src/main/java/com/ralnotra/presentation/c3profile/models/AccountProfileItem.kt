/*
 * Pairs one of a fixed set of profile entry identifiers with its display title.
 */
package com.ralnotra.presentation.c3profile.models

data class AccountProfileItem(val id: Id,val title: String){
    enum class Id{
        PersonalInformation,
        PaymentMethods,
        PrivacyAndCommunications,
        FavoriteRestaurants,
        Addresses,
        LogOut
    }
}
