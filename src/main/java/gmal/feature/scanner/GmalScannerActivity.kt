/*
 * Runs a CameraX scanner screen that reads barcodes, QR codes or text, feeding each frame to a
 * processor chosen by the scanner mode. onCreate reads the mode, lens and filter options from
 * saved state or intent extras, prepares the camera selector and asks for the camera permission.
 * onResume and a granted permission both call startScanning, which rebinds the preview and
 * analysis use cases to the lifecycle. The analyzer's current processor is stopped on pause, on
 * destroy and whenever startScanning replaces it. Mode and lens facing survive recreation under
 * "selected_model" and "lens_facing".
 */
package gmal.feature.scanner

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import com.ActivityClickListener
import com.BarcodeProcessor
import com.BindingActivity
import com.CameraState
import com.CompositeScanFilter
import com.DetectorConfig
import com.DetectorConfigImpl
import com.DetectorConfigInitializer
import com.ErrorMessage
import com.LuhnModNScanFilter
import com.LuhnScanFilter
import com.NoOpScanFilter
import com.ObserverAdapter
import com.PermissionHelper
import com.RegexScanFilter
import com.ScanFilter
import com.ScanResultCallback
import com.ScanStateCallback
import com.ScannerActivityBinding
import com.ScannerAnalyzer
import com.ScannerBindingInflater
import com.ScannerCallback
import com.ScannerExtrasProducer
import com.ScannerResultHandler
import com.ScannerViewModel
import com.ScannerViewModelProducer
import com.SwitchCheckedListener
import com.TextRecognitionProcessor
import com.google.android.gms.common.annotation.KeepName
import java.util.Locale

@KeepName
class GmalScannerActivity : BindingActivity(ScannerBindingInflater.INSTANCE) {

    /**
     * Kept so that the next startScanning call can unbind the previous preview and analysis use
     * cases before it creates new ones.
     */
    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null

    /** Analyzer that hands the camera frames to the currently active processor. */
    private val scannerController = ScannerAnalyzer(
        ScanResultCallback(this),
        ScanStateCallback(this),
        ScannerCallback(4, this)
    )
    private val cameraState = CameraState(9)
    /**
     * Defaults to barcode scanning; onCreate may replace it from saved state or the intent, and
     * startScanning picks the processor from it.
     */
    private var scannerMode: ScannerMode = ScannerMode.BARCODE_SCANNING
    /**
     * Its qrCodeOnly flag is set in onCreate, before startScanning reads the config in onResume.
     */
    private val detectorSettings: Lazy<DetectorConfig> = lazy(DetectorConfigInitializer(this, 1))
    /**
     * Starts as the no-op filter and is replaced in onCreate by a composite of the regex and
     * checksum filters.
     */
    private var scanFilter: ScanFilter = NoOpScanFilter.INSTANCE
    private val viewModel = ViewModelLazy(
        ScannerViewModel::class,
        ScannerViewModelProducer(this, 1),
        ScannerViewModelProducer(this, 0),
        ScannerExtrasProducer(this, 0)
    )

    private var substituteList: List<Parcelable> = emptyList()

    /**
     * Rebinds the preview and image analysis use cases to this activity, using a processor
     * that matches the current [scannerMode].
     */
    private fun startScanning() {
        // Returns without binding anything while cameraState has no provider yet.
        val cameraProvider = cameraState.cameraProvider as ProcessCameraProvider? ?: return
        // Everything is unbound before the processor is built, so if building fails, the camera is
        // left with no use cases bound.
        cameraProvider.unbindAll()

        val scannerSettings = detectorSettings.value

        // Any exception thrown while building a processor is shown as a long toast, and the call
        // then ends.
        val scanner = try {
            when (scannerMode) {
                ScannerMode.OCR_SCANNING -> {
                    TextRecognitionProcessor(
                        scannerSettings,
                        ScannerCallback(0, this),
                        ScannerCallback(1, this)
                    )
                }
                // Barcode and QR modes share BarcodeProcessor; the boolean argument is true only
                // in QR mode.
                ScannerMode.BARCODE_SCANNING, ScannerMode.QR_CODE_SCANNING -> {
                    BarcodeProcessor(
                        scannerSettings,
                        scannerMode == ScannerMode.QR_CODE_SCANNING,
                        ScannerCallback(2, this),
                        ScannerCallback(3, this)
                    )
                }
            }
        } catch (exc: Exception) {
            showError(ErrorMessage(26, exc))
            null
        } ?: return

        preview?.let { cameraProvider.unbind(it) }
        imageAnalysis?.let {
            cameraProvider.unbind(it)
        }

        // A fresh Preview is created on each call and drawn into the layout's preview view.
        val previewUseCase = Preview.Builder().build()
        preview = previewUseCase
        previewUseCase.setSurfaceProvider((viewBinding as ScannerActivityBinding).previewView.surfaceProvider)

        val analysisUseCase = ImageAnalysis.Builder().build()
        imageAnalysis = analysisUseCase


        // Any previous processor is stopped before the new one is installed and the analyzer is
        // marked active.
        with(scannerController) {
            processor?.stop()
            processor = scanner
            isActive = true
        }

        // Frames are analyzed on the main thread's executor.
        analysisUseCase.setAnalyzer(ContextCompat.getMainExecutor(this@GmalScannerActivity), scannerController)

        // Binds with this activity as lifecycle owner; the selector was set in onCreate, which
        // runs before onResume calls this method.
        cameraProvider.bindToLifecycle(
            this@GmalScannerActivity,
            cameraState.cameraSelector as CameraSelector,
            previewUseCase,
            analysisUseCase
        )
    }

    /**
     * Evaluates the message lambda and shows its text as a long toast on the application context.
     */
    private fun showError(message: () -> String) {
        val text = message()
        Toast.makeText(applicationContext, text, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restored state wins over the intent: the mode falls back to barcode scanning and lens
        // facing falls back to 1 when their keys are missing, and the intent's mode extra is not
        // read.
        if (savedInstanceState != null) {
            scannerMode = savedInstanceState.getString("selected_model")?.let { ScannerMode.valueOf(it) } ?: ScannerMode.BARCODE_SCANNING
            cameraState.lensFacing = savedInstanceState.getInt("lens_facing", 1)
        } else {
            intent.extras?.apply {
                // The extra must be the exact name of a ScannerMode constant, because valueOf
                // throws for any other string.
                getString("extra__scannerMode")?.let { scannerMode = ScannerMode.valueOf(it) }
            }
        }
        val tooltip = this.intent.extras?.getString("extra__tooltip")
        val regexScan = this.intent.extras?.getString("extra__regex")
        val checksumAlgorithm = this.intent.extras?.getString("extra__checksumAlgorithm")
        // When extras are missing, tooltip, regex, checksum and button text stay null, and the
        // lens switch stays hidden.
        val showSwitchLens = this.intent.extras?.getBoolean("extra__showSwitchLens") ?: false
        this.substituteList = this.intent.extras?.getParcelableArrayList<Parcelable>("extra__substitute") ?: emptyList()
        val manualButtonText = this.intent.extras?.getString("extra__manualButtonText")

        (detectorSettings.value as DetectorConfigImpl).let { cp ->
            cp.qrCodeOnly = scannerMode == ScannerMode.QR_CODE_SCANNING
        }

        // A null, empty or whitespace-only regex gives the no-op filter; otherwise the whole
        // string is compiled as the pattern.
        val regException: ScanFilter = if (regexScan.isNullOrBlank().not()) {
            Regex(regexScan!!).let {
                RegexScanFilter(it)
            }
        } else {
            NoOpScanFilter.INSTANCE
        }

        // Both sides are lowercased before comparison. For example, "LUHN" becomes "luhn" and
        // selects LuhnScanFilter, while "LuhnModN" becomes "luhnmodn" and matches the lowercased
        // "luhnModN"; any other name falls back to the no-op filter.
        val checksumException: ScanFilter = if (checksumAlgorithm.isNullOrEmpty().not()) {
            val algorithm = checksumAlgorithm!!.lowercase(Locale.US)
            when {
                algorithm == ChecksumAlgorithm.LUHN.value -> LuhnScanFilter.INSTANCE
                algorithm == ChecksumAlgorithm.LUHNMODN.value.lowercase(Locale.US) -> LuhnModNScanFilter.INSTANCE
                else -> NoOpScanFilter.INSTANCE
            }
        } else {
            NoOpScanFilter.INSTANCE
        }

        // Both filters are always combined, even when one or both are no-ops.
        this.scanFilter = CompositeScanFilter(regException, checksumException)

        with(viewBinding as ScannerActivityBinding) {
            txtTooltip.text = tooltip ?: ""
        }

        // The selector is derived from the restored or default lens facing, before startScanning
        // needs it.
        cameraState.cameraSelector = CameraState.selectorFor(cameraState.lensFacing)
        with(viewBinding as ScannerActivityBinding) {
            // The lens switch row is shown only when the intent asked for it.
            control.visibility = when (showSwitchLens) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        (viewBinding as ScannerActivityBinding).useFrontCamera.setOnCheckedChangeListener(SwitchCheckedListener(2, this))

        // Scan results from the view model are observed for the lifetime of this activity.
        viewModel.value.scanResult.value.observe(this, ObserverAdapter(14, ScannerResultHandler(this, 2)))
        // The manual button is changed only when text was supplied; otherwise it keeps its
        // visibility from the layout.
        if (manualButtonText != null) {
            with(viewBinding as ScannerActivityBinding) {
                btnManual.visibility = View.VISIBLE
                btnManual.text = manualButtonText
                btnManual.setOnClickListener(ActivityClickListener(20, this@GmalScannerActivity))
            }
        }

        // Asks for the camera permission when it has not been granted yet.
        val requiredPermissions = PermissionHelper.REQUIRED_PERMISSIONS
        // Only the first entry of REQUIRED_PERMISSIONS is checked and requested, with request code
        // 1; the answer arrives in onRequestPermissionsResult.
        if (!PermissionHelper.hasPermission(this, requiredPermissions[0])) {
            val missingPermissions = ArrayList<String>()
            val permission = requiredPermissions[0]
            val granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
            Log.i("PermissionHelper", "Permission " + (if (granted) "" else "NOT") + " granted: " + permission)
            if (!granted) {
                missingPermissions.add(permission)
            }
            missingPermissions.takeIf { it.isNotEmpty() }?.let {
                ActivityCompat.requestPermissions(this, it.toTypedArray(), 1)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scannerController.processor?.stop()
    }

    override fun onPause() {
        super.onPause()
        // Stopping here means no frames are processed while paused; onResume's startScanning
        // installs a fresh processor.
        scannerController.processor?.stop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The outcome is judged by checking the permission again, not by reading grantResults; on
        // denial, the caller gets RESULT_CANCELED with permission_granted set to false, and the
        // activity finishes.
        if (PermissionHelper.hasPermission(this, PermissionHelper.REQUIRED_PERMISSIONS[0])) {
            startScanning()
        } else {
            setResult(Activity.RESULT_CANCELED, Intent().putExtra("permission_granted", false))
            finish()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        startScanning()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys match the ones read back in onCreate.
        outState.putString("selected_model", scannerMode.name)
        outState.putInt("lens_facing", cameraState.lensFacing)
    }

}
