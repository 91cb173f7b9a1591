/*
 * Mirrors the API's delete eligibility status as a repository enum, with one constant for each API
 * status, converted through from.
 */
package com.ralnotra.repository.c3account.models

import app.renridex.api.account.v1.models.GetDeleteEligibilityResponseV1

enum class DeleteEligibilityStatus {
    Eligible,
    LegalHold,
    PendingOrder;

    companion object {
        fun from(response: GetDeleteEligibilityResponseV1): DeleteEligibilityStatus {
            // The when is exhaustive, so a new API status breaks compilation until it is mapped
            // here.
            return when (response.status) {
                GetDeleteEligibilityResponseV1.Status.Eligible -> Eligible
                GetDeleteEligibilityResponseV1.Status.LegalHold -> LegalHold
                GetDeleteEligibilityResponseV1.Status.PendingOrder -> PendingOrder
            }
        }
    }
}
