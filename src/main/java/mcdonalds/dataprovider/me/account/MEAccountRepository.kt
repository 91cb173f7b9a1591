package mcdonalds.dataprovider.me.account

import io.reactivex.Completable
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
import com.ji1
import com.k78
import com.l11
import com.mm0
import com.createScope
import com.nu
import com.p78
import com.pl3
import com.ub0
import com.y01
import com.zl1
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
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.resources.MustacheStringTransformer
import mcdonalds.dataprovider.rx.ignoreDisposable
import mcdonalds.dataprovider.section.deal.ExternalSystemId
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.PropertyModel
import mcdonalds.dataprovider.tracking.model.TrackingModel
import java.util.Locale

/**
 * Account state lives in accountModelSubject; other screens read it, and every successful login,
 * load, update or MFA setup publishes a new value there.
 */
class MEAccountRepository : AccountRepository, KoinComponent {

    private val consumerScope: Scope = createScope("MEConsumer", getKoin(), "MEConsumerRepository")
    private val consumerAPI: MEConsumerAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { consumerScope.a(null, MEConsumerAPI::class, null) as MEConsumerAPI }

    private val authTokenManager: AuthTokenManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AuthTokenManager>() }

    val sns: Scope = createScope("MEIntegrity", getKoin(), "MEIntegrityRepository")
    val sna: MESNApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { sns.a(null, MESNApi::class, null) as MESNApi }

    val playIntegrityScope: Scope =
        createScope("MEPlayIntegrity", getKoin(), "MEPlayIntegrityRepository")
    private val playIntegrity: MEPlayIntegrityAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { playIntegrityScope.a(null, MEPlayIntegrityAPI::class, null) as MEPlayIntegrityAPI }
    private val configurationManager: ConfigurationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ConfigurationManager>() }
    private val activityService: MEActivityService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<MEActivityService>() }
    private val prefManager: UserPrefManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<UserPrefManager>() }
    private val crashlytics: FirebaseExceptionProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<FirebaseExceptionProvider>() }
    /**
     * Starts as a NOT_INITIALIZED error; getAccountModel treats exactly that state as "never
     * loaded" and starts the first load.
     */
    private val accountModelSubject: BehaviorSubject<Resource<AccountDataModel>> =
        BehaviorSubject.y(
            Resource.error(null, McDException("MEAccountRepository", McDError.NOT_INITIALIZED)),
        )
    private val tokenManager: AuthTokenManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AuthTokenManager>() }

    private val authScope: Scope =
        createScope("MEAuthentication", getKoin(), "MEAuthRepository")
    private val authAPI: MEAuthenticationApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { authScope.a(null, MEAuthenticationApi::class, null) as MEAuthenticationApi }
    private val fraudRepository: FraudRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<FraudRepository>()
    }
    private var isMFAActivated: Boolean = false
    private var MFAChallangeFromRegister: Boolean = false
    private var leftOverConsentFromRegister: Map<String, Boolean> = emptyMap()

    override fun getAuthorizationToken(): Single<String> {
        val token = authAPI.getAuthorizationTokenFromAccessToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException { it }
        return p78(token, { it.accessToken }, 1)
    }

    override fun setupMFASendOtpCode(): Completable {
        return consumerAPI.sendMFA().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException { it }
    }

    /**
     * On success the cached model is updated only when it is an MEAccountDataModel; otherwise the
     * subject is left unchanged.
     */
    override fun finalizeMFASetup(otpCode: String): Completable {
        val body = ChangeMFABody(otpCode, true)
        return consumerAPI.changeMFA(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException { it }.h {
                val data = accountModelSubject.z()?.data
                if (data != null && data is MEAccountDataModel) {
                    data.setMfaEnabled(true)
                    isMFAActivated = true
                    accountModelSubject.c(Resource.success(data))
                }
            }
    }

    override fun getAccountModelSubject(): BehaviorSubject<Resource<AccountDataModel>> {
        return accountModelSubject
    }

    /**
     * Only SUCCESS counts, so loading with stale data or an error with data returns false.
     */
    override fun isAccountDataPresent(): Boolean {
        return accountModelSubject.z()?.status == Resource.Status.SUCCESS
    }

    override fun loginWithMFA(otpCode: String, email: String?): Completable {
        val body = LoginMFABody(otpCode, true, true, email)
        activityService.sendActivity(true)

        val response = consumerAPI.loginMFA(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        return nu(5, response, { feed: LoginResponseFeed -> loginResponseHandler(feed) })
            .mapMcDException { it }
    }

    override fun loginWithEmailAndPassword(email: String, password: String): Completable {
        val model = LoginBody(
            emailAddress = email,
            password = password,
            rememberMe = true,
            rememberMfaDevice = true,
        )
        activityService.sendActivity(true)
        val response = consumerAPI.login(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        return nu(5, response, { feed: LoginResponseFeed -> loginResponseHandler(feed) })
            .mapMcDException { it }
    }

    /**
     * Order matters: tokens are saved first, then the fraud user id, model, tags, templates and
     * tracking, and only then is the model published, so observers never see an account whose side
     * data is still missing.
     */
    private fun loginResponseHandler(loginResponse: LoginResponseFeed): Completable {
        val stringForKey =
            ConfigurationManager.instance.getStringForKey("account.termsConsent") ?: ""
        crashlytics.log("loginResponseHandler: $stringForKey")

        val persisted = persistConsumerAndActivityToken(loginResponse).q(loginResponse)
        val fraudReported = p78(persisted, { response: LoginResponseFeed ->
            sendUserIdToFraudRepo(response.getCrossReferences()).q(response)
        }, 0)
        val accountData = p78(fraudReported, { response: LoginResponseFeed ->
            MEAccountDataModel(response)
        }, 1)
        val taggedAccount = p78(accountData, { model: MEAccountDataModel ->
            p78(getTag(), { tags: List<String> -> correctSystemTag(tags).q(model) }, 0)
        }, 0)
        val templatedAccount = p78(taggedAccount, { model: MEAccountDataModel ->
            MustacheStringTransformer.getsInstance().putAccountData(model).q(model)
        }, 0)
        val trackedAccount = p78(templatedAccount, { model: MEAccountDataModel ->
            setTrackingProperty(model).q(model)
        }, 0)
        // Pending consents from a registration that was stopped by an MFA challenge are posted
        // once the MFA login succeeds; the flag is reset first so they are posted only once.
        return nu(5, trackedAccount, { accountEntity: MEAccountDataModel ->
            accountModelSubject.c(Resource.success(accountEntity))
            // Consents kept from a registration interrupted by an MFA challenge
            if (MFAChallangeFromRegister && leftOverConsentFromRegister.isNotEmpty()) {
                MFAChallangeFromRegister = false
                updateConsentStatus(accountEntity.email, true, leftOverConsentFromRegister)
            } else {
                Completable.complete()
            }
        })
    }

    /**
     * The consumer token save, login flag and FCM registration run first; a failure saving
     * activity tokens is only logged, so it never fails the login.
     */
    private fun persistConsumerAndActivityToken(accessTokenFeed: AccessTokenFeed): Completable {
        val consumerTokens: Completable = y01(2) {
            prefManager.saveLogin()
            authTokenManager.saveConsumerTokens(accessTokenFeed, "persistConsumerToken")
            registerFCM()
        }
        val activityTokens = authTokenManager.saveActivityTokens(accessTokenFeed)
        return consumerTokens.e(
            nu(activityTokens, { error: Throwable ->
                crashlytics.log("persistConsumerAndActivityToken: ${error.message}")
                Completable.complete()
            }, 4),
        )
    }

    /**
     * Only the first cross reference with system type "13" is used; a null list or no match
     * completes without touching the stored id or the fraud repository.
     */
    private fun sendUserIdToFraudRepo(listOfCrossReference: List<CrossReferenceFeed>?): Completable {
        return y01(2) {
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
     * Runs only when ordering is set up and enabled. A stored external id is reused; otherwise the
     * cross references are fetched with the same type 13 that sendUserIdToFraudRepo filters on.
     */
    private fun getExternalId(): Completable {
        return if (configurationManager.is_order_setup && configurationManager.order_enabled) {
            val externalId = prefManager.getExternalId()
            if (externalId != null) {
                y01(2) {
                    fraudRepository.setUserId(externalId)
                }
            } else {
                val crossReferences = consumerAPI.getCrossRef(13).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                nu(5, crossReferences, { references: List<CrossReferenceFeed> ->
                    sendUserIdToFraudRepo(references)
                })
            }
        } else {
            Completable.complete()
        }
    }

    private fun createCrossReference(systemType: ExternalSystemId, externalSystemId: String): Completable {
        val body = CrossReferenceBody(systemType.code, externalSystemId)
        return consumerAPI.createCrossRef(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fire and forget: a failed token task, a null token and a failed cross reference call are all
     * ignored, so callers never see an error from here.
     */
    override fun registerFCM() {
        FirebaseMessaging.getInstance().token.c { task ->
            if (task.r()) {
                val token = task.n()
                if (token != null) {
                    createCrossReference(ExternalSystemId.FCM, token).d(ub0({ }, { }))
                }
            }
        }
    }

    override fun resendOtpCode(): Completable {
        return consumerAPI.resendMFA().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException { it }
    }

    override fun forgotPassword(email: String): Completable {
        val body = ResetPasswordBody(emailAddress = email)

        return consumerAPI.requestResetPassword(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException { it }
    }

    override fun getSSOCode(clientId: String): Single<String> {

        val body = AuthCodeBody(clientId = clientId)
        val code = authAPI.getAuthorizationCode(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException { it }
        return p78(code, { it.code }, 1)
    }

    /**
     * With no merchant id configured this fails with NOT_EXIST without a network call.
     */
    override fun changeMarketIdMFA(otpCode: String): Completable {
        val merchantId = getMerchantId()
        return if (merchantId == null) {
            Completable.k(
                McDException(
                    "MEAccountRepository : changeMarketIdMFA",
                    McDError.NOT_EXIST,
                ),
            )
        } else {
            val model = MarketChangeBody(marketId = merchantId.toString(), mfaCode = otpCode)
            val response = consumerAPI.changeMarketMFA(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .mapMcDException { it }
            // Returned tokens go to the consumer slot when logged in and to the device slot
            // otherwise; activity tokens are saved after either.
            nu(5, response, { tokens: AccessTokenFeed ->
                if (prefManager.getLoginSubject().z() == true) {
                    authTokenManager.saveConsumerTokensCompletable(
                        tokens,
                        "changeMarketIdMFA",
                    )
                } else {
                    authTokenManager.saveDeviceTokens(tokens)
                }.e(authTokenManager.saveActivityTokens(tokens))
            })
        }
    }

    /**
     * The market change request is skipped only when the configured merchant id equals
     * currentMarketId and the current refresh token yields a non-empty "marketid" value; otherwise
     * it is sent.
     */
    override fun changeMarketIDIfNeeded(currentMarketId: String): Completable {
        val merchantId = getMerchantId()
        var marketMatched = false
        // The refresh token is read from the same slot (consumer or device) that the returned
        // tokens will be saved to.
        val token = if (prefManager.getLoginSubject().z() == true) {
            tokenManager.authTokens().getConsumerTokens().getJwtRefreshToken()
        } else {
            tokenManager.authTokens().getDeviceTokens().getJwtRefreshToken()
        }
        token?.let {
            val marketId = it.a("marketid").a()
            if (marketId != null && marketId.isNotEmpty()) marketMatched = true
        }

        return if (merchantId == null) {
            Completable.k(
                McDException(
                    "MEAccountRepository : changeMarketIDIfNeeded",
                    McDError.NOT_EXIST,
                ),
            )
        } else if (merchantId.toString() == currentMarketId && marketMatched) {
            Completable.complete()
        } else {
            val model = MarketChangeBody(marketId = merchantId.toString())
            val response = consumerAPI.changeMarket(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .mapMcDException { it }
            nu(5, response, { tokens: AccessTokenFeed ->
                if (prefManager.getLoginSubject().z() == true) {
                    authTokenManager.saveConsumerTokensCompletable(
                        tokens,
                        "changeMarketIDIfNeeded",
                    )
                } else {
                    authTokenManager.saveDeviceTokens(tokens)
                }.e(authTokenManager.saveActivityTokens(tokens))
            })
        }
    }

    /**
     * Steps after sign-up run in order: save tokens, fill template data, set tracking, post
     * consents, then track REGISTER. A failure in any step skips the rest.
     */
    override fun registerAccount(accountUpdateModel: AccountUpdateData): Completable {
        activityService.sendActivity(true)
        val signUp = signUpRequest(accountUpdateModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // On an MFA challenge the consents are kept so loginResponseHandler can post them after
        // loginWithMFA; updateConsentStatus clears them once posted.
        val signUpWithMfaCheck = k78(signUp, { error: Throwable ->
            if (error is McDException) {
                if (error.error == McDError.MFA_CHALLENGE_REQUIRE) {
                    leftOverConsentFromRegister = accountUpdateModel.consents
                    MFAChallangeFromRegister = true
                }
            }
        }, 0)
        return nu(5, signUpWithMfaCheck, { accessTokenFeed: AccessTokenFeed ->
            persistConsumerAndActivityToken(accessTokenFeed)
        })
            .e(
                MustacheStringTransformer.getsInstance().putAccountData(accountUpdateModel),
            )
            .e(setTrackingProperty(accountUpdateModel))
            .e(
                updateConsentStatus(
                    accountUpdateModel.email,
                    true,
                    accountUpdateModel.consents,
                ),
            ).e { observer ->
                TrackingManager.track(TrackingModel(TrackingModel.Event.REGISTER))
                observer.a()
            }.mapMcDException { it }
    }

    private fun signUpRequest(accountModel: AccountUpdateData): Single<AccessTokenFeed> {

        // Only tags whose value is true are sent. Example: {"a": true, "b": false} gives ["a"],
        // plus the language tag when reporting is on.
        val tags: List<String> = accountModel.tags.filter { it.value == true }.keys.toList()
        val customerTags: MutableList<String> = tags.toMutableList()

        getLanguageTag()?.let { customerTags.add(it) }

        val model = SignUpBody(
            accountDetails = EmailSignUpBody(
                emailAddress = accountModel.email,
                mobileNumber = accountModel.phoneNumber,
                password = accountModel.password,
                firstName = accountModel.firstName,
                lastName = accountModel.lastName,
                birthDate = accountModel.dateOfBirth?.let { zl1.h.a(it) },
                gender = MEAccountDataModel.convertToGenderType(accountModel.gender),
                postCode = accountModel.postCode,
                customerTags = customerTags,
            ),
            password = accountModel.password,
            username = accountModel.email,
            marketId = getMerchantId(),
        )
        // The config flag picks the sign-up path; both paths send the same body.
        return if (configurationManager.connectors_renriDex_enablePlayIntegrity) {
            signUpWithPlayIntegrity(model)
        } else {
            signUpWithSNA(model)
        }
    }

    /**
     * The request is built only to derive headers from it; the same body is then sent with those
     * headers, so both must come from the same signUpBody.
     */
    private fun signUpWithSNA(signUpBody: SignUpBody): Single<AccessTokenFeed> {
        val request = sna.constructSignUpCallWithOnlyBody(signUpBody).L0()
        val headers = MEOKHttpClientFactory.getHeaders(request)
        return p78(headers, { headerMap: Map<String, String> ->
            sna.signUp(headerMap, signUpBody)
        }, 0)
    }

    private fun signUpWithPlayIntegrity(signUpBody: SignUpBody): Single<AccessTokenFeed> {
        val request = playIntegrity.constructSignUpCallWithOnlyBody(signUpBody).L0()
        val headers = MEOKHttpClientFactory.getHeaders(request)
        return p78(headers, { headerMap: Map<String, String> ->
            playIntegrity.signUp(headerMap, signUpBody)
        }, 0)
    }

    /**
     * A tag "merchantId412" gives market id "412". Without such a tag the extracted id cannot
     * equal a merchant id, so a market change is requested.
     */
    override fun ensureMarketIdIsSet(): Completable =
        nu(5, getTag(), { tagList: List<String> ->
            val merchantTag = tagList.firstOrNull { it.startsWith("merchantId") }
            val marketId = merchantTag?.substringAfter("merchantId") ?: ""
            changeMarketIDIfNeeded(marketId).e(updateLanguageTag(tagList))
        })

    fun updateLanguageTag(currentTags: List<String>): Completable {
        return if (newLanguageTagIsNeeded()) correctSystemTag(currentTags) else Completable.complete()
    }

    /**
     * A new tag is needed when none was saved yet or the saved one differs from the current
     * language tag.
     */
    override fun newLanguageTagIsNeeded(): Boolean {
        val savedLanguageTag = prefManager.getLanguageTag()
        val languageTag = getLanguageTag()
        return savedLanguageTag == null || savedLanguageTag != (languageTag ?: "")
    }

    /**
     * The language tag is swapped (old "selectedLanguage" tags removed) only when the current one
     * is missing. The location and notification tags are kept as exclusive pairs: e.g. current
     * ["location_permission_not_accepted"] with permission granted adds
     * "location_permission_accepted" and removes the other.
     */
    private fun correctSystemTag(currentTags: List<String>): Completable {
        val addTags = ArrayList<String>()
        val removeTags = ArrayList<String>()
        val languageTag = getLanguageTag()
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
        // updateTags completes without a request when both lists are empty.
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
     * Returns null when the "system.reportLanguageTag" flag is off, so no language tag is added or
     * swapped anywhere.
     */
    private fun getLanguageTag(): String? {
        val manager = getKoin().a.d.a(
            null,
            MarketConfigurationManager::class,
            null,
        ) as MarketConfigurationManager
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
     * A merchant id of 0 is treated as not configured. Example: 412 gives 412 and the tag
     * "merchantId412"; 0 gives null and no tag.
     */
    private fun getMerchantId(): Int? {
        val merchantId = configurationManager.merchantId
        return if (merchantId != 0) merchantId else null
    }

    private fun getMerchantIdTag(): String? {
        return getMerchantId()?.let { "merchantId$it" }
    }

    override fun sendLegacyVerifyEmailToUser(emailAddress: String): Completable {
        val model = VerifyEmailBody(
            mailTemplateName = "CONSUMERWELCOMEEMAIL",
            emailAddress = emailAddress,
            mergeFields = getMerchantIdTag() ?: "",
        )
        return consumerAPI.sendVerifyEmail(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException { it }
    }

    /**
     * Loads only when logged in; otherwise publishes an UNAUTHENTICATED error with no data.
     */
    override fun loadAccountModel() {
        var accountFeed: AccountFeed? = null
        var tags: List<String> = emptyList()
        var consents: Map<String, Boolean> = emptyMap()
        // The model is built on first access, after the stream has assigned the feed, tags and
        // consents; on error it holds whatever was assigned before the failure.
        val accountDataModel by ji1.H { MEAccountDataModel(accountFeed, tags, consents) }

        if (prefManager.getLoginSubject().z() == true) {
            val user = consumerAPI.getUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            // Publishes loading with the previous data so observers keep showing it.
            val loadingUser = k78(user, { _ ->
                accountModelSubject.c(
                    Resource.loading(accountModelSubject.z()?.data),
                )
            }, 1)
            val storedUser = k78(loadingUser, { feed: AccountFeed -> accountFeed = feed }, 2)
            val correctedTags = p78(getTag(), { currentTags: List<String> ->
                correctSystemTag(currentTags).q(currentTags)
            }, 0)
            val storedTags = k78(pl3.f0(storedUser, correctedTags), { tagsPair ->
                tags = tagsPair.second
            }, 2)
            // getConsentStatus falls back to an empty map, so a failed consent fetch never fails
            // the load.
            val storedConsents = k78(pl3.f0(storedTags, getConsentStatus()), { consentPair ->
                consents = consentPair.second
            }, 2)
            val loaded = k78(storedConsents.mapMcDException { it }, { _ ->
                accountModelSubject.c(Resource.success(accountDataModel))
            }, 2)
            // Errors that are not McDException are published as GENERAL.
            val loadedOrFailed = k78(loaded, { error: Throwable ->
                accountModelSubject.c(
                    Resource.error(
                        accountDataModel,
                        error as? McDException
                            ?: McDException("MEAccountRepository : loadAccountModel", McDError.GENERAL),
                    ),
                )
            }, 0)
            // The external id step runs only after a successful load; the subscription is not
            // kept.
            nu(5, loadedOrFailed, { _ -> getExternalId() }).l().ignoreDisposable()
        } else {
            val exception = McDException(
                "MEAccountRepository",
                McDError.UNAUTHENTICATED,
            )
            accountModelSubject.c(Resource.error(null, exception))
        }
    }

    /**
     * Every tag fetch also updates the profiling preference; a missing tag list is returned as
     * empty.
     */
    override fun getTag(): Single<List<String>> {
        val tagsFeed = consumerAPI.getTags().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        return p78(tagsFeed, { feed: TagsFeed ->
            feed.getTagValueReferenceCodes()?.let { setProfilingStatusPreference(it) }
            feed.getTagValueReferenceCodes() ?: emptyList()
        }, 1).mapMcDException { it }
    }

    /**
     * "profiling" wins when both "profiling" and "no_profiling" are present.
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

    override fun logout(): Completable {
        return logoutInternal()
    }

    /**
     * The email is saved before the account model is replaced with the logged-out error below.
     */
    private fun logoutInternal(): Completable {
        activityService.sendActivity(true)
        accountModelSubject.z()?.data?.email?.let {
            prefManager.saveUserEmailAddress(it)
        }

        // These logs record the ordering configuration at logout time.
        val orderLogout: Completable =
            if (configurationManager.is_order_setup && configurationManager.order_enabled) {
                McInject.koin.get<FirebaseExceptionProvider>()
                    .log("Configuration is set: ${configurationManager.isConfigurationSet()}")
                McInject.koin.get<FirebaseExceptionProvider>()
                    .log(
                        "ses language: ${
                            configurationManager.getStringForKey(
                                "order.sharedlibSettings.languageCountryCodes.ses",
                            )
                        }",
                    )
                McInject.koin.get<FirebaseExceptionProvider>()
                    .log(
                        "apiBaseUrl: ${
                            configurationManager.getStringForKey(
                                "order.sharedlibSettings.apiBaseUrl",
                            )
                        }",
                    )
                val orderRepository = McInject.koin.get<OrderingRepository>()
                nu(orderRepository.logout(), mm0.g, 3)
            } else {
                Completable.complete()
            }

        // Order: ordering logout, token clearing, then a new activity token; local state below is
        // reset only after all three succeed.
        val tokensCleared = l11(
            orderLogout.e(y01(2) { authTokenManager.logout() })
                .e(activityService.generateActivityToken()).subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread(),
            0,
        )
        // FCM is registered again after logout, and the tracking properties are cleared last.
        return tokensCleared.e(
            y01(2) {
                isMFAActivated = false
                prefManager.saveLogout()
                accountModelSubject.c(
                    Resource.error(
                        null,
                        McDException("MEAccountRepository : logout", McDError.UNAUTHENTICATED),
                    ),
                )
                MustacheStringTransformer.getsInstance().deleteAccountData()
                registerFCM()
                McInject.koin.get<FirebaseExceptionProvider>().log("User has logged out")
            },
        ).e(setTrackingProperty(null))
    }

    /**
     * Setting loading before starting the load moves the subject out of NOT_INITIALIZED, so
     * repeated calls start only one load.
     */
    override fun getAccountModel(): Observable<Resource<AccountDataModel>> {

        if (accountModelSubject.z()?.status == Resource.Status.ERROR && accountModelSubject.z()?.message?.error == McDError.NOT_INITIALIZED) {
            accountModelSubject.c(Resource.loading(accountModelSubject.z()?.data))
            loadAccountModel()
        }
        return accountModelSubject
    }

    /**
     * Fails with GENERAL when there is no current account data or it is not an MEAccountDataModel.
     */
    override fun updateAccount(accountUpdateModel: AccountUpdateData): Completable {
        val existingTag = arrayListOf<String>()
        val removedTag = arrayListOf<String>()

        var accountModel: MEAccountDataModel? = null
        val currentData = accountModelSubject.z()?.data
        if (currentData != null) {
            val existingAccount = currentData as? MEAccountDataModel
            // A changed email adds "email_verified" = false, which becomes a tag removal below.
            // This replaces the caller's tags map.
            if (existingAccount?.email != accountUpdateModel.email) {
                val tags = accountUpdateModel.tags.toMutableMap()
                tags["email_verified"] = false
                accountUpdateModel.tags = tags
            }
            accountModel = existingAccount?.applyChanges(accountUpdateModel)
        }
        //Sort out the tags
        accountUpdateModel.tags.forEach {
            if (it.value) {
                existingTag.add(it.key)
            } else {
                removedTag.add(it.key)
            }
        }

        return accountModel?.let { data ->
            val accountFeed = AccountFeed().apply {
                this.setUserName(data.email)
                this.setEmailAddress(data.email)
                this.setFirstName(data.firstName)
                this.setLastName(data.lastName)
                this.setFullName("${data.firstName} ${data.lastName}")
                this.setGender(MEAccountDataModel.convertToGenderType(data.gender))
                this.setDateOfBirth(data.dateOfBirth?.let { zl1.h.a(it) })
                this.setPostcode(data.postCode)
                this.setMobileNumber(data.phoneNumber)
            }

            // The user update runs first, and the new model is published only after tags and
            // consents also succeed.
            consumerAPI.updateUser(accountFeed).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .e(setTrackingProperty(data))
                .e(MustacheStringTransformer.getsInstance().putAccountData(data))
                .e(updateTags(existingTag, removedTag))
                .e(updateConsentStatus(data.email, true, data.consent)).e { observer ->
                    accountModelSubject.c(Resource.success(data))
                    observer.a()
                }.mapMcDException { it }
        } ?: Completable.k(
            McDException(
                "MEAccountRepository : updateAccount",
                McDError.GENERAL,
            ),
        )
    }

    /**
     * The returned tokens replace the consumer tokens.
     */
    override fun changePassword(oldPass: String, newPass: String): Completable {
        val model = ChangePasswordBody(oldPass, newPass)

        val response = consumerAPI.changePassword(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        return nu(5, response, { tokens: AccessTokenFeed ->
            authTokenManager.saveConsumerTokensCompletable(tokens, "changePassword")
        }).mapMcDException { it }
    }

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
                .mapMcDException { it }.h {
                    // Saves the first added "selectedLanguage" tag. A call that adds none saves
                    // null, so newLanguageTagIsNeeded then returns true.
                    prefManager.saveLanguageTag(addTagList.firstOrNull { it.startsWith("selectedLanguage") })
                    setProfilingStatusPreference(model.getTagValueAddReferenceCodes())
                }
        }
    }

    /**
     * A null model clears user id, birth data and both consent properties; gender is always set,
     * as "unknown" when not known.
     */
    private fun setTrackingProperty(userModel: AccountModel?): Completable {
        return y01(2) {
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
                if (userModel.dateOfBirth != null) {
                    TrackingManager.setProperty(
                        PropertyModel(PropertyModel.Property.BIRTH_YEAR, "${userModel.dateOfBirth?.a}"),
                    )
                    TrackingManager.setProperty(
                        PropertyModel(PropertyModel.Property.BIRTH_MONTH, "${userModel.dateOfBirth?.b}"),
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
     * After a successful post each consent is tracked as a CONSENT event with value 1 or 0.
     * Example: {"loyalty": true, "news": false} gives two events and LOYALTY_CONSENT "true".
     */
    private fun updateConsentStatus(
        email: String?,
        grantConsent: Boolean,
        consentMap: Map<String, Boolean>,
    ): Completable {
        // The terms key is read before the request; its acceptance is stored only when the map
        // grants exactly that key.
        val app = configurationManager.getStringForKey("account.termsConsent")
        val model = ConsentBody(email, grantConsent, consentMap)
        return consumerAPI.postConsent(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .h {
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
                if (app != null && consentMap[app] == true) {
                    prefManager.setTermsAndConditionConsent(app)
                }
                // Cleared here so consents kept from a registration are posted only once.
                leftOverConsentFromRegister = emptyMap()
            }.mapMcDException { it }
    }

    private fun getConsentStatus(): Single<Map<String, Boolean>> {
        val consent = consumerAPI.getConsent().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val consentMap = p78(consent, { it.consentFlags }, 1)
        // Falls back to no consents when they cannot be fetched
        val withFallback = p78(consentMap, { _: Throwable ->
            Completable.complete().q(emptyMap<String, Boolean>())
        }, 2)
        return withFallback.mapMcDException { it }
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    companion object
}
