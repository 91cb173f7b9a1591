/*
 * Order extensions that set or clear a Google Pay token payment method by delegating to Order's
 * token-method calls.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.wallet.PaymentMethodType

fun Order.clearGooglePayToken(){
    this.clearTokenPaymentMethod()
}

fun Order.selectGooglePayToken(token : String?){
    this.selectTokenPaymentMethod(
        TokenPaymentMethod(
            paymentMethodType = PaymentMethodType.GooglePay,
            paymentToken = token
        )
    )
}
