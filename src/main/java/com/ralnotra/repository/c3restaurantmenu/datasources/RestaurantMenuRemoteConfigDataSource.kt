/*
 * Declares the menu settings read from remote config: daypart switching, bag clearing,
 * product-list display and nutrition hiding.
 */
package com.ralnotra.repository.c3restaurantmenu.datasources

interface RestaurantMenuRemoteConfigDataSource{
    fun getIsDaypartChangeable(): Boolean
    fun getIsBagClearedOnDaypartChanged(): Boolean
    val productListContentVariant: String?
    val productListShowCategories : Boolean
    val hideNutritionValue : Boolean

}
