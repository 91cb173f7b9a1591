package app.gmal.mop.mcd.wallet

import app.gmal.mop.util.PFlow
import app.gmal.mop.util.asPFlow
import kotlinx.coroutines.flow.combine

/**
 * Selects a cash payment method. Any stored or token payment method that might have been
 * selected previously will be cleared.
 *
 * @param cashPaymentMethod Cash payment method, cannot be null
 */
fun Wallet.selectCashPaymentMethod(cashPaymentMethod: CashPaymentMethod) {
    selectPaymentMethodInternal(cashPaymentMethod = cashPaymentMethod)
}

/**
 * Sets the selected stored payment method. In addition to setting the selected stored payment
 * method, any token or cash payment method that might have been selected previously will be cleared.
 *
 * This method will not make any API calls.
 *
 * @param storedPaymentMethod Payment method to set as selected, cannot be null
 */
fun Wallet.selectStoredPaymentMethod(storedPaymentMethod: StoredPaymentMethod) {
    selectPaymentMethodInternal(storedPaymentMethod = storedPaymentMethod)
}

/**
 * Sets the selected token payment method. In addition to setting the selected token payment method,
 * any stored or cash payment method that might have been selected previously will be cleared.
 *
 * This method will not make any API calls.
 *
 * @param tokenPaymentMethod Payment method to set as selected, cannot be null
 */
fun Wallet.selectTokenPaymentMethod(tokenPaymentMethod: DetailTokenPaymentMethod) {
    selectPaymentMethodInternal(tokenPaymentMethod = tokenPaymentMethod)
}

/**
 * Clears the selected stored payment method.
 */
fun Wallet.clearStoredPaymentMethod() {
    // Removes only this key; unlike the select calls, the other selections are left as they are.
    state.remove(WalletAttributes.selectedStoredPaymentMethod)
}

/**
 * Clears the selected token payment method.
 */
fun Wallet.clearTokenPaymentMethod() {
    state.remove(WalletAttributes.selectedDetailTokenPaymentMethod)
}

/**
 * Clears the selected cash payment method.
 */
fun Wallet.clearCashPaymentMethod() {
    state.remove(WalletAttributes.selectedCashPaymentMethod)
}

/**
 * Clears the preferred payment method type.
 */
fun Wallet.clearPreferredPaymentMethodType() {
    state.remove(WalletAttributes.preferredPaymentMethodType)
}

/**
 * Stores the given payment method selections; a null argument clears the respective selection.
 */
private fun Wallet.selectPaymentMethodInternal(
        storedPaymentMethod: StoredPaymentMethod? = null,
        tokenPaymentMethod: DetailTokenPaymentMethod? = null,
        cashPaymentMethod: CashPaymentMethod? = null
) {
    // Every select call writes all three keys, so at most one of stored, token or cash stays
    // selected and the other two are always removed.
    if (storedPaymentMethod != null) {
        state.put(WalletAttributes.selectedStoredPaymentMethod, storedPaymentMethod)
    } else {
        state.remove(WalletAttributes.selectedStoredPaymentMethod)
    }
    if (tokenPaymentMethod != null) {
        state.put(WalletAttributes.selectedDetailTokenPaymentMethod, tokenPaymentMethod)
    } else {
        state.remove(WalletAttributes.selectedDetailTokenPaymentMethod)
    }
    if (cashPaymentMethod != null) {
        state.put(WalletAttributes.selectedCashPaymentMethod, cashPaymentMethod)
    } else {
        state.remove(WalletAttributes.selectedCashPaymentMethod)
    }
}

/**
 * Selects a preferred payment method type.
 *
 * @param type Preferred payment method type, cannot be null
 */
fun Wallet.selectPreferredPaymentMethodType(type: PaymentMethodType) {
    // The preferred type is kept apart from the selection: setting it never changes the selected
    // method, and selecting a method never touches it.
    state.put(WalletAttributes.preferredPaymentMethodType, type)
}

/**
 * Emits nothing until each of the three flows has emitted once, then emits a new value whenever
 * any one of them changes.
 */
fun Wallet.selectedPaymentMethod(): PFlow<SelectedPaymentMethod> =
        combine(
                state.flow(WalletAttributes.selectedStoredPaymentMethod),
                state.flow(WalletAttributes.selectedDetailTokenPaymentMethod),
                state.flow(WalletAttributes.selectedCashPaymentMethod)
        ) { storedPaymentMethod, tokenPaymentMethod, cashPaymentMethod ->
            SelectedPaymentMethod(storedPaymentMethod, tokenPaymentMethod, cashPaymentMethod)
        }.asPFlow(environment)


/**
 * Follows only the token key, so changes to the stored or cash selection do not make it emit.
 */
fun Wallet.selectedTokenPaymentPaymentMethod() =
        state.flow(WalletAttributes.selectedDetailTokenPaymentMethod).asPFlow(environment)

fun Wallet.selectedStoredPaymentMethod() =
        state.flow(WalletAttributes.selectedStoredPaymentMethod).asPFlow(environment)
