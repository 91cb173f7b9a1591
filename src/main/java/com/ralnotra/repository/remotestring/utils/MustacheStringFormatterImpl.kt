/*
 * Renders Mustache templates using values from the current account. Each format call rebuilds the
 * data from the account holder and the clock, then passes the template and the data to the
 * provider. The output therefore reflects the account and the date at the moment of the call.
 * Missing account details become empty strings and false flags.
 */
package com.ralnotra.repository.remotestring.utils

import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.account.models.Gender
import com.ralnotra.lib.mustache.MustacheStringFormatterProvider
import com.ralnotra.lib.mustache.models.MustacheData
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

public class MustacheStringFormatterImpl(
    private val accountState: AccountStateHolder,
    private val localDateFormatterWithRC: LocalDateFormatterWithRC,
    private val clock: Clock,
    private val timeZone: TimeZone,
    private val formatter: MustacheStringFormatterProvider
) : MustacheStringFormatter {

    override fun format(string: String): String {
        return (formatter.renderStringTemplateWithData(string, getMustachData()))
    }

    internal fun getMustachData(): MustacheData {
        val firstName = accountState.accountDetails?.firstName ?: Consts.DEFAULT_VALUE
        val lastName = accountState.accountDetails?.lastName ?: Consts.DEFAULT_VALUE
        val emailAddress = accountState.accountDetails?.emailAddress ?: Consts.DEFAULT_VALUE
        // Both flags are false when details or gender are missing, or when gender is any other
        // value.
        val isMale = accountState.accountDetails?.gender == Gender.Male
        val isFemale = accountState.accountDetails?.gender == Gender.Female
        val dateOfBirth = accountState.accountDetails?.dateOfBirth
        val birthDay = dateOfBirth?.let { localDateFormatterWithRC.format(it) } ?: Consts.DEFAULT_VALUE
        // Only month and day are compared, and today is taken in the injected zone. A 1990-03-05
        // birth date matches on every March 5, while a February 29 birth date matches only in
        // years that have that day.
        val isBirthDay = dateOfBirth?.let {
            with(clock.now().toLocalDateTime(timeZone)) {
                this.month == it.month && this.day == it.day
            }
        } ?: false

        // The arguments are positional, so their order decides which value fills which field.
        return MustacheData(firstName, lastName, emailAddress, birthDay, isBirthDay, isMale, isFemale)
    }

    public object Consts {
        const val DEFAULT_VALUE = ""
    }
}
