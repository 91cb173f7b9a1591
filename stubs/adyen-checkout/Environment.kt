/*
 * Stand-in for the Adyen checkout 5.x SDK's environments (the SDK 5.x is not served here; a payment
 * service is not rebuilt): the regions the app picks from.
 */
package com.adyen.checkout.core

enum class Environment { TEST, EUROPE, UNITED_STATES, AUSTRALIA }
