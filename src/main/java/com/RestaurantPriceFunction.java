/*
 * Returns a price for one fixed amount from the repository's currency converter, either as the
 * converted value or as a formatted currency string. Which one depends on kind, and each invoke
 * converts again.
 */
package com;

import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepositoryImplementation;

import kotlin.jvm.functions.Function0;

public final class RestaurantPriceFunction implements Function0 {
    public final int kind;
    public final int amount;
    public final RestaurantCatalogRepositoryImplementation repository;

    public RestaurantPriceFunction(RestaurantCatalogRepositoryImplementation restaurantCatalogRepositoryImplementation, int amount, int kind) {
        this.kind = kind;
        this.repository = restaurantCatalogRepositoryImplementation;
        this.amount = amount;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        int amount = this.amount;
        RestaurantCatalogRepositoryImplementation restaurantCatalogRepositoryImplementation = this.repository;
        // Kind 1 returns the converted value unformatted. Kind 0 and every other kind pass that
        // value through formatCurrency, so kinds 0 and 2 give the same text.
        switch (kind) {
            case 0:
                return restaurantCatalogRepositoryImplementation.formatCurrency(restaurantCatalogRepositoryImplementation.currencyConverter.toCurrencyMajorUnit(amount));
            case 1:
                return restaurantCatalogRepositoryImplementation.currencyConverter.toCurrencyMajorUnit(amount);
            default:
                return restaurantCatalogRepositoryImplementation.formatCurrency(restaurantCatalogRepositoryImplementation.currencyConverter.toCurrencyMajorUnit(amount));
        }
    }
}
