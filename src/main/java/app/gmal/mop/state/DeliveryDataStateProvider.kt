/*
 * Keeps delivery information in a shared State under deliveryDataAttribute. When nothing is
 * stored, it falls back to a default built from the account's mobile number. Phone numbers are
 * formatted to E.164 and classified as missing, valid or invalid through the injected formatter.
 * Removing the attribute makes later reads use that default again.
 */
package app.gmal.mop.state

import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation
import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation.PhoneNumberState
import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation.PhoneNumberState.Invalid
import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation.PhoneNumberState.Missing
import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation.PhoneNumberState.Valid
import app.gmal.mop.util.asPFlow
import com.ralnotra.core.utils.PFlow
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormat
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.repository.account.AccountRepository
import kotlinx.coroutines.flow.map

class DeliveryDataStateProvider(
    val state: State,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val accountRepository: AccountRepository
) : DeliveryDataProvider {

    override fun formatPhoneNumber(number: String?): String? {
        // A null number is returned as null.
        number ?: return number
        // Any exception from the formatter, or a null result, yields the unformatted input.
        return kotlin.runCatching {
            phoneNumberFormatter.format(number, PhoneNumberFormat.E164)
        }.getOrNull() ?: number
    }

    override val deliveryInformation: DeliveryInformation
        get() = state.getOrNull(deliveryDataAttribute) ?: getInitialDeliveryInformation()

    override val deliveryInformationFlow: PFlow<DeliveryInformation?>
        get() = state.flow(deliveryDataAttribute).map {
            it ?: getInitialDeliveryInformation()
        }.asPFlow()

    override fun getPhoneNumberState(number: String?): PhoneNumberState {
        // A blank value such as " " counts as Missing before the formatter is asked.
        if (number.isNullOrBlank())
            return Missing
        return if (phoneNumberFormatter.isValidNumber(number))
            Valid
        else
            Invalid
    }

    override fun refreshDeliveryInformation() {
        state.remove(deliveryDataAttribute)
    }

    /**
     * An empty string is used when there are no account details or no mobile number, so the phone
     * state is then Missing.
     */
    private fun getInitialDeliveryInformation(): DeliveryInformation =
        DeliveryInformation(
            null, null, accountRepository.accountDetails?.mobileNumber
            ?: "",
            getPhoneNumberState(accountRepository.accountDetails?.mobileNumber ?: "")
        )
}
