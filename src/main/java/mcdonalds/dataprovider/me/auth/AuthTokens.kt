/*
 * Groups one token holder per scope: device, consumer, activity and MFA.
 */
package mcdonalds.dataprovider.me.auth

class AuthTokens {
    val deviceTokens = DeviceScopeTokens()
    val consumerTokens = ConsumerScopeTokens()
    val activityTokens = ActivityScopeTokens()
    val mfaScopeTokens = MFAScopeTokens()
}
