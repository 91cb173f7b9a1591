/*
 * Serves the web page's requests to the "user" plugin. onData picks one action from the request's
 * keys: return the user's details, prompt for login, add or remove tags, read tags, or get an SSO
 * auth code. Every path ends with sendData or sendError followed by sendDone. User details come
 * from two asynchronous sources, the account model and the device id/token pair. Both callbacks
 * write shared fields and each tries to reply, so the details go out only once all three fields
 * are set. Subscriptions are passed to one CompositeDisposable, which onDestroy handles.
 */
package mcdonalds.smartwebview.plugin

import io.reactivex.disposables.CompositeDisposable
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.c13
import com.ub0
import com.xp1

import java.util.Date

import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.UserPreference
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.account.model.AccountDataModel
import mcdonalds.dataprovider.configurations.ServerConfigProvider
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.smartwebview.SmartWebBridge.Error

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Also implements KoinComponent, and its getKoin override sends the two lazy lookups below to the
 * global Koin context.
 */
class UserPlugin(context: Context, callbackId: String, listener: SmartWebPlugin.SmartWebPluginListener?) : SmartWebPlugin(context, callbackId, listener), KoinComponent {

    companion object {

        const val NAME = "user"

        private const val ERROR_400 = "Could not retrieve user"
        private const val ERROR_401 = "Could not retrieve user, User canceled"
        private const val ERROR_500 = "Error occurred when update tags : "

        /**
         * The getuser and promptlogin keys are read as booleans and must be true. The other keys
         * are tested only for presence, so their values do not matter for routing.
         */
        private const val JSON_DATA_KEY_GET_USER = "getuser"
        private const val JSON_DATA_KEY_PROMPT_LOGIN = "promptlogin"
        private const val JSON_DATA_KEY_ADD_TAG = "addTags"
        private const val JSON_DATA_KEY_REMOVE_TAG = "removeTags"
        private const val JSON_DATA_KEY_GET_TAG = "getTags"
        private const val JSON_DATA_KEY_GET_AUTH_CODE = "getAuthCode"
        private const val JSON_DATA_KEY_CLIENT_ID = "clientId"

        private const val responseDataAuthCode = "authCode"

        private const val errorUnknown =  "Unknown Error : "

        /**
         * One fixed 400 error is used for every failure while loading the account or the device
         * id/token, whatever the cause.
         */
        private fun convertError(): Error {
            return object: Error {
                override val code: Int = 400
                override val message: String = ERROR_400

            }
        }
    }

    /**
     * These three fields are filled by separate asynchronous callbacks, and hasAllUserInformation
     * gates the reply on them.
     */
    private var deviceToken: String? = null
    private var deviceId: String? = null
    private var userAccount: AccountDataModel? = null
    // Looked up lazily through getKoin()
    private val accountRepository: AccountRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AccountRepository>()
    }
    private val disposableBag: CompositeDisposable = CompositeDisposable()
    /**
     * SYNCHRONIZED makes the first access from any thread perform a single Koin lookup.
     */
    private val userPrefManager: UserPrefManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<UserPrefManager>()
    }

    /**
     * Two streams run independently. For example, if the device pair arrives first, userAccount is
     * still null, so getUserInformation returns an empty object and nothing is sent. The account
     * SUCCESS that follows completes the fields and sends the reply.
     */
    private fun acquireUserInformation() {
        accountRepository.loadAccountModel()
        disposableBag.b(accountRepository.getAccountModel().r({
            // Statuses other than SUCCESS and ERROR fall through to Unit, leaving the request open
            // for a later emission.
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    userAccount = it.data
                    sendUserInformation(getUserInformation())
                }
                Resource.Status.ERROR -> {
                    sendError(convertError())
                    sendDone()
                }
                else -> Unit
            }
        }, {
            sendError(convertError())
            sendDone()
        }))

        // The emitted pair is destructured into id and token, and both are stored before the reply
        // is attempted.
        disposableBag.b((McInject[ServerConfigProvider::class.java] as ServerConfigProvider).getDeviceIdAndToken().f({ (id, token) ->
            deviceId = id
            deviceToken = token
            sendUserInformation(getUserInformation())
        }, {
            sendError(convertError())
            sendDone()
        }))
    }

    /**
     * Only a true result from the login subject's z() enters the SSO path. A false or null result
     * falls through to the 401 reply at the end.
     */
    private fun getSSOCode(any: JSONObject) {
        if (userPrefManager.getLoginSubject().z() == true) {
            val clientId = any.optString(JSON_DATA_KEY_CLIENT_ID)
            if (clientId.isNullOrBlank()) {
                sendError(object: Error{
                    override val code: Int = 400
                    override val message: String = "Client ID not provided"
                })
                sendDone()
                return
            }

            // A stored code is reused only while the current time is before the Date reached
            // through its c.c fields. An expired or missing code leads to a new request.
            val authCode = mListener?.getTempAuthCode()
            if (null != authCode){
                if (Date().before((authCode as xp1).c.c)){
                    sendAuthCode()
                    return
                }
            }
            /*Adalah Code belum mendukung untuk Store code per clientId*/
            disposableBag.b(accountRepository.getSSOCode(clientId).f({
                // The code must be stored through the listener before sendAuthCode runs, because
                // sendAuthCode reads it back from the listener.
                mListener?.setTempAuthCode(c13.F(it))
                sendAuthCode()
            }, { error ->
                when ((error as? McDException)?.error) {
                    McDError.INVALID_PARAM -> sendError(object : Error {
                        override val code: Int = 400
                        override val message = "Invalid Client ID : $clientId"
                    })
                    else -> sendError(object : Error{
                        override val code: Int = 500
                        override val message = "Unknown Error : ${error.message}"
                    })
                }
                sendDone()
            }))
            // Returning here keeps the 401 "not logged in" reply below from also being sent.
            return
        }
        /*kasi message error, user not login*/
        sendError(object: Error{
            override val code: Int = 401
            override val message: String = "User is not logged in"
        })
        sendDone()
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }


    /**
     * Continues a login started by requestLogin. It reloads the user when requestCode equals
     * Activity.RESULT_OK and otherwise replies 401 with the canceled message.
     */
    override fun onActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode == Activity.RESULT_OK) {
            acquireUserInformation()
        } else {
            sendError(object : Error {
                override val code: Int = 401
                override val message: String = ERROR_401
            })
            sendDone()
        }
    }

    /**
     * Returns an empty object unless all user fields are present. The !! calls rely on that check.
     * A JSONException is swallowed, leaving whatever keys were already put.
     */
    private fun getUserInformation(): JSONObject {
        val any = JSONObject()
        if (hasAllUserInformation()) {
            try {
                any.put("mcdonaldsId", deviceToken)
                any.put("firstname", userAccount!!.firstName)
                any.put("lastname", userAccount!!.lastName)
                any.put("email", userAccount!!.email)
                any.put("deviceId", deviceId)
                any.put("deviceToken", deviceToken)
            } catch (e: JSONException) {
            }
        }
        return any
    }

    /**
     * Tags are copied into the array in the order received. The finally block sends done even when
     * building the JSON fails, and in that case no data is sent.
     */
    private fun getUserTags() {
        disposableBag.b(accountRepository.getTag().f({
            try {
                val any = JSONObject()
                any.put("success", true)
                val arrayTags = JSONArray()
                it.forEach { tag ->
                    arrayTags.put(tag)
                }
                any.put("tags", arrayTags)
                sendData(any)
            } catch (e: JSONException) {
                e.printStackTrace()
            } finally {
                sendDone()
            }
        }, {
            sendError(object : Error {
                override val code: Int = 500
                override val message: String = "Error occurred when update tags : ${it.message}"
            })
            sendDone()
        }))
    }

    /**
     * Branches are tried in order and the first match wins. For example,
     * {"getuser":true,"addTags":["a"]} only fetches the user and ignores the tags.
     */
    override fun onData(data: JSONObject) {
        when {
            data.optBoolean(JSON_DATA_KEY_GET_USER) -> {
                if (UserPreference.isLoggedIn(context)) {
                    acquireUserInformation()
                } else {
                    sendError(object : Error {
                        override val code: Int = 400
                        override val message: String = ERROR_400
                    })
                    sendDone()
                }
            }
            // Unlike getuser, a logged-out user here is sent to the login screen instead of
            // getting an error.
            data.optBoolean(JSON_DATA_KEY_PROMPT_LOGIN) -> {
                val loggedIn = UserPreference.isLoggedIn(context)
                if (loggedIn) {
                    acquireUserInformation()
                } else {
                    requestLogin()
                }
            }
            // Either key alone routes to updateUserTags, which handles a missing one as an empty
            // list.
            data.has(JSON_DATA_KEY_ADD_TAG) or
                    data.has(JSON_DATA_KEY_REMOVE_TAG) ->
                updateUserTags(data)
            data.has(JSON_DATA_KEY_GET_TAG) -> getUserTags()
            data.has(JSON_DATA_KEY_GET_AUTH_CODE) -> getSSOCode(data)
            else -> {
                sendError(object : Error {
                    override val code: Int = -1
                    // For an empty request object, names() returns null, so the message ends with
                    // "null".
                    override val message: String =
                        "Unknown request for User plugin. Request contained keys:" + data.names()
                })
                sendDone()
            }
        }
    }

    private fun hasAllUserInformation(): Boolean {
        // A token equal to the literal "Bearer null" is treated the same as a missing token.
        return userAccount != null && deviceId != null && deviceToken != null && deviceToken != "Bearer null"
    }

    /**
     * A null array gives an empty list. On a JSONException the loop stops, and the elements read
     * so far are kept.
     */
    private fun jsonArrayToStringArary(jsonArray: JSONArray?): ArrayList<String> {
        val array = ArrayList<String>()
        if (null != jsonArray) {
            try {
                for (i in 0 until jsonArray.length()) {
                    array.add(jsonArray.getString(i))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return array
    }

    /**
     * The URL carries return=true and request=2356, the same number passed as the request code.
     * onActivityResult then continues the flow.
     */
    private fun requestLogin() {
        mListener?.requestActivityForResult(this, QuavaZaURLHandler.getPathWithScheme(
                QuavaZaURLHandler.McDPath.ACCOUNT_PATH) + "?return=true&request=2356",
                2356)
    }

    private fun sendAuthCode() {
        try {
            val any = JSONObject()
            any.put("success", true)
            // Kotlin's toString on a null receiver yields "null", so a missing listener or code
            // sends the string "null" rather than failing.
            any.put(responseDataAuthCode, mListener?.getTempAuthCode().toString())
            sendData(any)
        } catch (e: JSONException) {
            e.printStackTrace()
        } finally {
            sendDone()
        }
    }

    /**
     * An empty object sends nothing, not even done. This lets the first of the two user-data
     * callbacks pass silently until the second one completes the fields.
     */
    private fun sendUserInformation(userInformation: JSONObject) {
        if (userInformation.length() > 0) {
            sendData(userInformation)
            sendDone()
        }
    }

    /**
     * A key whose value is not an array reads as null and becomes an empty list. For example,
     * {"addTags":"x"} gets the "Empty Array" error.
     */
    private fun updateUserTags(data: JSONObject) {
        val addTagsArray: JSONArray? = data.optJSONArray(JSON_DATA_KEY_ADD_TAG)
        val removeTagsArray: JSONArray? = data.optJSONArray(JSON_DATA_KEY_REMOVE_TAG)

        val addTags: ArrayList<String> = jsonArrayToStringArary(addTagsArray)
        val removeTags: ArrayList<String> = jsonArrayToStringArary(removeTagsArray)
        when {
            removeTags.isEmpty() && addTags.isEmpty() -> {
                sendError(object: Error{
                    override val code: Int = 500
                    override val message: String = ERROR_500 + "Empty Array"
                })
                sendDone()
            }
            // A single empty string in either list rejects the whole request before the repository
            // is called.
            removeTags.contains("") or addTags.contains("") -> {
                sendError(object: Error{
                    override val code: Int = 500
                    override val message: String = ERROR_500 + "Can not add/remove empty value"
                })
                sendDone()
            }
            else -> {
                val completable = accountRepository.updateTags(addTags, removeTags)
                // The observer is kept in a variable because the same object is passed both to
                // completable.d and to disposableBag.
                val observer = ub0({
                    try {
                        val any = JSONObject()
                        any.put("success", true)
                        sendData(any)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } finally {
                        sendDone()
                    }
                }, { error: Throwable ->
                    sendError(object: Error{
                        override val code: Int = 500
                        override val message: String = ERROR_500+"${error.message}"
                    })
                    sendDone()
                })
                completable.d(observer)
                disposableBag.b(observer)
            }
        }
    }

    /**
     * Subscriptions still pending at this point never reach their callbacks through this plugin.
     */
    override fun onDestroy() {
        disposableBag.h()
    }
}
