/*
 * Models the consent toggles of an account screen and turns them back into consent and tag data
 * for saving. The companion `from` builds one of three field variants from a response item. It
 * reads current state from a consent map and a tag list, and returns null for other field types.
 * `update` and `clearConsentUrlData` return changed copies rather than mutating, and
 * `extractConsentData` folds a list of fields into one ConsentData of consent levels plus tags to
 * add and remove.
 */
package com.ralnotra.presentation.account.models

import com.ralnotra.repository.account.models.ConsentData
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.TranslationComponent
import com.ralnotra.repository.account.models.AccountFieldsResponseItem

/**
 * Fields are processed in list order, so a later field overwrites an earlier one sharing a consent
 * name. Tags are appended without deduplication, so a tag can land in both lists if two fields
 * disagree.
 */
internal fun List<AccountConsentField>.extractConsentData(): ConsentData {
    val consentLevels = mutableMapOf<String, Boolean>()
    val activeTagNames = mutableListOf<String>()
    val inactiveTagNames = mutableListOf<String>()
    this.forEach { item ->
        when (item) {
            is AccountConsentField.ApiConsentItem -> {
                // An ApiConsentItem contributes exactly one consent and never any tags.
                consentLevels[item.consentName] = item.accepted
            }

            is AccountConsentField.LoyaltyConsentItem -> {
                // Every consent name of the field receives the same value, the field's single
                // accepted flag.
                consentLevels.putAll(item.consentNames.associateWith { item.accepted })
                // Accepted fields add tagNames and remove tagNamesWhenOff; declined fields do the
                // reverse. Example: tagNames [a], tagNamesWhenOff [b], accepted false gives
                // tagsToAdd [b] and tagsToRemove [a].
                if (item.accepted) {
                    activeTagNames.addAll(item.tagNames)
                    inactiveTagNames.addAll(item.tagNamesWhenOff)
                } else {
                    activeTagNames.addAll(item.tagNamesWhenOff)
                    inactiveTagNames.addAll(item.tagNames)
                }
            }

            is AccountConsentField.ConsentAndTagItem -> {
                // Handled exactly like LoyaltyConsentItem above, minus the follow-up data.
                consentLevels.putAll(item.consentNames.associateWith { item.accepted })
                if (item.accepted) {
                    activeTagNames.addAll(item.tagNames)
                    inactiveTagNames.addAll(item.tagNamesWhenOff)
                } else {
                    activeTagNames.addAll(item.tagNamesWhenOff)
                    inactiveTagNames.addAll(item.tagNames)
                }
            }
        }
    }
    return ConsentData(
        consents = consentLevels,
        tagsToAdd = activeTagNames,
        tagsToRemove = inactiveTagNames,
    )
}

/**
 * The translated strings below are property initializers, so they are looked up again for every
 * instance, including each copy made by update or clearConsentUrlData.
 */
sealed class AccountConsentField : TranslationComponent() {

    abstract val required: Boolean
    abstract val accepted: Boolean
    abstract val consentFieldId: String
    abstract val text: String
    abstract val errorMessage: String?
    abstract val consentUrl: String?
    abstract val consentUrlString: String?
    abstract val consentUrlIconAccessibilityLabel: String?

    abstract fun update(accepted: Boolean? = null, errorMessage: String?): AccountConsentField
    /**
     * ApiConsentItem keeps its icon accessibility label here, while the other two variants clear
     * it along with the link.
     */
    abstract fun clearConsentUrlData() : AccountConsentField

    /**
     * True only for a required field that is switched off; optional fields can never be invalid.
     */
    val isInvalid: Boolean
        get() = required && !accepted

    private val accessibilityRequiredFieldLabel =
        remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCESSIBILITY_REQUIRED_FIELD_LABEL)

    val toggleSwitchAction =
        remoteStringRepository.translate(PhraseKeys.TOGGLE_SWITCH_ACTION)

    val termsUrlContentDescription =
        remoteStringRepository.translate(PhraseKeys.TERMS_URL_CONTENT_DESCRIPTION)

    private val accessibilityRequiredErrorMessage =
        remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_REQUIRED_FIELD_NOT_ACCEPTED_ERROR)

    /**
     * The error message is placed first, followed by the label text, the link text and, for
     * required fields only, the required-field label.
     */
    val contentDescription: String
        get() = errorMessage.orEmpty() + text + consentUrlString.orEmpty() +
            (if (required) accessibilityRequiredFieldLabel else "")

    /**
     * Public read access to the private required-field label, which contentDescription also
     * appends for required fields.
     */
    val accessibilityRequiredField: String
        get() = accessibilityRequiredFieldLabel

    /**
     * Public read access to the translated error for a required consent left unaccepted; nothing
     * in this class assigns it to errorMessage.
     */
    val accessibilityRequiredError: String
        get() = accessibilityRequiredErrorMessage

    /**
     * The loyalty variant adds two follow-up panels to the shared consent and tag lists.
     */
    data class LoyaltyConsentItem(
        override val required: Boolean = false,
        override val accepted: Boolean = false,
        override val consentFieldId: String,
        override val text: String,
        override val errorMessage: String? = null,
        override val consentUrl: String? = null,
        override val consentUrlString: String? = null,
        override val consentUrlIconAccessibilityLabel: String? = null,
        val loyaltyFollowUp: LoyaltyConsentFollowUp,
        val loyaltyInfo: LoyaltyConsentFollowUp,
        internal val consentNames: List<String>,
        internal val tagNames: List<String>,
        internal val tagNamesWhenOff: List<String>
    ) : AccountConsentField() {

        /**
         * A null accepted keeps the current value, but errorMessage is always replaced, so passing
         * null clears any shown error.
         */
        override fun update(accepted: Boolean?, errorMessage: String?): LoyaltyConsentItem = copy(
            accepted = accepted ?: this.accepted,
            errorMessage = errorMessage
        )

        override fun clearConsentUrlData(): AccountConsentField = copy(
            consentUrl = null,
            consentUrlString = null,
            consentUrlIconAccessibilityLabel = null
        )

        /**
         * Title and description are already translated when built in `from`; image is passed
         * through unchanged.
         */
        data class LoyaltyConsentFollowUp(
            val title: String,
            val description: String,
            val image: String
        )
    }

    /**
     * Maps to exactly one consent name and no tags. Unlike the other variants, its link fields are
     * mutable vars.
     */
    data class ApiConsentItem(
        override val required: Boolean = false,
        override val accepted: Boolean = false,
        override val consentFieldId: String,
        override val text: String,
        override val errorMessage: String? = null,
        override var consentUrl: String? = null,
        override var consentUrlString: String? = null,
        override val consentUrlIconAccessibilityLabel: String? = null,
        internal val consentName: String
    ) : AccountConsentField() {

        /**
         * A null accepted keeps the current value, but errorMessage is always replaced, so passing
         * null clears any shown error.
         */
        override fun update(accepted: Boolean?, errorMessage: String?): ApiConsentItem = copy(
            accepted = accepted ?: this.accepted,
            errorMessage = errorMessage
        )

        override fun clearConsentUrlData(): AccountConsentField = copy(
            consentUrl = null,
            consentUrlString = null
        )
    }

    /**
     * A generic field that ties several consents and tags to one switch.
     */
    data class ConsentAndTagItem(
        override val required: Boolean = false,
        override val accepted: Boolean = false,
        override val consentFieldId: String,
        override val text: String,
        override val errorMessage: String? = null,
        override val consentUrl: String? = null,
        override val consentUrlString: String? = null,
        override val consentUrlIconAccessibilityLabel: String? = null,
        internal val consentNames: List<String>,
        internal val tagNames: List<String>,
        internal val tagNamesWhenOff: List<String>
    ) : AccountConsentField() {

        /**
         * A null accepted keeps the current value, but errorMessage is always replaced, so passing
         * null clears any shown error.
         */
        override fun update(accepted: Boolean?, errorMessage: String?): ConsentAndTagItem = copy(
            accepted = accepted ?: this.accepted,
            errorMessage = errorMessage
        )

        override fun clearConsentUrlData(): AccountConsentField = copy(
            consentUrl = null,
            consentUrlString = null,
            consentUrlIconAccessibilityLabel = null
        )
    }

    companion object {

        /**
         * The consent map and tag list hold the user's stored state and take precedence over the
         * field's configured initialStatus.
         */
        fun from(
            field: AccountFieldsResponseItem,
            remoteStringRepository: RemoteStringRepository,
            plexureConsentValues: Map<String, Boolean>,
            plexureTagValues: List<String>
        ): AccountConsentField? {
            // Any field type other than ConsentAPI or ConsentAndTag yields null, so callers must
            // drop nulls.
            return when (field.type) {
                // accepted falls back from the stored value for consentName to initialStatus, then
                // to false. requireNotNull throws IllegalArgumentException when consentName or
                // label is missing, and consentName doubles as the field id.
                AccountFieldsResponseItem.AccountFieldType.ConsentAPI -> ApiConsentItem(
                    required = field.required,
                    accepted = plexureConsentValues[field.consentName]
                        ?: field.initialStatus ?: false,
                    consentName = requireNotNull(field.consentName),
                    consentFieldId = requireNotNull(field.consentName),
                    text = remoteStringRepository.translateDynamicKeys(requireNotNull(field.label)),
                    consentUrl = field.consentUrl,
                    consentUrlString = field.consentUrlString
                )
                AccountFieldsResponseItem.AccountFieldType.ConsentAndTag -> {
                    // Loyalty fields use the fixed loyalty key for both their id and the
                    // stored-value lookup, whatever their consentNames. followUp must be non-null
                    // and non-empty, or first() and last() throw. With a single entry, both panels
                    // show that entry. The link icon label is set only when the link text is
                    // non-blank.
                    if (field.isLoyaltyConsentField) LoyaltyConsentItem(
                        required = field.required,
                        accepted = plexureConsentValues[LOYALTY_KEY] ?: field.initialStatus ?: false,
                        consentFieldId = LOYALTY_KEY,
                        consentNames = field.consentNames.orEmpty(),
                        tagNames = field.tagNames.orEmpty(),
                        tagNamesWhenOff = field.tagNamesWhenOff.orEmpty(),
                        text = remoteStringRepository.translateDynamicKeys(requireNotNull(field.label)),
                        consentUrl = field.consentUrl,
                        consentUrlString = field.consentUrlString,
                        consentUrlIconAccessibilityLabel = if(field.consentUrlString.isNullOrBlank()) null else
                            remoteStringRepository.translate(PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL),
                        loyaltyFollowUp = requireNotNull(field.followUp).first().let { followUpItem ->
                            LoyaltyConsentItem.LoyaltyConsentFollowUp(
                                title = remoteStringRepository.translateDynamicKeys(followUpItem.title),
                                description = remoteStringRepository.translateDynamicKeys(followUpItem.description),
                                image = followUpItem.image
                            )
                        },
                        loyaltyInfo = requireNotNull(field.followUp).last().let { followUpItem ->
                            LoyaltyConsentItem.LoyaltyConsentFollowUp(
                                title = remoteStringRepository.translateDynamicKeys(followUpItem.title),
                                description = remoteStringRepository.translateDynamicKeys(followUpItem.description),
                                image = followUpItem.image
                            )
                        }
                    ) else {
                        // Non-loyalty ConsentAndTag fields derive their state from all of their
                        // consent names and tags together.
                        ConsentAndTagItem(
                            required = field.required,
                            accepted = run {
                                // Example: consentNames [c1], tagNames [t1], stored consents
                                // {c1=true}, no stored tags. c1 has a value, so the first branch
                                // runs; t1 is missing, so accepted is false. tagNamesWhenOff only
                                // decides which branch runs and never affects the result.
                                return@run when {
                                    // Some part already has a value, so check it only when all consents are
                                    // given and all tags are set
                                    field.consentNames.orEmpty().any {
                                        plexureConsentValues[it] != null
                                    } || field.tagNames.orEmpty().any {
                                        plexureTagValues.contains(it)
                                    } || field.tagNamesWhenOff.orEmpty().any {
                                        plexureTagValues.contains(it)
                                    } -> field.consentNames.orEmpty().all {
                                        plexureConsentValues[it] == true
                                    } && field.tagNames.orEmpty().all {
                                        plexureTagValues.contains(it)
                                    }
                                    // No part has a value yet, so use the configured initial status
                                    else -> field.initialStatus ?: false
                                }
                            },
                            consentFieldId = run {
                                // Returns the same id if the same set of names exists in a configuration.
                                    val allFieldIds = mutableListOf<String>().apply {
                                        // Names are concatenated in order: consents, then tags,
                                        // then off-tags. The same names in a different order
                                        // therefore give a different id.
                                        addAll(field.consentNames.orEmpty())
                                        addAll(field.tagNames.orEmpty())
                                        addAll(field.tagNamesWhenOff.orEmpty())
                                    }
                                // joinToString separates with ", ", so [c1], [t1], [t2] gives "c1,
                                // t1, t2".
                                allFieldIds.joinToString()
                            },
                            consentNames = field.consentNames.orEmpty(),
                            tagNames = field.tagNames.orEmpty(),
                            tagNamesWhenOff = field.tagNamesWhenOff.orEmpty(),
                            text = remoteStringRepository.translateDynamicKeys(requireNotNull(field.label)),
                            consentUrl = field.consentUrl,
                            consentUrlString = field.consentUrlString,
                            consentUrlIconAccessibilityLabel = if (field.consentUrlString.isNullOrBlank()) null else
                                remoteStringRepository.translate(PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL)
                        )
                    }
                }
                else -> null
            }
        }

        /**
         * Serves both as the loyalty field id and as the key under which its stored consent is
         * looked up.
         */
        private const val LOYALTY_KEY = "loyalty"
    }
}
