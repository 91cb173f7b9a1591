/*
 * Hosts the login fragment and closes itself once a child screen, started with request code 4444,
 * returns result 2222 or 2223; it then reports RESULT_OK to its own caller. The launch intent's
 * extras go unchanged to the fragment. One boolean extra decides whether result 2222 also opens
 * the settings screen, and another shows a session-expired error at start.
 */
package mcdonalds.account.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.AnimationTagUtils
import com.BaseActivity
import com.ErrorHandler
import com.LoginFragment
import com.hs
import com.n92
import com.y32
import mcdonalds.account.setting.SettingActivity
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import org.koin.android.ext.android.inject

class LoginActivity : BaseActivity(){
    private val accountManager: ErrorHandler by inject()


    /**
     * Starts as true and is replaced from the intent in onCreate; it is read only when result 2222
     * arrives.
     */
    private var accountAfter = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4444 && (resultCode == 2222 || resultCode == 2223)) {
            if (resultCode == 2222 && accountAfter) {
                startActivity(Intent(this, SettingActivity::class.java))
            }

            // Both accepted result codes finish this activity with RESULT_OK, whether or not
            // settings was opened first.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = LoginFragment()
        // The fragment receives the same extras as this activity, including the two flags read
        // below.
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction()
                .replace(containerResource, fragment)
                .commit()

        if (this.intent != null) {
            accountAfter = intent.getBooleanExtra("bundle_account_after", true)

            if (intent.getBooleanExtra("bundle_session_expired_dialog", false)) {
                AnimationTagUtils.showError(accountManager, this, McDException("Session Expired", McDError.SESSION_EXPIRED))
                        .h(y32.a<Any>(n92.a(this, hs.a.ON_DESTROY)))
                        .a()
            }
        }
    }

}
