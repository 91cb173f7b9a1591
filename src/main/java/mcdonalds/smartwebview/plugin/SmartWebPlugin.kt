/*
 * Base for plugins driven by the web bridge. A plugin receives a request in onData, may start an
 * activity and get onActivityResult, and reports back through sendData, sendError and sendDone to
 * the listener. After onCancel, data and errors are dropped but done is still forwarded. After
 * destroy, nothing is forwarded. The listener also gives subclasses app-bar, screen, permission
 * and auth-code hooks.
 */
package mcdonalds.smartwebview.plugin

import android.content.Context
import android.content.Intent
import com.PermissionHandler
import com.TempAuthCode
import mcdonalds.smartwebview.SmartWebBridge
import mcdonalds.smartwebview.SmartWebFragment
import org.json.JSONException
import org.json.JSONObject

abstract class SmartWebPlugin(
    val context: Context,
    val callbackId: String,
    val mListener: SmartWebPluginListener?) {

    //region Internal
    private var mIsCancelled = false
    var isDestroyed = false
        private set
    //endregion

    //region User Callbacks
    @Throws(JSONException::class)
    abstract fun onData(data: JSONObject)

    /**
     * The default ignores results, so only plugins that start activities need to override it.
     */
    open fun onActivityResult(resultCode: Int, data: Intent?) {

    }

    abstract fun onDestroy()
    //endregion

    //region Helpers
    fun sendData(data: JSONObject) {
        if (!mIsCancelled && !isDestroyed) mListener?.onSendData(this, data)
    }

    fun sendError(error: SmartWebBridge.Error) {
        if (!mIsCancelled && !isDestroyed) mListener?.onSendError(this, error)
    }

    fun sendDone() {
        // Only destroy blocks this call, so a cancelled plugin still tells the listener that the
        // request ended.
        if (!isDestroyed) mListener?.onSendDone(this)
    }

    fun onCancel() {
        mIsCancelled = true
        sendDone()
    }

    fun destroy() {
        // The flag is set before onDestroy runs, so any send made from inside onDestroy is
        // dropped.
        isDestroyed = true

        onDestroy()
    }
    //endregion

    interface SmartWebPluginListener {
        fun setAppbarTitle(appbarTitle: String)
        fun setAppbarToOriginal()
        fun setFullScreen(setFullScreen: Boolean)
        fun hideSystemUI(systemUiMap: Map<SmartWebFragment.SystemUi, Boolean>)
        fun setScreenOrientation(screenOrientation: SmartWebFragment.ScreenOrientation)

        fun onSendData(plugin: SmartWebPlugin, data: JSONObject?)
        fun onSendError(plugin: SmartWebPlugin, error: SmartWebBridge.Error)
        fun onSendDone(plugin: SmartWebPlugin)

        fun requestActivityForResult(plugin: SmartWebPlugin, intent: Intent, requestCode: Int)
        fun requestActivityForResult(plugin: SmartWebPlugin, uri: String, requestCode: Int)

        fun getPermissionHandLer(): PermissionHandler

        fun getAppBarTitle(): String

        var tempAuthCode: TempAuthCode?
    }
}
