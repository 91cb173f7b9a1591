/*
 * Shows the forced-update screen. It hides the action bar and places a ForceUpdateFragment whose
 * info carries the app store address from configuration key forceUpdate.appStoreAddress.
 */
package mcdonalds.core.base.activity

import android.os.Bundle
import com.BaseActivity
import com.ForceUpdateFragment
import com.ForceUpdateInfo
import mcdonalds.dataprovider.ConfigurationManager

class ForceUpdateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if no action bar is present.
        supportActionBar!!.hide()

        val appStoreUrl = ConfigurationManager.getInstance().getStringForKey("forceUpdate.appStoreAddress")
        val forceUpdatePresenter = ForceUpdateFragment().apply {
            info = ForceUpdateInfo().apply {
                appStore = appStoreUrl
            }
        }
        replaceFragment(forceUpdatePresenter)
    }

}
