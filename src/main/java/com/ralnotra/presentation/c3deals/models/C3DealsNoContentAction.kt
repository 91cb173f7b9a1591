/*
 * Couples a button label with the action type it requests.
 */
package com.ralnotra.presentation.c3deals.models

data class C3DealsNoContentAction(
    val buttonLabel: String,
    val actionType: C3DealsNoContentActionType,
)
