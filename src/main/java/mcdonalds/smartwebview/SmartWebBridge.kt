/*
 * Connects a WebView page to native plugins. The page calls dispatchMessage through a JavaScript
 * interface, and the call is posted to the handler's thread. There, handleIncomingMessage finds
 * the plugin for that callback id, or builds one by reflection from a class registered under the
 * message name. Plugins answer through the listener methods, which build a JSON envelope with
 * callbackId, data or error and an optional done flag, then run it as a javascript: url that calls
 * mcd.bridge.messageResponse. Live plugins are kept per callback id, and plugins awaiting activity
 * results per request code; destroying a plugin removes it from both maps.
 */
package mcdonalds.smartwebview

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.PermissionHandler
import com.TempAuthCode
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import mcdonalds.smartwebview.plugin.SmartWebPlugin
import org.json.JSONException
import org.json.JSONObject

class SmartWebBridge(
    private val mContext: Context,
    private val mWebView: WebView,
    private val mActivityInvoker: ActivityInvoker,
    private val permissionHandLer: PermissionHandler
) : SmartWebPlugin.SmartWebPluginListener {

    /**
     * Handler() binds to the looper of the thread that constructs the bridge, so posted messages
     * run there rather than on the thread WebView uses for JavaScript calls.
     */
    private val mHandler: Handler
    /**
     * Plugin classes keyed by the name the page sends; registering the same name again replaces
     * the earlier class.
     */
    private val mRegisteredPlugins: MutableMap<String, Class<out SmartWebPlugin>>
    /**
     * Live plugin instances keyed by callback id; one instance serves every message with that id
     * until it is destroyed.
     */
    private val mPlugins: MutableMap<String, SmartWebPlugin>
    /**
     * Script text cached by the javascript getter after the first successful read.
     */
    private var mJavascript: String? = null
    private var tempAuthCode: TempAuthCode? = null
    /**
     * Plugins waiting for an activity result, keyed by request code; values may be null because
     * callers pass a nullable plugin.
     */
    private val mPluginsWaitingForRequest: MutableMap<Int, SmartWebPlugin?>

    init {
        mPlugins = HashMap()
        mHandler = Handler()
        mRegisteredPlugins = HashMap()
        mPluginsWaitingForRequest = HashMap()
        // Registering in init exposes this object to pages under androidMcdBridge; only methods
        // annotated with @JavascriptInterface, here dispatchMessage, are callable from JavaScript.
        mWebView.addJavascriptInterface(this, JAVASCRIPT_INTERFACE_NAME)
    }

    override fun getPermissionHandLer(): PermissionHandler {
        return permissionHandLer
    }

    /**
     * Reads the asset mcd-android.js on first use and caches it; an IOException from opening or
     * reading propagates, leaving the cache null so the next call tries again.
     */
    private val javascript: String?
        get() {
            if (mJavascript == null) {
                var reader: BufferedReader? = null
                try {
                    val builder = StringBuilder()
                    val assets = mContext.resources.assets
                    reader = BufferedReader(InputStreamReader(assets.open("mcd-android.js"), "UTF-8"))
                    while (true) {
                        val line = reader.readLine() ?: break
                        // readLine strips line terminators, so each line gets its newline back;
                        // without it a // comment in the script would swallow the next line once
                        // joined.
                        builder.append(line).append('\n')
                    }
                    mJavascript = builder.toString()
                } finally {
                    try {
                        reader?.close()
                    } catch (e: IOException) {
                        // a failed close does not affect the script already read
                    }
                }
            }
            return mJavascript
        }

    override val appBarTitle: String?
        get() = mActivityInvoker.getAppBarTitle()

    override fun setAppbarTitle(name: String?) {
        mActivityInvoker.setAppBarTitle(name)
    }

    override fun setAppbarToOriginal() {
        mActivityInvoker.setAppBarToOriginal()
    }

    override fun setFullScreen(b: Boolean) {
        mActivityInvoker.setFullScreen(b)
    }

    override fun setScreenOrientation(screenOrientation: SmartWebFragment.ScreenOrientation) {
        mActivityInvoker.setScreenOrientation(screenOrientation)
    }

    override fun hideSystemUI(map: Map<SmartWebFragment.SystemUi, Boolean>) {
        mActivityInvoker.hideSystemUI(map)
    }


    override fun setTempAuthCode(tempAuthCode: TempAuthCode?) {
        this.tempAuthCode = tempAuthCode
    }

    override fun getTempAuthCode(): TempAuthCode? {
        return tempAuthCode
    }

    /**
     * Host operations that the listener methods forward plugin requests to; SmartWebFragment
     * supplies the implementation.
     */
    interface ActivityInvoker {
        fun requestActivityForResult(intent: Intent?, requestCode: Int)
        fun requestActivityForResult(name: String?)
        fun setAppBarToOriginal()
        fun setAppBarTitle(appBarTitle: String?)
        fun getAppBarTitle(): String?
        fun setFullScreen(isFullScreen: Boolean)
        fun setScreenOrientation(screenOrientation: SmartWebFragment.ScreenOrientation)
        fun hideSystemUI(systemUiFlags: Map<SmartWebFragment.SystemUi, Boolean>)
    }

    /**
     * Error shape sent to the page; serverResponse defaults to null, in which case sendError
     * leaves it out.
     */
    interface Error {
        val code: Int
        val message: String
        val serverResponse: String?
            get() = null
    }

    /**
     * Runs on the handler thread. A plugin already stored for callbackId is reused whatever name
     * arrives; otherwise one is created, and if that fails PLUGIN_NOT_PLUGIN is sent with done.
     * Data that is null or the literal text "null" is skipped; other data must parse as a JSON
     * object, or INVALID_JSON is sent with done while the plugin stays stored. Cancellation is
     * delivered after any data in the same message.
     */
    private fun handleIncomingMessage(name: String, callbackId: String, data: String?, cancelled: Boolean) {
        var p = mPlugins[callbackId]
        if(p == null) {
            p = createPluginInstance(name, mContext, callbackId, this)
            if (p == null) {
                sendError(callbackId, BridgeError.PLUGIN_NOT_PLUGIN, true)
                return
            }
            mPlugins[callbackId] = p
        }
        if(data != null && data != "null") {
            try {
                val json = JSONObject(data)
                p!!.onData(json)
            } catch (e: JSONException) {
                // Send error
                sendError(callbackId, BridgeError.INVALID_JSON, true)
            }
        }
        if(cancelled) {
            p!!.onCancel()
        }
    }

    /**
     * Must happen before the page sends a message with this name, or creation finds no class.
     */
    fun registerPlugin(name: String, clazz: Class<out SmartWebPlugin>) {
        mRegisteredPlugins[name] = clazz
    }

    override fun onSendData(plugin: SmartWebPlugin, data: JSONObject) {
        send(plugin.callbackId, data, false)
    }

    /**
     * After the done message the plugin is destroyed and dropped, so a later message with the same
     * callback id creates a fresh instance.
     */
    override fun onSendDone(plugin: SmartWebPlugin) {
        send(plugin.callbackId, null, true)
        destroyPlugin(plugin)
    }

    /**
     * Plugin-reported errors are sent without done and the plugin stays alive, unlike the bridge's
     * own errors in handleIncomingMessage.
     */
    override fun onSendError(plugin: SmartWebPlugin, error: Error) {
        sendError(plugin.callbackId, error, false)
    }

    /**
     * The plugin is recorded under requestCode before forwarding, so onResultReceived can route
     * the result; a new request with the same code replaces the earlier plugin.
     */
    override fun requestActivityForResult(plugin: SmartWebPlugin?, actionName: String?, requestCode: Int) {
        mPluginsWaitingForRequest[requestCode] = plugin
        mActivityInvoker.requestActivityForResult(actionName)
    }

    override fun requestActivityForResult(plugin: SmartWebPlugin?, intent: Intent, requestCode: Int) {
        mPluginsWaitingForRequest[requestCode] = plugin
        mActivityInvoker.requestActivityForResult(intent, requestCode)
    }

    /**
     * Called by page JavaScript off the main thread; posting hands the work to mHandler's thread,
     * where the plugin maps are read and changed.
     */
    @JavascriptInterface
    fun dispatchMessage(name: String, callbackId: String, data: String?, cancelled: Boolean) {
        mHandler.post { handleIncomingMessage(name, callbackId, data, cancelled) }
    }

    /**
     * Builds, for example, {"callbackId":"7","data":{...},"done":true}; data is left out when null
     * and done when complete is false. The JSON text is inserted as the literal argument of
     * mcd.bridge.messageResponse.
     */
    private fun send(callbackId: String?, data: JSONObject?, complete: Boolean) {
        val message = JSONObject()
        try {
            message.put("callbackId", callbackId)
            if(data != null) {
                message.put("data", data)
            }
            if(complete) {
                message.put("done", true)
            }
        } catch (e: JSONException) {
            throw IllegalArgumentException("Could not create JSON", e)
        }
        val js = String.format("mcd.bridge.messageResponse(%s);", message)
        evaluateJavascript(js)
    }

    /**
     * Builds, for example, {"callbackId":"7","error":{"code":2,"message":"Invalid JSON
     * received"},"done":true}, adding serverResponse inside error only when the error carries one.
     */
    private fun sendError(callbackId: String?, error: Error, complete: Boolean) {
        val message = JSONObject()
        try {
            message.put("callbackId", callbackId)
            val errorData = JSONObject()
            errorData.put("code", error.code)
            errorData.put("message", error.message)
            if (error.serverResponse != null) {
                errorData.putOpt("serverResponse", buildServerErrorMessage(error.serverResponse ?: ""))
            }
            message.put("error", errorData)
            if(complete) {
                message.put("done", true)
            }
        } catch (e: JSONException) {
            throw IllegalArgumentException("Could not create JSON", e)
        }

        val js = String.format("mcd.bridge.messageResponse(%s);", message)
        evaluateJavascript(js)
    }

    /**
     * Runs script by loading a javascript: url in the same WebView, so no return value comes back.
     */
    private fun evaluateJavascript(js: String?) {
        mWebView.loadUrl("javascript:$js")
    }

    /**
     * Injects the bundled script after each finished load, since every page starts with a fresh
     * JavaScript context; a read failure is printed and the page runs without the script.
     */
    fun onPageFinished(view: WebView, url: String) {
        try {
            evaluateJavascript(javascript)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Every plugin is destroyed when a new page starts, so the previous page's callbacks get no
     * further replies and no pending activity result reaches them.
     */
    fun onPageStarted(view: WebView, url: String) {
        destroyAllPlugins()
    }
    fun destroy() {
        destroyAllPlugins()
    }
    /**
     * Returns false when no plugin waits on requestCode; the entry is removed before dispatch, so
     * each result reaches a plugin at most once.
     */
    fun onResultReceived(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val plugin = mPluginsWaitingForRequest.remove(requestCode) ?: return false
        plugin.onActivityResult(resultCode, data)
        return true
    }

    /**
     * Finds the class registered under name and calls its (Context, String,
     * SmartWebPluginListener) constructor. A missing constructor, a constructor that throws, or an
     * access failure is printed and gives null, which the caller reports as PLUGIN_NOT_PLUGIN.
     */
    private fun createPluginInstance(
        name: String, context: Context, callbackId: String, listener: SmartWebPlugin.SmartWebPluginListener): SmartWebPlugin? {
        for ((key, value) in mRegisteredPlugins) {
            if (name != key) continue
            return try {
                value.getConstructor(Context::class.java, String::class.java, SmartWebPlugin.SmartWebPluginListener::class.java)
                    .newInstance(context, callbackId, listener)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
                null
            } catch (e: InstantiationException) {
                e.printStackTrace()
                null
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                null
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                null
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    private fun destroyAllPlugins() {
        // Iterates a copy because destroyPlugin removes from mPlugins; looping over the live
        // values would throw ConcurrentModificationException.
        for (plugin in ArrayList(mPlugins.values)) {
            destroyPlugin(plugin)
        }
    }

    /**
     * Calls destroy, drops the plugin from mPlugins, and removes every pending request code that
     * points at it; the keys are copied before removal for the same reason as in
     * destroyAllPlugins.
     */
    private fun destroyPlugin(plugin: SmartWebPlugin) {
        plugin.destroy()
        mPlugins.remove(plugin.callbackId)
        if (mPluginsWaitingForRequest.isNotEmpty()) {
            for (key in ArrayList(mPluginsWaitingForRequest.keys)) {
                if (plugin == mPluginsWaitingForRequest[key]) {
                    mPluginsWaitingForRequest.remove(key)
                }
            }
        }
    }

    /**
     * A server body that parses as a JSON object is kept as is; any other text, for example Bad
     * gateway, becomes {"errorMessage":"Bad gateway"}.
     */
    private fun buildServerErrorMessage(errorMessageJson: String): JSONObject {
        return try {
            JSONObject(errorMessageJson)
        } catch (e: JSONException) {
            JSONObject().put(SERVER_ERROR_MESSAGE, errorMessageJson)
        }
    }

    /**
     * Errors raised by the bridge itself rather than by a plugin, with codes 1 and 2.
     */
    enum class BridgeError(override val code: Int, override val message: String) : Error {
        PLUGIN_NOT_PLUGIN(1, "Plugin not found"), INVALID_JSON(2, "Invalid JSON received");
    }

    companion object {
        private const val JAVASCRIPT_INTERFACE_NAME = "androidMcdBridge"
        private const val SERVER_ERROR_MESSAGE = "errorMessage"
        private const val SERVER_ERROR_CODE = "errorCode"
    }

}
