/*
 * Android actuals for Wallet's Google Pay hooks: clearing and selecting a token use the token
 * payment method calls, and availability maps each n25(walletRepository) value through
 * isGooglePayAvailable() into a PFlow.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.util.PFlow
import app.gmal.mop.util.asPFlow
import com.n25
import kotlinx.coroutines.flow.map

internal actual fun Wallet.clearGooglePayToken() {
    clearTokenPaymentMethod()
}

internal actual fun Wallet.isGooglePayAvailable(): PFlow<Boolean> {
    return n25(walletRepository).map { it.isGooglePayAvailable() }.asPFlow(environment)
}

internal actual fun Wallet.selectGooglePayToken(token: String) {
    selectTokenPaymentMethod(DetailTokenPaymentMethod.GooglePay(paymentMethodName = "", token = token))
}
