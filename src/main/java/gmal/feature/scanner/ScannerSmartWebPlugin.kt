/*
 * Connects a web page's scan request to a native scanner screen. onData parses the JSON into
 * ScannerArgs and checks the mode and checksum algorithm. If both pass, it starts
 * GmalScannerActivity through the listener under SCANNER_REQ_CODE. onActivityResult then turns the
 * activity's result code into scanned data or an error. Every handled result and every rejected
 * request ends with sendDone.
 */
package gmal.feature.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.CameraPermissionsDenied
import com.ScanFailed
import com.UnsupportedChecksumAlgorithm
import com.UnsupportedScanMode
import com.UserCanceled
import com.google.gson.Gson
import mcdonalds.smartwebview.plugin.SmartWebPlugin
import org.json.JSONObject
import java.util.Locale

@Keep
internal class ScannerSmartWebPlugin(
    context: Context,
    callbackId: String,
    listener: SmartWebPlugin.SmartWebPluginListener
) : SmartWebPlugin(context, callbackId, listener) {

    companion object {
        const val NAME = "scanner"
        const val TAG = "ScannerWebPlugin"

        const val SCANNER_REQ_CODE = 934
    }

    private fun userScannedData(data: String): JSONObject = JSONObject(
        mapOf(
            "scannedData" to data
        )
    )

    override fun onActivityResult(resultCode: Int, intent: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // A missing intent or extra yields an empty string, so the page still receives a
                // scannedData key.
                val scannedData = intent?.getStringExtra("extra__scannedData") ?: ""
                sendData(userScannedData(scannedData))
                sendDone()
            }
            47326 -> {
                sendError(ScanFailed)
                sendDone()
            }
            Activity.RESULT_CANCELED -> {
                // Permission denial is reported only when the extra is present and false, because
                // a missing extra defaults to true; UserCanceled follows either way, so a denial
                // sends two errors.
                if (intent?.getBooleanExtra("permission_granted", true) == false) {
                    sendError(CameraPermissionsDenied)
                }
                sendError(UserCanceled)
                sendDone()
            }
        }
    }

    override fun onData(data: JSONObject) {
        // The JSONObject is re-serialized so Gson can bind it; if Gson returns null, the method
        // returns without any reply.
        val scannerArgs = Gson().fromJson(data.toString(), ScannerArgs::class.java) ?: return

        // Locale.US keeps case folding independent of the device locale, e.g. "QR" becomes "qr"
        // and selects QR_CODE_SCANNING; a null or unknown mode gives null.
        val scannerMode: ScannerMode? = when (scannerArgs.mode?.lowercase(Locale.US)) {
            "ocr" -> ScannerMode.OCR_SCANNING
            "barcode" -> ScannerMode.BARCODE_SCANNING
            "qr" -> ScannerMode.QR_CODE_SCANNING
            else -> null
        }

        if (scannerMode == null) {
            sendError(UnsupportedScanMode(scannerArgs.mode))
            sendDone()
            return
        }

        // Only OCR requests check the algorithm, and only when one is given; barcode and QR
        // requests pass it through unchecked.
        if (scannerMode == ScannerMode.OCR_SCANNING &&
            scannerArgs.checksumAlgorithm != null &&
            ChecksumAlgorithm.values().none { it.value == scannerArgs.checksumAlgorithm }
        ) {
            sendError(UnsupportedChecksumAlgorithm(scannerArgs.checksumAlgorithm))
            sendDone()
            return
        }

        // Hand the parsed arguments to the scanner screen and wait for its result
        val intent = Intent(context, GmalScannerActivity::class.java)
        // The mode travels as its enum name, e.g. "QR_CODE_SCANNING".
        intent.putExtra("extra__scannerMode", scannerMode.name)
        intent.putExtra("extra__tooltip", scannerArgs.tooltip)
        intent.putExtra("extra__regex", scannerArgs.regex)
        intent.putExtra("extra__checksumAlgorithm", scannerArgs.checksumAlgorithm)
        intent.putParcelableArrayListExtra("extra__substitute", scannerArgs.substitute)
        intent.putExtra("extra__manualButtonText", scannerArgs.manualButtonText)
        // If mListener is null, no activity starts and the page gets no reply.
        mListener?.requestActivityForResult(this, intent, SCANNER_REQ_CODE)
    }

    override fun onDestroy() {

    }
}
