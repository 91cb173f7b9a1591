/*
 * Applies app bar requests from a web page's JSON message through the plugin listener: a non-empty
 * title is set, an original-title flag restores the original, and a get flag replies with the
 * current title. sendDone always ends the call, after any reply.
 */
package mcdonalds.smartwebview.plugin

import android.content.Context
import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

class AppBarPlugin(context: Context, callbackId: String, listener: SmartWebPlugin.SmartWebPluginListener) : SmartWebPlugin(context,callbackId, listener) {

    override fun onDestroy() {
        // Do nothing
    }

    companion object {
        const val NAME = "appBar"

        const val KEY_APPBAR_TITLE    = "appBarTitle"

        const val KEY_APPBAR_ORIGINAL = "setAppBarToOriginalTitle"
        const val KEY_GET_APPBAR_TITLE = "getAppBarTitle"
    }

    override fun onData(data: JSONObject) {
        val title = data.optString(KEY_APPBAR_TITLE)
        if(!TextUtils.isEmpty(title)) {
            mListener?.setAppbarTitle(title)
        }

        if(data.optBoolean(KEY_APPBAR_ORIGINAL)) {
            mListener?.setAppbarToOriginal()
        }

        if(data.optBoolean(KEY_GET_APPBAR_TITLE)) {
            val json = JSONObject()
            try {
                // putOpt skips a null value, so with no listener or no title the reply is an empty
                // object.
                json.putOpt(KEY_APPBAR_TITLE, mListener?.getAppBarTitle())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            sendData(json)
        }

        sendDone()
    }

}
