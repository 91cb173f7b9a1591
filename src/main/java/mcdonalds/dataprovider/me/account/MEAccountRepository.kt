/*
 * Handles a signed-in consumer account: login with or without an MFA code, sign-up, market
 * changes, profile and password updates, tags, consents and logout. Every API call runs on the io
 * scheduler and delivers on the Android main thread, and most have their errors mapped into
 * McDException. accountModelSubject holds the current account state as a Resource, and callers
 * observe it. Login and sign-up share the same order of steps: save the tokens, report the user id
 * to the fraud repository, correct the system tags, fill the template data, then set the tracking
 * properties. Consents sent during a registration that hits an MFA challenge are kept in fields
 * until the next successful login and are posted then.
 */
package mcdonalds.dataprovider.me.account

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.createScope
import com.google.firebase.messaging.FirebaseMessaging
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.MarketConfigurationManager
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.account.model.AccountDataModel
import mcdonalds.dataprovider.account.model.AccountModel
import mcdonalds.dataprovider.account.model.AccountUpdateData
import mcdonalds.dataprovider.config.connectors_renriDex_enablePlayIntegrity
import mcdonalds.dataprovider.config.is_order_setup
import mcdonalds.dataprovider.config.merchantId
import mcdonalds.dataprovider.config.order_enabled
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.errorhandler.mapMcDException
import mcdonalds.dataprovider.extension.hasAnyLocationPermission
import mcdonalds.dataprovider.fraud.FraudRepository
import mcdonalds.dataprovider.me.MEOKHttpClientFactory
import mcdonalds.dataprovider.me.toMcDError
import mcdonalds.dataprovider.me.account.body.AccessTokenFeed
import mcdonalds.dataprovider.me.account.body.ChangeMFABody
import mcdonalds.dataprovider.me.account.body.ChangePasswordBody
import mcdonalds.dataprovider.me.account.body.ConsentBody
import mcdonalds.dataprovider.me.account.body.EmailSignUpBody
import mcdonalds.dataprovider.me.account.body.LoginBody
import mcdonalds.dataprovider.me.account.body.LoginMFABody
import mcdonalds.dataprovider.me.account.body.LoginResponseFeed
import mcdonalds.dataprovider.me.account.body.MarketChangeBody
import mcdonalds.dataprovider.me.account.body.ResetPasswordBody
import mcdonalds.dataprovider.me.account.body.SignUpBody
import mcdonalds.dataprovider.me.account.body.TagsFeed
import mcdonalds.dataprovider.me.account.body.TagsUpdateBody
import mcdonalds.dataprovider.me.account.body.VerifyEmailBody
import mcdonalds.dataprovider.me.analytic.activity.MEActivityService
import mcdonalds.dataprovider.me.api.AuthCodeBody
import mcdonalds.dataprovider.me.api.MEAuthenticationApi
import mcdonalds.dataprovider.me.api.MEConsumerAPI
import mcdonalds.dataprovider.me.api.MEPlayIntegrityAPI
import mcdonalds.dataprovider.me.api.MESNApi
import mcdonalds.dataprovider.me.auth.AuthTokenManager
import mcdonalds.dataprovider.me.feed.AccountFeed
import mcdonalds.dataprovider.me.feed.CrossReferenceBody
import mcdonalds.dataprovider.me.feed.CrossReferenceFeed
import mcdonalds.dataprovider.resources.MustacheStringTransformer
import mcdonalds.dataprovider.rx.ignoreDisposable
import mcdonalds.dataprovider.section.deal.ExternalSystemId
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.PropertyModel
import mcdonalds.dataprovider.tracking.model.TrackingModel
import java.util.Locale
import com.DecodedJwt
import io.reactivex.rxkotlin.Singles
import java.time.format.DateTimeFormatter

/**
 * Koin must be started before an instance is constructed, because the scope fields below call
 * getKoin(), which reads GlobalContext, while the object is being initialised.
 */
class MEAccountRepository : AccountRepository, KoinComponent {

    /**
     * Each remote API has its own Koin scope, created eagerly, and the API itself is resolved from
     * that scope on first use.
     */
    private val consumerScope: Scope = createScope("MEConsumer", getKoin(), "MEConsumerRepository")
    private val consumerAPI: MEConsumerAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { consumerScope.get<MEConsumerAPI>() }

    private val authTokenManager: AuthTokenManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AuthTokenManager>() }

    /**
     * sna is used only by signUpWithSNA. playIntegrity is used only by signUpWithPlayIntegrity,
     * and only when the connectors_renriDex_enablePlayIntegrity flag is on.
     */
    val sns: Scope = createScope("MEIntegrity", getKoin(), "MEIntegrityRepository")
    val sna: MESNApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { sns.get<MESNApi>() }

    val playIntegrityScope: Scope =
        createScope("MEPlayIntegrity", getKoin(), "MEPlayIntegrityRepository")
    private val playIntegrity: MEPlayIntegrityAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { playIntegrityScope.get<MEPlayIntegrityAPI>() }
    private val configurationManager: ConfigurationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ConfigurationManager>() }
    private val activityService: MEActivityService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<MEActivityService>() }
    private val prefManager: UserPrefManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<UserPrefManager>() }
    private val crashlytics: FirebaseExceptionProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<FirebaseExceptionProvider>() }
    /**
     * Starts as an error carrying NOT_INITIALIZED. getAccountModel treats that exact state as the
     * cue to run the first load, so other error states do not trigger a reload.
     */
    override val accountModelSubject: BehaviorSubject<Resource<AccountDataModel>> =
        BehaviorSubject.createDefault(
            Resource.error(null, McDException("MEAccountRepository", McDError.NOT_INITIALIZED)),
        )
    /**
     * Resolves the same AuthTokenManager type as authTokenManager. Only changeMarketIDIfNeeded
     * reads tokens through this field.
     */
    private val tokenManager: AuthTokenManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AuthTokenManager>() }

    private val authScope: Scope =
        createScope("MEAuthentication", getKoin(), "MEAuthRepository")
    private val authAPI: MEAuthenticationApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { authScope.get<MEAuthenticationApi>() }
    private val fraudRepository: FraudRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<FraudRepository>()
    }
    /**
     * Set to true when finalizeMFASetup completes and reset to false on logout.
     */
    private var isMFAActivated: Boolean = false
    /**
     * Set by registerAccount when sign-up fails with MFA_CHALLENGE_REQUIRE. loginResponseHandler
     * reads it and clears it when it posts the kept consents.
     */
    private var MFAChallangeFromRegister: Boolean = false
    /**
     * Holds the consents from a sign-up that was stopped by an MFA challenge. Every successful
     * updateConsentStatus clears it again.
     */
    private var leftOverConsentFromRegister: Map<String, Boolean> = emptyMap()

    /**
     * Exchanges the stored access token for an authorization token. GetAuthorizationTokenMapper
     * shapes the result, and GetAuthorizationTokenErrorMapper maps failures.
     */
    fun getAuthorizationToken(): Single<String> {
        val token = authAPI.getAuthorizationTokenFromAccessToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException(GetAuthorizationTokenErrorMapper)
        return token.map(GetAuthorizationTokenMapper)
    }

    fun setupMFASendOtpCode(): Completable {
        return consumerAPI.sendMFA().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException(SetupMfaErrorMapper)
    }

    /**
     * Sends the OTP code with the flag set to true to turn MFA on. On success it updates the
     * cached account in place and emits it again, so observers see mfaEnabled change without a
     * reload.
     */
    fun finalizeMFASetup(otpCode: String): Completable {
        val body = ChangeMFABody(otpCode, true)
        return consumerAPI.changeMFA(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException(FinalizeMFASetupErrorMapper).doOnComplete {
                // The cached model is changed only when it is an MEAccountDataModel. With no data,
                // or data of another type, the API call still completes but nothing is emitted.
                val data = accountModelSubject.value?.data
                if (data != null && data is MEAccountDataModel) {
                    data.mfaEnabled = true
                    isMFAActivated = true
                    accountModelSubject.onNext(Resource.success(data))
                }
            }
    }

    /**
     * True only while the subject's latest state is SUCCESS. Loading and error states return
     * false, even when they still carry older data.
     */
    override fun isAccountDataPresent(): Boolean {
        return accountModelSubject.value?.status == Resource.Status.SUCCESS
    }

    /**
     * Completes only after the whole loginResponseHandler chain has finished. Errors from the call
     * and from that chain are both mapped by LoginMfaErrorMapper.
     */
    fun loginWithMFA(otpCode: String, email: String?): Completable {
        val body = LoginMFABody(otpCode, true, true, email)
        // The activity is sent as soon as this method is called, not when the returned Completable
        // is subscribed.
        activityService.sendActivity(true)

        val response = consumerAPI.loginMFA(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        return response.flatMapCompletable { feed: LoginResponseFeed -> loginResponseHandler(feed) }
            .mapMcDException(LoginMfaErrorMapper)
    }

    /**
     * Asks for cross-references and consumer info in the response, because loginResponseHandler
     * needs the consumer to build the model and the cross-references to find the fraud user id.
     */
    fun loginWithEmailAndPassword(email: String, password: String): Completable {
        val model = LoginBody(
            username = email,
            password = password,
            returnCrossReferences = true,
            returnConsumerInfo = true,
        )
        activityService.sendActivity(true)
        val response = consumerAPI.login(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        return response.flatMapCompletable { feed: LoginResponseFeed -> loginResponseHandler(feed) }
            .mapMcDException(LoginEmailErrorMapper)
    }

    /**
     * Each step is chained after the one before it, so tokens are saved before the tag, consent
     * and template calls run. Those later calls depend on the saved tokens. A failure at any step
     * stops the chain before the account is emitted.
     */
    private fun loginResponseHandler(loginResponse: LoginResponseFeed): Completable {
        // This value is only written to the crash log. The consent check itself reads the same key
        // again inside updateConsentStatus.
        val stringForKey =
            ConfigurationManager.instance.getStringForKey("account.termsConsent") ?: ""
        crashlytics.log("loginResponseHandler: $stringForKey")

        // toSingleDefault passes the login response on once the tokens are saved, so later steps
        // can still read the consumer and its cross-references.
        val persisted = persistConsumerAndActivityToken(loginResponse).toSingleDefault(loginResponse)
        val fraudReported = persisted.flatMap { response: LoginResponseFeed ->
            sendUserIdToFraudRepo(response.crossReferences).toSingleDefault(response)
        }
        // Requires the response to include the consumer. If it is null, the !! throws inside map
        // and the login Completable fails.
        val accountData = fraudReported.map { response: LoginResponseFeed ->
            MEAccountDataModel.from(response.consumer!!)
        }
        // getTag returns the server's current tags, and correctSystemTag adds or removes the
        // language, location and notification tags to match the device before the model moves on.
        val taggedAccount = accountData.flatMap { model: MEAccountDataModel ->
            getTag().flatMap { tags: List<String> -> correctSystemTag(tags).toSingleDefault(model) }
        }
        val templatedAccount = taggedAccount.flatMap { model: MEAccountDataModel ->
            MustacheStringTransformer.getsInstance().putAccountData(model).toSingleDefault(model)
        }
        val trackedAccount = templatedAccount.flatMap { model: MEAccountDataModel ->
            setTrackingProperty(model).toSingleDefault(model)
        }
        // Emits the account before posting any leftover consents, so observers see the user as
        // logged in even if that consent call then fails.
        return trackedAccount.flatMapCompletable { accountEntity: MEAccountDataModel ->
            accountModelSubject.onNext(Resource.success(accountEntity))
            // Consents kept from a registration interrupted by an MFA challenge
            if (MFAChallangeFromRegister && leftOverConsentFromRegister.isNotEmpty()) {
                // The flag is cleared before the consent call starts. The map itself is emptied
                // only when the post succeeds.
                MFAChallangeFromRegister = false
                updateConsentStatus(accountEntity.email, true, leftOverConsentFromRegister)
            } else {
                Completable.complete()
            }
        }
    }

    /**
     * Saving the login flag, the consumer tokens and the FCM registration run in one synchronous
     * action, and any exception there fails the Completable. A failure to save the activity tokens
     * is logged and ignored, so login still succeeds.
     */
    private fun persistConsumerAndActivityToken(accessTokenFeed: AccessTokenFeed): Completable {
        val consumerTokens: Completable = Completable.fromAction {
            prefManager.saveLogin()
            authTokenManager.saveConsumerTokens(accessTokenFeed, "persistConsumerToken")
            registerFCM()
        }
        // saveActivityTokens is called here, while the chain is being put together, and andThen
        // only subscribes to the result after the consumer tokens are saved.
        val activityTokens = authTokenManager.saveActivityTokens(accessTokenFeed)
        return consumerTokens.andThen(
            activityTokens.onErrorResumeNext { error: Throwable ->
                crashlytics.log("persistConsumerAndActivityToken: ${error.message}")
                Completable.complete()
            },
        )
    }

    /**
     * Looks for the cross-reference whose systemType is "13". If found, its externalId is stored
     * in preferences and passed to the fraud repository. A null or empty list, or no match,
     * completes without doing anything.
     */
    private fun sendUserIdToFraudRepo(listOfCrossReference: List<CrossReferenceFeed>?): Completable {
        return Completable.fromAction {
            val externalId = listOfCrossReference
                ?.firstOrNull { it.systemType == "13" }
                ?.externalId
            if (externalId != null) {
                prefManager.saveExternalId(externalId)
                fraudRepository.setUserId(externalId)
            }
        }
    }

    /**
     * Does nothing unless ordering is both set up and enabled. A cached external id is used first.
     * Only when none is cached does it fetch the cross-references of type 13 from the server and
     * pass them to sendUserIdToFraudRepo, which also caches the id.
     */
    private fun getExternalId(): Completable {
        return if (configurationManager.is_order_setup && configurationManager.order_enabled) {
            val externalId = prefManager.getExternalId()
            if (externalId != null) {
                Completable.fromAction {
                    fraudRepository.setUserId(externalId)
                }
            } else {
                val crossReferences = consumerAPI.getCrossRef(13).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                crossReferences.flatMapCompletable { references: List<CrossReferenceFeed> ->
                    sendUserIdToFraudRepo(references)
                }
            }
        } else {
            Completable.complete()
        }
    }

    /**
     * Registers an external id, such as the FCM token, as a cross-reference for the current
     * consumer.
     */
    private fun createCrossReference(systemType: ExternalSystemId, externalSystemId: String): Completable {
        val body = CrossReferenceBody(systemType.code, externalSystemId)
        return consumerAPI.createCrossRef(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Asynchronous and fire-and-forget. When the Firebase token task succeeds with a non-null
     * token, the token is sent as an FCM cross-reference. Task failures and API errors are both
     * ignored, so callers get no signal either way.
     */
    fun registerFCM() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                if (token != null) {
                    createCrossReference(ExternalSystemId.FCM, token).subscribe({ }, { })
                }
            }
        }
    }

    fun resendOtpCode(): Completable {
        return consumerAPI.resendMFA().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException(ResendOtpErrorMapper)
    }

    fun forgotPassword(email: String): Completable {
        val body = ResetPasswordBody(emailAddress = email)

        return consumerAPI.requestResetPassword(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException(ForgotPasswordErrorMapper)
    }

    /**
     * Returns only the code field of the authorization-code response for the given client id. It
     * is used for single sign-on into another client.
     */
    override fun getSSOCode(clientId: String): Single<String> {

        val body = AuthCodeBody(clientId = clientId)
        val code = authAPI.getAuthorizationCode(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException(GetSSOCodeErrorMapper)
        return code.map { it.code }
    }

    /**
     * Fails with NOT_EXIST when the configured merchant id is 0. Otherwise it sends the merchant
     * id as the market id together with the OTP code, then saves the new tokens.
     */
    fun changeMarketIdMFA(otpCode: String): Completable {
        val merchantId = getMerchantId()
        return if (merchantId == null) {
            Completable.error(
                McDException(
                    "MEAccountRepository : changeMarketIdMFA",
                    McDError.NOT_EXIST,
                ),
            )
        } else {
            val model = MarketChangeBody(marketId = merchantId.toString(), opt = otpCode)
            val response = consumerAPI.changeMarketMFA(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .mapMcDException(ChangeMarketIdMFAErrorMapper)
            // The returned tokens replace the consumer tokens when the user is logged in, and the
            // device tokens otherwise. The activity tokens are then saved from the same feed.
            // Errors raised while saving are not passed through ChangeMarketIdMFAErrorMapper,
            // because that mapper is applied before this step.
            response.flatMapCompletable { tokens: AccessTokenFeed ->
                if (prefManager.getLoginSubject().value == true) {
                    authTokenManager.saveConsumerTokensCompletable(
                        tokens,
                        "changeMarketIdMFA",
                    )
                } else {
                    authTokenManager.saveDeviceTokens(tokens)
                }.andThen(authTokenManager.saveActivityTokens(tokens))
            }
        }
    }

    /**
     * The change is skipped only when both conditions hold: the configured merchant id matches
     * currentMarketId, and the refresh token carries a non-empty marketid claim. For example,
     * merchant 42 with currentMarketId "42" and a claim present completes at once. If the claim is
     * missing, the market is set again.
     */
    fun changeMarketIDIfNeeded(currentMarketId: String): Completable {
        val merchantId = getMerchantId()
        var marketMatched = false
        // Reads the consumer refresh token when logged in and the device refresh token otherwise.
        // The claim check only records that the marketid claim is present and non-empty. It does
        // not compare the claim with the merchant id.
        val token = if (prefManager.getLoginSubject().value == true) {
            tokenManager.authTokens().consumerTokens.jwtRefreshToken
        } else {
            tokenManager.authTokens().deviceTokens.jwtRefreshToken
        }
        token?.let {
            val marketId = (it as DecodedJwt).getClaim("marketid").asString()
            if (marketId != null && marketId.isNotEmpty()) marketMatched = true
        }

        // A merchant id of 0 becomes null in getMerchantId, and this is reported as NOT_EXIST
        // before any network call is made.
        return if (merchantId == null) {
            Completable.error(
                McDException(
                    "MEAccountRepository : changeMarketIDIfNeeded",
                    McDError.NOT_EXIST,
                ),
            )
        } else if (merchantId.toString() == currentMarketId && marketMatched) {
            Completable.complete()
        } else {
            // Tokens from the market change are saved the same way as in changeMarketIdMFA:
            // consumer or device tokens depending on the login flag, then the activity tokens.
            val model = MarketChangeBody(marketId = merchantId.toString())
            val response = consumerAPI.changeMarket(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .mapMcDException(ChangeMarketIDIfNeededErrorMapper)
            response.flatMapCompletable { tokens: AccessTokenFeed ->
                if (prefManager.getLoginSubject().value == true) {
                    authTokenManager.saveConsumerTokensCompletable(
                        tokens,
                        "changeMarketIDIfNeeded",
                    )
                } else {
                    authTokenManager.saveDeviceTokens(tokens)
                }.andThen(authTokenManager.saveActivityTokens(tokens))
            }
        }
    }

    /**
     * The order is: sign up, save tokens, fill the template data, set tracking properties, post
     * consents, then track REGISTER. A failure at any step skips all later steps, and the error is
     * mapped by RegisterAccountErrorMapper.
     */
    fun registerAccount(accountUpdateModel: AccountUpdateData): Completable {
        // Sent immediately when the method is called, even if the returned Completable is never
        // subscribed.
        activityService.sendActivity(true)
        val signUp = signUpRequest(accountUpdateModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // An MFA challenge still fails this Completable. The consents are kept only so that the
        // login after the OTP step can post them, through loginResponseHandler.
        val signUpWithMfaCheck = signUp.doOnError { error: Throwable ->
            if (error is McDException) {
                if (error.error == McDError.MFA_CHALLENGE_REQUIRE) {
                    leftOverConsentFromRegister = accountUpdateModel.consents
                    MFAChallangeFromRegister = true
                }
            }
        }
        return signUpWithMfaCheck.flatMapCompletable { accessTokenFeed: AccessTokenFeed ->
            persistConsumerAndActivityToken(accessTokenFeed)
        }
            .andThen(
                MustacheStringTransformer.getsInstance().putAccountData(accountUpdateModel),
            )
            .andThen(setTrackingProperty(accountUpdateModel))
            .andThen(
                updateConsentStatus(
                    accountUpdateModel.email,
                    true,
                    accountUpdateModel.consents,
                ),
            ).andThen(CompletableSource { observer ->
                TrackingManager.track(TrackingModel(TrackingModel.Event.REGISTER))
                observer.onComplete()
            }).mapMcDException(RegisterAccountErrorMapper)
    }

    private fun signUpRequest(accountModel: AccountUpdateData): Single<AccessTokenFeed> {

        // Only tags whose value is true are sent. For example, tags {news=true, sms=false} send
        // ["news"], followed by the language tag when one is configured.
        val tags: List<String> = accountModel.tags.filter { it.value == true }.keys.toList()
        val customerTags: MutableList<String> = tags.toMutableList()

        getLanguageTag()?.let { customerTags.add(it) }

        // The date of birth is formatted as an ISO local date, for example 1990-05-17 becomes
        // "1990-05-17". currentMerchantId is null when the configured id is 0.
        val model = SignUpBody(
            emailRegistration = EmailSignUpBody(
                emailAddress = accountModel.email,
                mobileNumber = accountModel.phoneNumber,
                password = accountModel.password,
                firstName = accountModel.firstName,
                lastName = accountModel.lastName,
                dateOfBirth = accountModel.dateOfBirth?.let { DateTimeFormatter.ISO_LOCAL_DATE.format(it) },
                gender = MEAccountDataModel.convertToGenderType(accountModel.gender),
                postcode = accountModel.postCode,
                tags = customerTags,
            ),
            password = accountModel.password,
            username = accountModel.email,
            currentMerchantId = getMerchantId(),
        )
        // The configuration flag chooses which signing API carries the sign-up request. Both paths
        // send the same body.
        return if (configurationManager.connectors_renriDex_enablePlayIntegrity) {
            signUpWithPlayIntegrity(model)
        } else {
            signUpWithSNA(model)
        }
    }

    /**
     * The call is built only to get its request, so that MEOKHttpClientFactory.getHeaders can
     * produce the headers for it. The real sign-up is then sent with those headers and the same
     * body.
     */
    private fun signUpWithSNA(signUpBody: SignUpBody): Single<AccessTokenFeed> {
        val request = sna.constructSignUpCallWithOnlyBody(signUpBody).request()
        val headers = MEOKHttpClientFactory.getHeaders(request)
        return headers.flatMap { headerMap: Map<String, String> ->
            sna.singUpWithCustomHeader(headerMap, null, signUpBody)
        }
    }

    private fun signUpWithPlayIntegrity(signUpBody: SignUpBody): Single<AccessTokenFeed> {
        val request = playIntegrity.constructSignUpCallWithOnlyBody(signUpBody).request()
        val headers = MEOKHttpClientFactory.getHeaders(request)
        return headers.flatMap { headerMap: Map<String, String> ->
            playIntegrity.singUpWithCustomHeader(headerMap, null, signUpBody)
        }
    }

    /**
     * Reads the market id from the first tag that starts with "merchantId". For example,
     * "merchantId42" gives "42", and no such tag gives "". It then runs the market check, followed
     * by the language tag update with the same tag list.
     */
    override fun ensureMarketIdIsSet(): Completable =
        getTag().flatMapCompletable { tagList: List<String> ->
            val merchantTag = tagList.firstOrNull { it.startsWith("merchantId") }
            val marketId = merchantTag?.substringAfter("merchantId") ?: ""
            changeMarketIDIfNeeded(marketId).andThen(updateLanguageTag(tagList))
        }

    /**
     * Uses the tag list fetched by the caller. It sends a full system tag correction, covering
     * location and notification tags too, but only when the language tag has changed.
     */
    fun updateLanguageTag(currentTags: List<String>): Completable {
        return if (newLanguageTagIsNeeded()) correctSystemTag(currentTags) else Completable.complete()
    }

    /**
     * Compares the saved language tag with the current one, treating a null current tag as "". For
     * example, saved null gives true, saved "selectedLanguageen" against current
     * "selectedLanguageen" gives false, and saved "selectedLanguageen" against null gives true.
     */
    fun newLanguageTagIsNeeded(): Boolean {
        val savedLanguageTag = prefManager.getLanguageTag()
        val languageTag = getLanguageTag()
        return savedLanguageTag == null || savedLanguageTag != (languageTag ?: "")
    }

    /**
     * Builds the lists of tags to add and remove so the server matches the device. Example:
     * current ["selectedLanguagefr", "location_permission_accepted"], language
     * "selectedLanguageen", no location permission, and notifications on. This adds
     * ["selectedLanguageen", "location_permission_not_accepted",
     * "notification_permission_accepted"] and removes ["selectedLanguagefr",
     * "location_permission_accepted"].
     */
    private fun correctSystemTag(currentTags: List<String>): Completable {
        val addTags = ArrayList<String>()
        val removeTags = ArrayList<String>()
        val languageTag = getLanguageTag()
        // Old language tags are removed only when a new one is added. Every current tag containing
        // "selectedLanguage" is removed, not just the first one.
        if (languageTag != null && !currentTags.contains(languageTag)) {
            addTags.add(languageTag)
            removeTags.addAll(currentTags.filter { it.contains("selectedLanguage") })
        }
        val context = getKoin().get<Context>()
        if (context.hasAnyLocationPermission()) {
            addIfMissing(currentTags, "location_permission_accepted", addTags)
            addIfExist(currentTags, "location_permission_not_accepted", removeTags)
        } else {
            addIfMissing(currentTags, "location_permission_not_accepted", addTags)
            addIfExist(currentTags, "location_permission_accepted", removeTags)
        }
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            addIfMissing(currentTags, "notification_permission_accepted", addTags)
            addIfExist(currentTags, "notification_permission_not_accepted", removeTags)
        } else {
            addIfMissing(currentTags, "notification_permission_not_accepted", addTags)
            addIfExist(currentTags, "notification_permission_accepted", removeTags)
        }
        // When nothing differs, both lists are empty and updateTags completes without making a
        // request.
        return updateTags(addTags, removeTags)
    }

    private fun addIfExist(currentTags: List<String>, tag: String, target: MutableList<String>) {
        if (currentTags.contains(tag)) {
            target.add(tag)
        }
    }

    private fun addIfMissing(currentTags: List<String>, tag: String, target: MutableList<String>) {
        if (!currentTags.contains(tag)) {
            target.add(tag)
        }
    }

    /**
     * Returns null when system.reportLanguageTag is off. Otherwise it returns "selectedLanguage"
     * followed by the market's language code in lower case, for example "EN" becomes
     * "selectedLanguageen".
     */
    private fun getLanguageTag(): String? {
        val manager = getKoin().get<MarketConfigurationManager>()
        val context = getKoin().get<Context>()
        if (configurationManager.getBooleanForKey("system.reportLanguageTag")) {
            val languageCode = manager.getMarketConfigurationPreference(context)
                ?.languageCode
                ?.lowercase(Locale.US)
            return "selectedLanguage$languageCode"
        }
        return null
    }

    /**
     * A configured merchant id of 0 means none is set, so it is returned as null. For example, 0
     * gives null and 42 gives 42.
     */
    private fun getMerchantId(): Int? {
        val merchantId = configurationManager.merchantId
        return if (merchantId != 0) merchantId else null
    }

    /**
     * For example, merchant 42 gives "merchantId42", and 0 gives null.
     */
    private fun getMerchantIdTag(): String? {
        return getMerchantId()?.let { "merchantId$it" }
    }

    /**
     * Sends the welcome email template. The inbound channel is the merchant id tag, or "" when no
     * merchant id is configured.
     */
    fun sendLegacyVerifyEmailToUser(emailAddress: String): Completable {
        val model = VerifyEmailBody(
            emailTemplate = "CONSUMERWELCOMEEMAIL",
            emailAddress = emailAddress,
            inboundChannel = getMerchantIdTag() ?: "",
        )
        return consumerAPI.sendVerifyEmail(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException(SendLegacyEmailErrorMapper)
    }

    /**
     * Returns at once. The load runs in its own subscription, and its outcome reaches callers only
     * through accountModelSubject. When not logged in, it emits UNAUTHENTICATED and makes no
     * network call.
     */
    override fun loadAccountModel() {
        var accountFeed: AccountFeed? = null
        var tags: List<String> = emptyList()
        var consents: Map<String, Boolean> = emptyMap()
        // Built lazily so it reads the user, tags and consents captured by the steps below. If the
        // user call failed, it is null.
        val accountDataModel by lazy { accountFeed?.let { MEAccountDataModel.from(it, tags, consents) } }

        if (prefManager.getLoginSubject().value == true) {
            val user = consumerAPI.getUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            // Emits loading with the previous data when the user request is subscribed, so screens
            // keep showing the old account while the reload runs.
            val loadingUser = user.doOnSubscribe { _ ->
                accountModelSubject.onNext(
                    Resource.loading(accountModelSubject.value?.data),
                )
            }
            val storedUser = loadingUser.doOnSuccess { feed: AccountFeed -> accountFeed = feed }
            val correctedTags = getTag().flatMap { currentTags: List<String> ->
                correctSystemTag(currentTags).toSingleDefault(currentTags)
            }
            // The user request and the tag correction run together through zip. The corrected tags
            // are the tags as they were before correction, passed on by toSingleDefault.
            val storedTags = Singles.zip(storedUser, correctedTags).doOnSuccess { tagsPair ->
                tags = tagsPair.second
            }
            // getConsentStatus never fails, because it falls back to an empty map. This zip
            // therefore fails only when the user or tag step fails.
            val storedConsents = Singles.zip(storedTags, getConsentStatus()).doOnSuccess { consentPair ->
                consents = consentPair.second
            }
            // Reaching doOnSuccess means storedUser succeeded, so accountFeed is set and the !!
            // cannot see null here.
            val loaded = storedConsents.mapMcDException(LoadAccountModelErrorMapper).doOnSuccess { _ ->
                accountModelSubject.onNext(Resource.success(accountDataModel!!))
            }
            // On failure, emits an error that still carries whatever model can be built. Errors
            // that are not McDException are wrapped as GENERAL.
            val loadedOrFailed = loaded.doOnError { error: Throwable ->
                accountModelSubject.onNext(
                    Resource.error(
                        accountDataModel,
                        error as? McDException
                            ?: McDException("MEAccountRepository : loadAccountModel", McDError.GENERAL),
                    ),
                )
            }
            // After a successful load, the fraud user id is resolved. All errors here are
            // swallowed, because the state has already been emitted.
            loadedOrFailed.flatMapCompletable { _ -> getExternalId() }.subscribe({ }, { }).ignoreDisposable()
        } else {
            val exception = McDException(
                "MEAccountRepository",
                McDError.UNAUTHENTICATED,
            )
            accountModelSubject.onNext(Resource.error(null, exception))
        }
    }

    /**
     * Returns the server's tag codes, or an empty list when there are none, and updates the
     * profiling-card preference from them as a side effect.
     */
    override fun getTag(): Single<List<String>> {
        val tagsFeed = consumerAPI.getTags().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        return tagsFeed.map { feed: TagsFeed ->
            feed.tagValueReferenceCodes?.let { setProfilingStatusPreference(it) }
            feed.tagValueReferenceCodes ?: emptyList()
        }.mapMcDException(GetTagErrorMapper)
    }

    /**
     * "profiling" hides the profiling action card and "no_profiling" shows it. When neither tag is
     * present, the saved value is left as it was.
     */
    private fun setProfilingStatusPreference(tags: List<String>) {
        if (tags.contains("profiling")) {
            prefManager.saveShowProfilingActionCard(false)
        } else if (tags.contains("no_profiling")) {
            prefManager.saveShowProfilingActionCard(true)
        } else { // For all other cases
            if (!prefManager.showProfilingActionCard()) {
                prefManager.saveShowProfilingActionCard(false)
            }
        }
    }

    fun logout(): Completable {
        return logoutInternal()
    }

    /**
     * The order is: remember the email, run the ordering step, clear the tokens, create a new
     * activity token, reset local state and re-register FCM, then clear the tracking properties. A
     * failure while clearing tokens stops all later steps, so local state stays as it was.
     */
    private fun logoutInternal(): Completable {
        activityService.sendActivity(true)
        // The email is saved before the account state is cleared below, because after that the
        // subject no longer holds it.
        accountModelSubject.value?.data?.email?.let {
            prefManager.saveUserEmailAddress(it)
        }

        // When ordering is on, only diagnostic values are written to the crash log, and no
        // ordering call is made.
        val orderLogout: Completable =
            if (configurationManager.is_order_setup && configurationManager.order_enabled) {
                McInject.get<FirebaseExceptionProvider>()
                    .log("Configuration is set: ${configurationManager.isConfigurationSet()}")
                McInject.get<FirebaseExceptionProvider>()
                    .log(
                        "ses language: ${
                            configurationManager.getStringForKey(
                                "order.sharedlibSettings.languageCountryCodes.ses",
                            )
                        }",
                    )
                McInject.get<FirebaseExceptionProvider>()
                    .log(
                        "apiBaseUrl: ${
                            configurationManager.getStringForKey(
                                "order.sharedlibSettings.apiBaseUrl",
                            )
                        }",
                    )
                // Version A's ordering repository has no sign-out of its own (the MOP session follows
                // the KMM account), so there is no ordering step to run here.
                Completable.complete()
            } else {
                Completable.complete()
            }

        // Token clearing and creating the new activity token run on the io scheduler. The final
        // reset action runs on the main thread after them.
        val tokensCleared =
            orderLogout.andThen(Completable.fromAction { authTokenManager.logout() })
                .andThen(activityService.generateActivityToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        return tokensCleared.andThen(
            Completable.fromAction {
                isMFAActivated = false
                prefManager.saveLogout()
                accountModelSubject.onNext(
                    Resource.error(
                        null,
                        McDException("MEAccountRepository : logout", McDError.UNAUTHENTICATED),
                    ),
                )
                // The template data and the FCM cross-reference are refreshed after logout, so the
                // FCM token is then registered for the new, unauthenticated session.
                MustacheStringTransformer.getsInstance().deleteAccountData()
                registerFCM()
                McInject.get<FirebaseExceptionProvider>().log("User has logged out")
            },
        ).andThen(setTrackingProperty(null))
    }

    /**
     * The first call starts a load by moving the NOT_INITIALIZED default to loading. Later calls
     * just return the subject, which replays the latest state to each new subscriber.
     */
    override fun getAccountModel(): Observable<Resource<AccountDataModel>> {

        // Only the initial default state matches here. After a failed load the error has a
        // different code, so this call does not start another load.
        if (accountModelSubject.value?.status == Resource.Status.ERROR && accountModelSubject.value?.message?.error == McDError.NOT_INITIALIZED) {
            accountModelSubject.onNext(Resource.loading(accountModelSubject.value?.data))
            loadAccountModel()
        }
        return accountModelSubject
    }

    /**
     * Needs an MEAccountDataModel already in the subject. Without one, accountModel stays null and
     * the method fails with GENERAL. The tag map of accountUpdateModel is changed in place.
     */
    override fun updateAccount(accountUpdateModel: AccountUpdateData): Completable {
        val existingTag = arrayListOf<String>()
        val removedTag = arrayListOf<String>()

        var accountModel: MEAccountDataModel? = null
        val currentData = accountModelSubject.value?.data
        if (currentData != null) {
            val existingAccount = currentData as? MEAccountDataModel
            // A changed email adds email_verified=false, which sends "email_verified" in the
            // remove list below. For example, changing a@x to b@x removes that tag.
            if (existingAccount?.email != accountUpdateModel.email) {
                val tags = accountUpdateModel.tags.toMutableMap()
                tags["email_verified"] = false
                accountUpdateModel.tags = tags
            }
            accountModel = existingAccount?.applyChanges(accountUpdateModel)
        }
        //Sort out the tags
        accountUpdateModel.tags.forEach {
            // True entries are added and false entries are removed. A tag that is absent from the
            // map is left unchanged on the server.
            if (it.value) {
                existingTag.add(it.key)
            } else {
                removedTag.add(it.key)
            }
        }

        return accountModel?.let { data ->
            val accountFeed = AccountFeed().apply {
                this.userName = data.email
                this.emailAddress = data.email
                this.firstName = data.firstName
                this.lastName = data.lastName
                this.fullName = "${data.firstName} ${data.lastName}"
                this.gender = MEAccountDataModel.convertToGenderType(data.gender)
                this.dateOfBirth = data.dateOfBirth?.let { DateTimeFormatter.ISO_LOCAL_DATE.format(it) }
                this.postcode = data.postCode
                this.mobileNumber = data.phoneNumber
            }

            // The profile is sent first. Tracking, template data, tags and consents follow, and
            // the updated model is emitted only after all of them succeed. If a step fails, the
            // subject keeps the old model.
            consumerAPI.updateUser(accountFeed).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .andThen(setTrackingProperty(data))
                .andThen(MustacheStringTransformer.getsInstance().putAccountData(data))
                .andThen(updateTags(existingTag, removedTag))
                .andThen(updateConsentStatus(data.email, true, data.consent)).andThen(CompletableSource { observer ->
                    accountModelSubject.onNext(Resource.success(data))
                    observer.onComplete()
                }).mapMcDException { McDException("MEAccountRepository : updateAccount", it.toMcDError(McInject.get())) }
        } ?: Completable.error(
            McDException(
                "MEAccountRepository : updateAccount",
                McDError.GENERAL,
            ),
        )
    }

    fun changePassword(oldPass: String, newPass: String): Completable {
        val model = ChangePasswordBody(oldPass, newPass)

        val response = consumerAPI.changePassword(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Changing the password returns new tokens, and they replace the stored consumer tokens.
        // If saving them fails, the error is mapped by ChangePasswordErrorMapper.
        return response.flatMapCompletable { tokens: AccessTokenFeed ->
            authTokenManager.saveConsumerTokensCompletable(tokens, "changePassword")
        }.mapMcDException(ChangePasswordErrorMapper)
    }

    /**
     * Sends one request with both lists. When both are empty it completes without a request and
     * leaves the preferences unchanged.
     */
    override fun updateTags(
        addTagList: List<String>,
        removeTagList: List<String>,
    ): Completable {
        val model = TagsUpdateBody(
            tagValueAddReferenceCodes = addTagList,
            tagValueRemoveReferenceCodes = removeTagList,
        )

        return if (addTagList.isEmpty() && removeTagList.isEmpty()) {
            Completable.complete()
        } else {
            consumerAPI.updateTags(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .mapMcDException { McDException("MEAccountRepository : updateTags", it.toMcDError(McInject.get())) }.doOnComplete {
                    // Saves the first added tag that starts with selectedLanguage, or null when
                    // none was added. A saved null makes newLanguageTagIsNeeded return true on its
                    // next call.
                    prefManager.saveLanguageTag(addTagList.firstOrNull { it.startsWith("selectedLanguage") })
                    setProfilingStatusPreference(model.tagValueAddReferenceCodes)
                }
        }
    }

    /**
     * Pass a model to set the user id, gender and birth year and month. Pass null on logout to
     * clear them along with both consent properties. Gender is always set, as "unknown" when it is
     * not known.
     */
    private fun setTrackingProperty(userModel: AccountModel?): Completable {
        return Completable.fromAction {
            if (userModel != null) {
                TrackingManager.setProperty(
                    PropertyModel(PropertyModel.Property.USER_ID, authTokenManager.getLegacyToken()),
                )
                if (userModel.gender != AccountModel.Gender.UNKNOWN) {
                    TrackingManager.setProperty(
                        PropertyModel(
                            PropertyModel.Property.GENDER,
                            userModel.gender.name.lowercase(Locale.US),
                        ),
                    )
                } else {
                    TrackingManager.setProperty(
                        PropertyModel(
                            PropertyModel.Property.GENDER,
                            AccountModel.Gender.UNKNOWN.name.lowercase(Locale.US),
                        ),
                    )
                }
                // For example, a birth date of 1990-05-17 sets BIRTH_YEAR "1990" and BIRTH_MONTH
                // "5". With no birth date, both are cleared to null.
                if (userModel.dateOfBirth != null) {
                    TrackingManager.setProperty(
                        PropertyModel(PropertyModel.Property.BIRTH_YEAR, "${userModel.dateOfBirth?.year}"),
                    )
                    TrackingManager.setProperty(
                        PropertyModel(PropertyModel.Property.BIRTH_MONTH, "${userModel.dateOfBirth?.monthValue}"),
                    )
                } else {
                    TrackingManager.setProperty(PropertyModel(PropertyModel.Property.BIRTH_YEAR, null))
                    TrackingManager.setProperty(PropertyModel(PropertyModel.Property.BIRTH_MONTH, null))
                }
            } else {
                TrackingManager.setProperty(PropertyModel(PropertyModel.Property.USER_ID, null))
                TrackingManager.setProperty(
                    PropertyModel(
                        PropertyModel.Property.GENDER,
                        AccountModel.Gender.UNKNOWN.name.lowercase(Locale.US),
                    ),
                )
                TrackingManager.setProperty(PropertyModel(PropertyModel.Property.BIRTH_YEAR, null))
                TrackingManager.setProperty(PropertyModel(PropertyModel.Property.BIRTH_MONTH, null))
                TrackingManager.setProperty(PropertyModel(PropertyModel.Property.EMAIL_CONSENT, null))
                TrackingManager.setProperty(PropertyModel(PropertyModel.Property.LOYALTY_CONSENT, null))
            }
        }
    }

    /**
     * Posts the consents and, only on success, tracks them, records acceptance of the terms and
     * clears any consents kept from registration. Failures are mapped into McDException.
     */
    private fun updateConsentStatus(
        email: String?,
        grantConsent: Boolean,
        consentMap: Map<String, Boolean>,
    ): Completable {
        // Read when the Completable is built, not when it runs. If the key is missing, the terms
        // preference is never set.
        val app = configurationManager.getStringForKey("account.termsConsent")
        val model = ConsentBody(email, grantConsent, consentMap)
        return consumerAPI.postConsent(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // One CONSENT event is sent per entry, with value 1 for granted and 0 for refused.
                // For example, {loyalty=true} tracks 1 and also sets LOYALTY_CONSENT to "true".
                for ((key, value) in consentMap) {
                    val trackingModel = TrackingModel(TrackingModel.Event.CONSENT)
                    trackingModel.setContentTitle(key)
                    trackingModel.setValue(if (value) 1 else 0)
                    TrackingManager.track(trackingModel)
                    if (key == "loyalty") {
                        TrackingManager.setProperty(
                            PropertyModel(PropertyModel.Property.LOYALTY_CONSENT, value.toString()),
                        )
                    }
                }
                // Records acceptance of the terms only when the configured terms key is present in
                // the map with the value true. A value of false or a missing key leaves the
                // preference alone.
                if (app != null && consentMap[app] == true) {
                    prefManager.setTermsAndConditionConsent(app)
                }
                leftOverConsentFromRegister = emptyMap()
            }.mapMcDException { McDException("MEAccountRepository : updateConsentStatus", it.toMcDError(McInject.get())) }
    }

    /**
     * Fetches the consents and maps them with GetConsentStatusMapper. Any failure becomes an empty
     * map, so account loading never fails because of consents.
     */
    private fun getConsentStatus(): Single<Map<String, Boolean>> {
        val consent = consumerAPI.getConsent().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val consentMap = consent.map(GetConsentStatusMapper)
        // Falls back to no consents when they cannot be fetched
        val withFallback = consentMap.onErrorResumeNext { _: Throwable ->
            Completable.complete().toSingleDefault(emptyMap<String, Boolean>())
        }
        return withFallback.mapMcDException(GetConsentStatusErrorMapper)
    }

    /**
     * Returns the global Koin instance. The fields above use it during construction, so it must be
     * available at that point.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    companion object
}
