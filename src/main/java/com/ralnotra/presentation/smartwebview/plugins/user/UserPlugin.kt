/*
 * Serves user requests from a web view by deserializing the params into a UserRequest, running one
 * action and wrapping the outcome in a PluginResult keyed by the callback id. The actions return
 * the user's details, prompt for login, add or remove tags, read tags, or fetch an auth code. A
 * login prompt while logged out returns a navigation to the login tutorial that stays open for a
 * result. The host then calls onResult, which answers with the user or a cancelled error. A
 * PluginException keeps its own error, and any other exception becomes an unknown error.
 */
package com.ralnotra.presentation.smartwebview.plugins.user

import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.core.navigation.models.RouteResult
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.smartwebview.PluginHelper
import com.ralnotra.presentation.smartwebview.SmartWebViewState
import com.ralnotra.presentation.smartwebview.models.PluginException
import com.ralnotra.presentation.smartwebview.models.PluginType
import com.ralnotra.presentation.smartwebview.plugins.SmartWebViewPlugin
import com.ralnotra.presentation.smartwebview.plugins.models.CommonPluginError
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResult
import com.ralnotra.presentation.smartwebview.plugins.models.PluginSuccessResponseData
import com.ralnotra.presentation.smartwebview.plugins.user.models.UserAuthCodeResponse
import com.ralnotra.presentation.smartwebview.plugins.user.models.UserGetTagsResponse
import com.ralnotra.presentation.smartwebview.plugins.user.models.UserGetUserResponse
import com.ralnotra.presentation.smartwebview.plugins.user.models.UserPluginError
import com.ralnotra.presentation.smartwebview.plugins.user.models.UserRequest
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.AccountTagValuesRequest
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.DeviceIdRepository
import io.github.aakira.napier.Napier

class UserPlugin(
    private val accountState: AccountStateHolder,
    private val accountRepository: AccountRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val deviceIdRepository: DeviceIdRepository,
    private val pluginHelper: PluginHelper,
    private val kmmRouteBuilder: KmmRouteBuilder,
    override val pluginType: PluginType
) : SmartWebViewPlugin {

    /**
     * Holds the errorCode value that getAuthCode maps to InvalidClientIdError; any other code
     * becomes an unknown error.
     */
    object PlexureErrorCodes {
        const val INVALID_CLIENT_ID = "460"
    }

    override suspend fun processRequest(
        callbackId: String,
        params: String,
        currentState: SmartWebViewState.SmartWebView
    ): PluginResult {
        val userRequest = pluginHelper.deserializeParams(
            UserRequest.serializer(),
            params
        )
        try {
            // The action runs before the route check, so a logged-out login prompt yields null
            // data here and a tutorial route below.
            val data = executeParams(userRequest)
            val navigateTo = routeToLoginTutorial(userRequest, currentState)
            // Example: with promptLogin set while logged out, data is null, done is false and
            // registerForResult is true, so the callback stays open until onResult. When logged
            // in, navigateTo is null and done is true, because null never equals the tutorial
            // name.
            return PluginResult(
                callbackId = callbackId,
                data = data,
                done = navigateTo?.name != RouteName.RegistrationLoginTutorial,
                navigation = navigateTo,
                registerForResult = navigateTo?.name == RouteName.RegistrationLoginTutorial
            )
        } catch (error: PluginException) {
            // The error built by the action is passed through unchanged so the page sees the
            // specific failure.
            Napier.w("Unknown error in smartwebview plugin: $error")
            return PluginResult(callbackId = callbackId, error = error.error)
        } catch (exception: Exception) {
            Napier.w("Unknown error in smartwebview plugin: $exception")
            // Anything not wrapped as a PluginException, such as the requireNotNull failure in
            // routeToLoginTutorial, is reported as a generic unknown error.
            return PluginResult(callbackId = callbackId, error = CommonPluginError.UnknownError())
        }
    }

    override suspend fun cancel(callbackId: String) {
        super.cancel(callbackId)
    }

    override suspend fun cancelAll() {
        super.cancelAll()
    }

    override suspend fun onResult(
        callbackId: String,
        result: RouteResult,
        currentState: SmartWebViewState.SmartWebView
    ): PluginResult {
        // Success is judged only by login state after navigation, not by the route result, so
        // backing out of the tutorial gives userCancelledError.
        if (!authenticationRepository.isUserLoggedIn()) {
            // User did not login
            return PluginResult(
                callbackId = callbackId,
                error = UserPluginError.userCancelledError
            )
        }
        return try {
            // getUser can still fail here, for example when account details are not loaded yet,
            // which becomes couldNotRetrieveUserError.
            PluginResult(
                callbackId = callbackId,
                data = getUser()
            )
        } catch (error: PluginException) {
            Napier.w("Unknown error in smartwebview plugin: $error")
            PluginResult(callbackId = callbackId, error = error.error)
        } catch (exception: Exception) {
            Napier.w("Unknown error in smartwebview plugin: $exception")
            PluginResult(callbackId = callbackId, error = CommonPluginError.UnknownError())
        }
    }

    private fun routeToLoginTutorial(
        userRequest: UserRequest,
        currentState: SmartWebViewState.SmartWebView
    ): KmmRoute? {
        // A route is built only when promptLogin is present and the user is logged out; every
        // other request returns no navigation.
        if (userRequest.promptLogin == null || authenticationRepository.isUserLoggedIn()) {

            return null
        }
        // Builds a route back to the current web view; a null webViewRoute throws here and ends as
        // an unknown error in processRequest.
        val route = kmmRouteBuilder.buildKmmRoute(
            requireNotNull(currentState.webViewRoute)
        )
        return kmmRouteBuilder.buildKmmRoute(
            destination = Route.RegistrationLoginTutorial,
            params = Route.RegistrationLoginTutorial.Params(route, route, "webview")
        )
    }

    /**
     * Checks fields in a fixed order and runs only the first match: getUser, promptLogin, add or
     * remove tags, getTags, then getAuthCode. For example, a request with both getUser and addTags
     * only returns the user.
     */
    private suspend fun executeParams(userRequest: UserRequest): PluginResponseData? {

        if (userRequest.getUser != null) {
            return getUser()
        }
        if (userRequest.promptLogin != null) {
            return if (authenticationRepository.isUserLoggedIn()) {
                getUser()
            } else {
                // No data yet; onResult supplies the user once the login flow returns.
                null
            }
        }

        return if (userRequest.addTags != null || userRequest.removeTags != null) {
            updateTags(userRequest.addTags, userRequest.removeTags)
        } else if (userRequest.getTags != null) {
            getTags(userRequest.refreshData)
        } else if (userRequest.getAuthCode != null) {
            getAuthCode(userRequest.clientId)
        } else {
            Napier.w("user plugin called with unknown parameters")
            // Reached when none of the known fields is set.
            throw PluginException(CommonPluginError.UnknownError())
        }
    }

    private suspend fun getAuthCode(clientId: String?): UserAuthCodeResponse {
        if (!authenticationRepository.isUserLoggedIn()) {
            throw PluginException(UserPluginError.userNotLoggedInError)
        }

        // Null, empty and whitespace-only ids are all rejected before any repository call.
        if (clientId.isNullOrBlank()) {
            throw PluginException(UserPluginError.clientIdNotProvidedError)
        }

        try {
            // A null code from the repository throws IllegalArgumentException, which the last
            // catch turns into an unknown error.
            val authData = requireNotNull(authenticationRepository.getValidOauth2Code(clientId))
            return UserAuthCodeResponse(authData.code.jwtString, true)
        } catch (exception: PlexureUnexpectedHttpStatusException) {
            // Only the matching errorCode gets the client-specific error, which carries the
            // rejected clientId; other HTTP status failures keep their message inside an unknown
            // error.
            throw when (exception.errorCode) {
                PlexureErrorCodes.INVALID_CLIENT_ID -> {
                    PluginException(
                        UserPluginError.InvalidClientIdError(clientId = clientId)
                    )
                }
                else ->
                    PluginException(
                        CommonPluginError.UnknownError(
                            "Unknown Error : ${exception.message}"
                        )
                    )
            }
        } catch (exception: Exception) {
            throw PluginException(
                CommonPluginError.UnknownError(
                    "Unknown Error : ${exception.message}"
                )
            )
        }
    }

    internal suspend fun getTags(refresh: Boolean): UserGetTagsResponse {
        if (refresh) {
            // The tags returned are whatever accountState holds after this optional fetch; without
            // refresh they may be the earlier cached values.
            accountRepository.fetchTagValues()
        }
        return UserGetTagsResponse(
            success = true,
            tags = accountState.tagValues
        )
    }

    /**
     * Checks login first, then builds the response from the legacy token, cached account details
     * and device id.
     */
    private fun getUser(): UserGetUserResponse {
        if (!authenticationRepository.isUserLoggedIn()) {
            throw PluginException(UserPluginError.couldNotRetrieveUserError)
        }
        return try {
            val accessToken = authenticationRepository.getLegacyAccessToken()
            val account = accountState.accountDetails
                ?: throw IllegalArgumentException("Failed to get account details. It was null")

            // Joins type and token with a space, so type "Bearer" and token "abc" give "Bearer
            // abc"; with no token, deviceToken is null.
            val token = accessToken?.let { "${it.type} ${it.token}" }
            UserGetUserResponse(
                deviceToken = token,
                mcDonaldsId = null,
                firstname = account.firstName,
                lastname = account.lastName,
                email = account.emailAddress,
                deviceId = deviceIdRepository.getDeviceId(),
            )
        } catch (ex: Exception) {
            // Every failure, including missing account details, is reported as the same
            // couldNotRetrieveUserError.
            throw PluginException(
                UserPluginError.couldNotRetrieveUserError
            )
        }
    }

    private suspend fun updateTags(addTags: List<String>?, removeTags: List<String>?)
        : PluginSuccessResponseData {

        // Rejects the call when neither list has entries, for example addTags empty and removeTags
        // null; one non-empty list is enough to continue.
        if ((addTags.isNullOrEmpty() && removeTags.isNullOrEmpty()))
            throw PluginException(
                UserPluginError.UpdatingTagsError(
                    "Error occurred when update tags : Empty Array"
                )
            )

        // Only exact empty strings are rejected; whitespace-only tags pass this check.
        if (addTags?.contains("") == true || removeTags?.contains("") == true) {
            throw PluginException(
                UserPluginError.UpdatingTagsError(
                    "Error occurred when update tags : Can not add/remove empty value"
                )
            )
        }

        try {
            // A null list becomes an empty one, so the request always carries both lists.
            val request = AccountTagValuesRequest(
                addTags ?: listOf(), removeTags
                    ?: listOf()
            )
            accountRepository.updateTagValues(request, plexureClient = "webview")
        } catch (e: Exception) {
            // Repository failures keep their message in UpdatingTagsError, unlike other actions
            // that report unknown errors.
            throw PluginException(
                UserPluginError.UpdatingTagsError(
                    "Error occurred when update tags : ${e.message}"
                )
            )
        }
        // Success is reported only after updateTagValues returns without throwing.
        return PluginSuccessResponseData(true)
    }
}
