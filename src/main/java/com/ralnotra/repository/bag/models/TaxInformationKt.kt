/*
 * Converts an API tax entry into the domain TaxInformation.
 */
@file:JvmName("TaxInformationKt")

package com.ralnotra.repository.bag.models

import app.renridex.api.mop.v1.models.cartTotalization.TaxV1

fun TaxV1.toDomainModel(): TaxInformation {
    // Arguments are positional, so their order must match the constructor.
    return TaxInformation(
        this.name,
        this.rate,
        this.amount
    )
}
