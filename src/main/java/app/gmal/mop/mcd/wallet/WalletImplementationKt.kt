package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.clientmodels.Card
import app.gmal.mop.mcd.wallet.internalmodels.CardDetails

// Returns null when the card carries none of bin, last four digits or brand.
internal fun Card.toCardDetails(): CardDetails? {
    if (bin == null && lastFour == null && brand == null) {
        return null
    }
    // One non-null field is enough. The other fields stay null.
    return CardDetails(bin, lastFour, brand)
}
