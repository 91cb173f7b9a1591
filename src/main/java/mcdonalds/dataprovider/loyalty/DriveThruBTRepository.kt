package mcdonalds.dataprovider.loyalty

import com.xo4

interface DriveThruBTRepository {

    fun startDTDetection()
    fun stopDTDetection()

    enum class CODDetection { NO, NEARBY, FRONT_OF }
    fun getCODBTStatus(): xo4<CODDetection>

    fun sendRedemptionCode(redemptionCode: String)

    /**
     * EmptyDriveThruBTRepo reports None for every redemption code, even one never sent.
     */
    enum class CodeStatus { None, Sending, Success, Failed }
    fun getStatusOfOfferCode(redemptionCode: String): xo4<CodeStatus>

}
