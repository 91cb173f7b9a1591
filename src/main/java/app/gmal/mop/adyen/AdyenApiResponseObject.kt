/*
 * Describes, as read-only properties, the possible parts of an Adyen response: a 3DS2 challenge, a
 * 3DS2 identify step, a redirect and a general action, any of which may be absent.
 */
package app.gmal.mop.adyen

interface AdyenApiResponseObject {

    interface Challenge {
        val token: String
        val paymentData: String
    }

    interface Identify {
        val token: String
        val paymentData: String
    }

    interface Redirect {
        val type: String
        val method: String
        val url: String
        val paymentData: String
        val paymentMethodType: String
    }

    /**
     * Unlike the other nested shapes, every field here except type is nullable, including the
     * nested 3-D Secure redirect data.
     */
    interface Action {
        val type: String
        val token: String?
        val authorisationToken: String?
        val subtype: String?
        val method: String?
        val paymentMethodType: String?
        val url: String?
        val paymentData: String?
        val data: AdyenThreeDsRedirectData?

        interface AdyenThreeDsRedirectData {
            val md: String?
            val paReq: String?
            val termUrl: String?
        }
    }
    val challenge: Challenge?
    val identify: Identify?
    val redirect: Redirect?
    val action: Action?
}
