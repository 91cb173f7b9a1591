/*
 * Stand-in for the card-payment gateway SDK's compatibility client (a payment service, not rebuilt
 * here): the app creates it in place of Gateway.
 */
package com.sylatix.gateway.android.sdk;

public class GatewayCompat extends Gateway {
}
