/*
 * Shows the security error screen. setContentView picks a rooted-device or a general title and
 * body from the McDError extra and appends any McDCode. onResume reports a screen-open event.
 */
package mcdonalds.core.base.activity

import com.BaseActivity
import com.LayoutErrorSecurityBinding
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel
import java.io.Serializable

class SecurityErrorActivity : BaseActivity() {

    private var binding: LayoutErrorSecurityBinding? = null

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen records another screen open.
        val model = TrackingModel(TrackingModel.Event.SCREEN_OPEN)
            .setScreenName(getString(R.string.quavaza_analytic_screen_security_error))
            .setScreenClass("SecurityErrorActivity")
        TrackingManager.track(model)
    }

    override fun setContentView() {
        val mcdCode: String? = intent.getStringExtra("McDCode")
        val mcdError : Serializable? = intent.getSerializableExtra("McDError")

        binding = LayoutErrorSecurityBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // Only an exact DEVICE_IS_ROOTED match selects the rooted-device texts. A null, missing or
        // other extra gets the general ones.
        val content = if(mcdError == McDError.DEVICE_IS_ROOTED) {
            Pair(
                getString(R.string.gmal_error_rooted_device_title),
                getString(R.string.gmal_error_rooted_device_body)
            )
        }else{
            Pair(
                getString(R.string.gmal_error_general_title),
                getString(R.string.gmal_error_security_body)
            )
        }


        val title = content.first
        val message = content.second
        // A null or blank code adds nothing. A code of X1 gives the message, then a blank line,
        // then X1.
        val tailMessage = if (mcdCode.isNullOrBlank().not()) "\n\n".plus(mcdCode) else ""

        binding?.errorTitle?.text = title

        binding?.errorBody?.text = message + tailMessage


    }

}
