/*
 * Declares scheme names and per-provider lists of URL schemes, hosts and path fragments; the list
 * entries are partial strings, not complete URLs.
 */
package com.ralnotra.payment.domain

const val INTERNAL_SCHEMA = "mcdinternal"
const val MARKET_SCHEMA = "market"
const val KCP_REDIRECT_URLS_APK = ".apk"
val MIDTRANS_REDIRECT_URLS = listOf(
    "gojek://",
    "gopay://",
    "//gojek.link",
    "//gopay.co.id",
    "shopeeid://",
    "//wsa.wallet.airpay.co.id/",
    "//tmrwbyuobid.page.link",
)

val KCP_REDIRECT_URLS = listOf(
    "intent",
    "nidlogin",
    "http://m.ahnlab.com/kr/site/download"
)
