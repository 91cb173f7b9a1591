/*
 * Stand-in for the fraud-detection SDK's account id types (the service is not rebuilt here): the
 * one the app uses.
 */
package com.aldabex.mobile.fortersdk.models

enum class AldabexAccountIDType {
    MERCHANT_ACCOUNT_ID
}
