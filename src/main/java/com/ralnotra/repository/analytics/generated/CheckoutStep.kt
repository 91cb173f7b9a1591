/*
 * Maps checkout steps to lowercase keys with spaces, two of which contain an ampersand.
 */
package com.ralnotra.repository.analytics.generated

enum class CheckoutStep(val key: String){
	EnterBag("enter bag"),
	ReviewPay("review & pay"),
	ConfirmFulfillment("confirm fulfillment"),
	PayPlaceOrderClick("pay & place order click"),
}
