/*
 * Keeps consent flags and Plexure consent values in memory and derives loyalty answers from the
 * map's "loyalty" key and the required flag.
 */
package com.ralnotra.repository.account

class MutableConsentStateHolderImpl: MutableConsentStateHolder {
    private var _analyticsConsentAccepted: Boolean? = null
    private var _plexureConsentValues: Map<String, Boolean> = emptyMap()
    private var _googleAdvertIdConsentAccepted: Boolean? = null
    /**
     * Stays null until setLoyaltyConsentRequired is called; isLoyaltyContentAllowed throws before
     * that.
     */
    private var _loyaltyConsentRequired: Boolean? = null

    override val analyticsConsentAccepted: Boolean?
        get() = this._analyticsConsentAccepted

    override val googleAdvertIdConsentAccepted: Boolean?
        get() = this._googleAdvertIdConsentAccepted

    override val plexureConsentValues: Map<String, Boolean>
        get() = this._plexureConsentValues

    /**
     * A missing "loyalty" key reads as false here.
     */
    override val userAcceptedLoyaltyConsent: Boolean
        get() = this.plexureConsentValues["loyalty"] ?: false

    override fun isLoyaltyContentAllowed(): Boolean {
            val check = _loyaltyConsentRequired
                ?: throw IllegalArgumentException("loyaltyConsentRequired is not assigned a value in MutableConsentState")
            // Only an explicit false blocks content: with required true and no "loyalty" key, !=
            // false is true, so content is allowed; with required false the result is always true.
            return (!check) || (plexureConsentValues["loyalty"] != false)
        }

    override fun setAnalyticsConsentAccepted(accepted: Boolean?) {
        _analyticsConsentAccepted = accepted
    }

    override fun setGoogleAdvertIdConsentAccepted(accepted: Boolean?) {
        _googleAdvertIdConsentAccepted = accepted
    }

    override fun setPlexureConsentValues(consentValues: Map<String, Boolean>) {
        _plexureConsentValues = consentValues
    }

    /**
     * Clearing leaves the loyalty-required flag as it was.
     */
    override fun clearPlexureConsentValues() {
        _plexureConsentValues = emptyMap()
    }

    override fun setLoyaltyConsentRequired(required: Boolean) {
        _loyaltyConsentRequired = required
    }

}
