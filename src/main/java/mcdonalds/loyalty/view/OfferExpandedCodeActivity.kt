/*
 * Shows an offer code full screen: the text code, plus a barcode or QR view chosen from intent
 * extras. A screen-open event is logged each time the activity resumes. setContentView inflates
 * the binding and sets up the toolbar, and onCreate reads that binding, so setContentView has to
 * run first or the lateinit access throws.
 */
package mcdonalds.loyalty.view

import android.os.Bundle
import android.view.View

import com.ActivityBinding
import com.BaseActivity
import com.ralnotra.quavaza.R

import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

class OfferExpandedCodeActivity : BaseActivity() {

    private lateinit var binding: ActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The QR payload counts as present whenever the extra is non-null, even if it is an empty
        // string.
        val isQRCode = intent.getStringExtra(EXTRA_QR_CODE)!=null

        val isBarCodeMode: Boolean = intent.getBooleanExtra(EXTRA_BAR_CODE_MODE, false)

        val extraCode = intent.getStringExtra(EXTRA_CODE)

        binding.codeTextView.text = extraCode

        // Bar-code mode takes priority. The barcode view receives the same EXTRA_QR_CODE payload,
        // which may be null here.
        if(isBarCodeMode) {
            binding.barcodeView.run {
                visibility = View.VISIBLE
                barcodeMode = isBarCodeMode
                data = intent.getStringExtra(EXTRA_QR_CODE)
            }
        } else if (isQRCode && !isBarCodeMode) {
            binding.qrCodeView.run {
                visibility = View.VISIBLE

                data = intent.getStringExtra(EXTRA_QR_CODE)
            }
        } else {
            // With neither a barcode nor a payload, only the code text remains.
            binding.qrCodeView.visibility = View.GONE
        }

        binding.codeLayout.invalidate()
    }

    override fun onResume() {
        super.onResume()
        TrackingModel(TrackingModel.Event.SCREEN_OPEN).apply {
            screenName = getString(R.string.quavaza_analytic_screen_deals_numeric_code)
            screenClass = OfferExpandedCodeActivity::class.java.simpleName
            TrackingManager.track(this)
        }
    }

    override fun setContentView() {
        binding = ActivityBinding.inflate(layoutInflater)
        binding.run {
            setContentView(root)
            initToolBar(mcdonaldsToolbar)
            mcdonaldsToolbar.title = getString(R.string.gmal_deals_view_title)
        }
    }

    /**
     * The toolbar's up arrow does the same as the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        private const val EXTRA_QR_CODE = "EXTRA_QR_CODE"
        private const val EXTRA_BAR_CODE_MODE = "EXTRA_BAR_CODE_MODE"
        private const val EXTRA_CODE = "EXTRA_CODE"
    }
}
