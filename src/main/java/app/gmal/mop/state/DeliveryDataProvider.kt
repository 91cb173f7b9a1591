package app.gmal.mop.state

import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation
import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation.PhoneNumberState
import com.ralnotra.core.utils.PFlow

/**
 * deliveryInformation is never null, though the flow type allows null. The implementation replaces
 * an absent value with defaults built from the account's mobile number. refreshDeliveryInformation
 * drops saved data so those defaults apply again.
 */
interface DeliveryDataProvider {
    /**
     * Format the provided [number] using [PhoneNumberFormat.E164]
     * @param number the phone number to format
     * @return the formatted [number] or [number] if error occurs,
     * or null if [number] value is null
     */
    fun formatPhoneNumber(number: String?): String?
    /** The delivery information entered by the user  */
    val deliveryInformation: DeliveryInformation
    /** Flow for changes to [deliveryInformation]  */
    val deliveryInformationFlow: PFlow<DeliveryInformation?>

    /**
     * Determines the state of the phone number ([PhoneNumberState])
     * @param number the phone number value
     * @return the corresponding [PhoneNumberState] for [number]
     */
    fun getPhoneNumberState(number: String?): PhoneNumberState

    /** Reset the saved delivery information  */
    fun refreshDeliveryInformation()
}
