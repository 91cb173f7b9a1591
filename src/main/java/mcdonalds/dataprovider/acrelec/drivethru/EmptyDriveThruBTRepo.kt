/*
 * Satisfies DriveThruBTRepository with no-op behaviour: start, stop and sendRedemptionCode have no
 * effect, and both status streams emit one fixed value and then complete.
 */
package mcdonalds.dataprovider.acrelec.drivethru

import io.reactivex.Observable
import mcdonalds.dataprovider.loyalty.DriveThruBTRepository
import mcdonalds.dataprovider.loyalty.DriveThruBTRepository.CODDetection
import mcdonalds.dataprovider.loyalty.DriveThruBTRepository.CodeStatus

class EmptyDriveThruBTRepo : DriveThruBTRepository {
    override fun startDTDetection() {
        // do nothing
    }

    override fun stopDTDetection() {
        // do nothing
    }

    override fun getCODBTStatus(): Observable<CODDetection> {
        // Subscribers get NO once and never see NEARBY or FRONT_OF.
        return Observable.just(CODDetection.NO)
    }

    override fun sendRedemptionCode(redemptionCode: String) {
        // do nothing
    }

    override fun getStatusOfOfferCode(redemptionCode: String): Observable<CodeStatus> {

        // The code argument is ignored, so every code reports None.
        return Observable.just( CodeStatus.None)
    }
}
