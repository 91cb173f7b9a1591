/*
 * Runs a camera barcode scanner screen. onCreate requires a serialized result handler extra, sets
 * the message and the accepted formats, and starts the camera only if camera permission is already
 * granted; otherwise it wires the retry button instead. onStart reopens the camera while the
 * placeholder is hidden, onStop releases it, and scan results are posted back through a handler
 * created with the activity.
 */
package mcdonalds.scanner

import android.Manifest
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.ActionListener
import com.BaseActivity
import com.CameraHandler
import com.ClickListener
import com.DataBindingHolder
import com.LayoutScannerBinding
import com.PermissionUtils
import com.PermissionsHelper
import com.PostResultRunnable
import com.ResultHandler
import com.ResultListener
import com.ScanResult
import com.ScannerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BarcodeFormat.*
import com.ralnotra.quavaza.R

class ScannerActivity : BaseActivity() {

    /**
     * Assigned by the setContentView override, and it must be set before onCreate reads it after
     * super.onCreate.
     */
    lateinit var binding: LayoutScannerBinding
    lateinit var resultHandler: ResultHandler

    val permissionsHelper = PermissionsHelper(this)
    val resultListener = ResultListener(this)
    val handler = Handler()
    val settingsListener = ActionListener(this, 2)
    val retryListener = ActionListener(this, 1)

    companion object {
        const val scannerFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launching without a ResultHandler extra under this key makes the activity throw during
        // creation.
        resultHandler = intent.getSerializableExtra("bundleResultHandle") as? ResultHandler
                ?: throw IllegalArgumentException("Result handler is not passed to activity")

        binding.messageText.text = intent.getStringExtra("bundleMessage")

        // initialize supported code types
        val codeTypes = if (intent.getStringExtra("codeType") == "qr")
            listOf(BarcodeFormat.QR_CODE)
        else
            listOf(AZTEC
                    , CODABAR
                    , CODE_39
                    , CODE_93
                    , CODE_128
                    , DATA_MATRIX
                    , EAN_8
                    , EAN_13
                    , ITF
                    , MAXICODE
                    , PDF_417
                    , QR_CODE
                    , RSS_14
                    , RSS_EXPANDED
                    , UPC_A
                    , UPC_E
                    , UPC_EAN_EXTENSION)

        binding.scannerView.setCodeTypes(codeTypes)
        binding.scannerView.setResultHandler(resultListener)

        binding.scanButton.setOnClickListener(
                ClickListener(this, 0)
        )

        // Without camera permission the placeholder stays visible and scanning waits for the retry
        // button.
        if (PermissionUtils.allGranted(permissionsHelper.hasPermissions(Manifest.permission.CAMERA))) {
            startScanning()
        } else {
            binding.retryButton.setOnClickListener(
                    ClickListener(this, 1))
        }
    }

    override fun setContentView() {
        binding = DataBindingHolder.setContentView(this, R.layout.layout_scanner) as LayoutScannerBinding
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the outcome on to the permissions helper.
        permissionsHelper.handleResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        if (PermissionUtils.allGranted(permissionsHelper.hasPermissions(Manifest.permission.CAMERA))) {
            // A hidden placeholder shows that startScanning has already run, so the camera is
            // reopened only after scanning was started.
            if (binding.placeholderView.visibility != View.VISIBLE)
                binding.scannerView.startCamera()
        }
    }

    override fun onStop() {
        super.onStop()
        // release the camera and detach the preview handler
        val scannerView: ScannerView = binding.scannerView
        val camera: Camera? = scannerView.camera
        if (camera != null) {
            scannerView.cameraHandler?.stop()
            val cameraHandler: CameraHandler? = scannerView.cameraHandler
            if (cameraHandler != null) {
                // The handler's camera and callback are cleared before release so it keeps no
                // reference to the released camera.
                cameraHandler.camera = null
                cameraHandler.callback = null
                cameraHandler.handler = Handler()
            }
            camera.release()
            // Clearing the reference makes a later onStop skip this block until a camera is opened
            // again.
            scannerView.camera = null
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus)
            window.decorView.systemUiVisibility = 0x706
    }

    fun startScanning() {
        // Hiding the placeholder is what later lets onStart restart the camera.
        binding.placeholderView.visibility = View.GONE
        binding.retryButton.visibility = View.INVISIBLE
        binding.scannerView.startCamera()
    }

    fun postResult(result: ScanResult) {
        // Posting defers handling of the result to the handler's looper instead of running it
        // inside the scanner callback.
        val update = PostResultRunnable(4, this, result)
        handler.post(update)
    }
}
