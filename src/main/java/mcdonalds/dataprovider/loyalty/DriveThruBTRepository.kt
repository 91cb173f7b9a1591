/*
 * Declares the contract for drive-thru detection and redemption-code sending, with each status
 * exposed as an RxJava Observable.
 */
package mcdonalds.dataprovider.loyalty

import io.reactivex.Observable

interface DriveThruBTRepository {

    fun startDTDetection()
    fun stopDTDetection()

    enum class CODDetection { NO, NEARBY, FRONT_OF }
    fun getCODBTStatus(): Observable<CODDetection>

    fun sendRedemptionCode(redemptionCode: String)

    /**
     * Progress values reported for a code.
     */
    enum class CodeStatus { None, Sending, Success, Failed }
    fun getStatusOfOfferCode(redemptionCode: String): Observable<CodeStatus>

}
