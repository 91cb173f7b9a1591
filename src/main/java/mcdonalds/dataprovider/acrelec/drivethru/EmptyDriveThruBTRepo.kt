package mcdonalds.dataprovider.acrelec.drivethru

import com.xo4
import mcdonalds.dataprovider.loyalty.DriveThruBTRepository

class EmptyDriveThruBTRepo : DriveThruBTRepository {
    override fun startDTDetection() {
        // do nothing
    }

    override fun stopDTDetection() {
        // do nothing
    }

    override fun getCODBTStatus(): xo4<CODDetection> {
        return xo4.u(CODDetection.NO)
    }

    override fun sendRedemptionCode(redemptionCode: String) {
        // do nothing
    }

    override fun getStatusOfOfferCode(redemptionCode: String): xo4<CodeStatus> {

        return xo4.u( CodeStatus.None)
    }
}
