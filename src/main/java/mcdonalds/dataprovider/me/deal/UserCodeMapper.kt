/*
 * Converts a verification token into a Code whose expiry goes through the time zone offset
 * conversion. A missing token becomes an empty string, and a missing expiry becomes the current
 * time.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.DateTimeConverter
import mcdonalds.dataprovider.loyalty.model.Code
import mcdonalds.dataprovider.me.feed.VerificationToken
import java.util.Date

internal object UserCodeMapper : Function1<VerificationToken, Code> {

    override fun invoke(it: VerificationToken): Code = Code(
        it.verificationToken ?: "",
        DateTimeConverter.getDateTimeZoneOffsetted(it.expiryDate ?: Date())
    )
}
