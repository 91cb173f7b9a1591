/*
 * Holds the fixed identifiers that UI tests use to find elements, with one region per screen. Each
 * string joins a lowercase screen prefix, an element name and an element kind with underscores.
 * Each constant's name is that same text in upper case. Changing a string means every place that
 * matches on the old text must change with it.
 */
package com.ralnotra.core

object TestTags {
    // region HomeScreen Tags
    val HOMESCREEN_LOGIN_BUTTON: TestTag = TestTag("homescreen_login_button")
    val HOMESCREEN_QRCODE_BUTTON: TestTag = TestTag("homescreen_qrcode_button")
    val HOMESCREEN_HERO_BANNER: TestTag = TestTag("homescreen_hero_banner")
    // endregion

    // region Login Tags
    val LOGIN_EMAIL_TEXTFIELD: TestTag = TestTag("login_email_textfield")
    val LOGIN_TERMANDCONDITIONS_LINK: TestTag = TestTag("login_termandconditions_link")
    val LOGIN_PRIVACYSTATEMENT_LINK: TestTag = TestTag("login_privacystatement_link")
    val LOGIN_SUBMIT_BUTTON: TestTag = TestTag("login_submit_button")
    val LOGIN_CONTINUEASGUEST_BUTTON: TestTag = TestTag("login_continueasguest_button")
    /**
     * Close buttons recur across screens, and the screen prefix keeps each one's string distinct,
     * as with the check-email and account-deletion ones.
     */
    val LOGIN_XTOCLOSE_BUTTON: TestTag = TestTag("login_xtoclose_button")
    /**
     * Tags a text element rather than a control, like the check-email message.
     */
    val LOGIN_INVALIDEMAILERROR_TEXT: TestTag = TestTag("login_invalidemailerror_text")
    val LOGIN_CLEAREMAILFIELD_BUTTON: TestTag = TestTag("login_clearemailfield_button")
    // endregion

    // region CheckEmail Tags
    val CHECKEMAIL_WESENTEMAIL_TEXT: TestTag = TestTag("checkemail_wesentemail_text")
    /**
     * Words run together without separators, so "use different email" becomes usedifferentemail.
     */
    val CHECKEMAIL_USEDIFFERENTEMAIL_BUTTON: TestTag = TestTag("checkemail_usedifferentemail_button")
    val CHECKEMAIL_OPENMAILAPP_BUTTON: TestTag = TestTag("checkemail_openmailapp_button")
    val CHECKEMAIL_SENDNEWLINK_BUTTON: TestTag = TestTag("checkemail_sendnewlink_button")
    val CHECKEMAIL_XTOCLOSE_BUTTON: TestTag = TestTag("checkemail_xtoclose_button")
    // endregion

    // region ConsentPreferences Tags
    val CONSENT_LOYALTY_TOGGLE: TestTag = TestTag("consent_loyalty_toggle")
    /**
     * Each consent toggle has a matching learn-more button tag with the same topic word.
     */
    val CONSENT_LOYALTYLEARNMORE_BUTTON: TestTag = TestTag("consent_loyaltylearnmore_button")
    val CONSENT_PERSONALIZATION_TOGGLE: TestTag = TestTag("consent_personalization_toggle")
    val CONSENT_PERSONALIZATIONLEARNMORE_BUTTON: TestTag = TestTag("consent_personalizationlearnmore_button")
    val CONSENT_SAVE_BUTTON: TestTag = TestTag("consent_save_button")
    val CONSENT_SKIP_BUTTON: TestTag = TestTag("consent_skip_button")
    // endregion

    // region DeleteAccountNotEligible Tags
    val DELETEACCOUNTNOTELIGIBLE_GOBACK_BUTTON: TestTag = TestTag("deleteaccountnoteligible_goback_button")
    /**
     * Here the prefix is the whole region name in lowercase, even though it is long.
     */
    val DELETEACCOUNTNOTELIGIBLE_XTOCLOSE_BUTTON: TestTag = TestTag("deleteaccountnoteligible_xtoclose_button")
    // endregion

    // region DeleteAccount Tags
    val DELETEACCOUNT_DELETEACCOUNT_BUTTON: TestTag = TestTag("deleteaccount_deleteaccount_button")
    val DELETEACCOUNT_XTOCLOSE_BUTTON: TestTag = TestTag("deleteaccount_xtoclose_button")
    /**
     * The not-eligible screen also has a go-back tag; only the prefix differs.
     */
    val DELETEACCOUNT_GOBACK_BUTTON: TestTag = TestTag("deleteaccount_goback_button")
    // endregion

    // region PersonalInformation Tags
    val PERSONALINFORMATION_DELETEACCOUNT_BUTTON: TestTag = TestTag("personalinformation_deleteaccount_button")
    val PERSONALINFORMATION_NAME_BUTTON: TestTag = TestTag("personalinformation_name_button")
    val PERSONALINFORMATION_BIRTHDAY_BUTTON: TestTag = TestTag("personalinformation_birthday_button")
    // endregion

    // region EditName Tags
    val EDITNAME_SAVECHANGES_BUTTON: TestTag = TestTag("editname_savechanges_button")
    /**
     * Text fields end in textfield, as the login email field does.
     */
    val EDITNAME_FIRSTNAME_TEXTFIELD: TestTag = TestTag("editname_firstname_textfield")
    val EDITNAME_LASTNAME_TEXTFIELD: TestTag = TestTag("editname_lastname_textfield")
    // endregion

    // region AddBirthday Tags
    val ADDBIRTHDAY_MONTH_DROPDOWN: TestTag = TestTag("addbirthday_month_dropdown")
    /**
     * Dropdown tags end in dropdown; this group has month and year but no day field.
     */
    val ADDBIRTHDAY_YEAR_DROPDOWN: TestTag = TestTag("addbirthday_year_dropdown")
    val ADDBIRTHDAY_SAVEBIRTHDAY_BUTTON: TestTag = TestTag("addbirthday_savebirthday_button")
    // endregion
}
