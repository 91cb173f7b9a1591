/*
 * Loads the signed-in user's account for the account-provider interface by chaining three remote
 * calls (user feed, consent status, then tags) on the IO scheduler, with results observed on the
 * Android main thread, and hands the caller a MELegacyAccountWrapper. Before the account is
 * delivered, the stored tags are reconciled with the merchantId and selectedLanguage tags taken
 * from configuration. The account is then pushed into the string transformer and the terms-consent
 * preference. Only a failed user fetch reaches the caller's onError, mapped by sendError to
 * McDError codes; failed consent or tag fetches still deliver the account with less data. Logout
 * clears the token, preferences, account strings and tracking properties, then re-sends the push
 * token.
 */
package mcdonalds.dataprovider.me.account

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import com.createScope
import io.reactivex.CompletableEmitter
import com.google.firebase.messaging.FirebaseMessaging
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.DataProviders
import mcdonalds.dataprovider.QuavaZaDataProvider
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.R
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.UserPreference
import mcdonalds.dataprovider.account.AccountProvider
import mcdonalds.dataprovider.account.model.AccountModelWrapper
import mcdonalds.dataprovider.account.model.RegisterUserModel
import mcdonalds.dataprovider.config.merchantId
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.NetworkStatusFactory
import mcdonalds.dataprovider.me.toMcDError
import mcdonalds.dataprovider.me.account.body.ConsentBody
import mcdonalds.dataprovider.me.account.body.ConsumerBody
import mcdonalds.dataprovider.me.account.body.TagsFeed
import mcdonalds.dataprovider.me.account.body.TagsUpdateBody
import mcdonalds.dataprovider.me.analytic.activity.MEActivityService
import mcdonalds.dataprovider.me.api.MEConsumerAPI
import mcdonalds.dataprovider.me.api.MEErrorCode
import mcdonalds.dataprovider.me.api.MESNApi
import mcdonalds.dataprovider.me.auth.AuthTokenManager
import mcdonalds.dataprovider.me.feed.AccountFeed
import mcdonalds.dataprovider.me.feed.CrossReferenceBody
import mcdonalds.dataprovider.resources.MustacheStringTransformer
import mcdonalds.dataprovider.section.deal.ExternalSystemId
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.PropertyModel
import retrofit2.HttpException
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Most subscribe results here are not kept; only the activity-token subscription is added to
 * disposableBag.
 */
@SuppressLint("CheckResult")
class MELegacyAccountDataProvider(private val mContext: Context) : AccountProvider, KoinComponent {
    private val disposableBag = CompositeDisposable()
    val TAG_NAME = MELegacyAccountDataProvider::class.simpleName
    private var sGetUserRetry = 0
    /**
     * Retry budget for updateTags, shared by every call on this instance. A failed attempt below 5
     * schedules a retry and increments it; success or the final error resets it to 0. Five
     * failures and then a sixth give six attempts before onError.
     */
    private var sTagRetryCount = 0
    /**
     * Tags are this prefix plus a value, e.g. merchant id 42 gives "merchantId42".
     */
    private val TAG_MERCHANT_ID = "merchantId"
    private val TAG_SELECTED_LANGUAGE = "selectedLanguage"

    /**
     * Scope created once per instance; consumerAPI is resolved from it rather than from the root
     * Koin container.
     */
    private val consumerScope: Scope = createScope("MEConsumer", getKoin(), "MEConsumerRepository")

    /**
     * Resolved on first use, from whichever thread touches it first.
     */
    private val consumerAPI: MEConsumerAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        consumerScope.get<MEConsumerAPI>()
    }
    private val authTokenManager: AuthTokenManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AuthTokenManager>()
    }
    private val sns: Scope = createScope("MEIntegrity", getKoin(), "MEIntegrityRepository")
    private val sna: MESNApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        sns.get<MESNApi>()
    }
    private val configurationManager: ConfigurationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ConfigurationManager>()
    }
    private val activityService: MEActivityService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<MEActivityService>()
    }
    private val firebaseCrashlytics: FirebaseExceptionProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<FirebaseExceptionProvider>()
    }
    private val prefManager: UserPrefManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<UserPrefManager>()
    }

    /**
     * Delivers serviceId on the main thread. Any error that is not already an McDException becomes
     * GENERAL, carrying the original throwable's message.
     */
    override fun getServiceId(callBack: QuavaZaDataProvider.DataProviderCallBack<String?>) {
        consumerAPI.getServiceId().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ serviceIdResponse: ConsumerBody -> callBack.onSuccess(serviceIdResponse.serviceId) },
                        { throwable: Throwable ->
                            callBack.onError((throwable as? McDException)
                                    ?: McDException("MEAccountDataProvider", McDError.GENERAL), throwable.message)
                        })
    }

    /**
     * Start of the chain getUser, getConsentStatus, getTags, sendUserResponse.
     */
    override fun getUser(callBack: QuavaZaDataProvider.DataProviderCallBack<AccountModelWrapper>) {
        consumerAPI.getUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ accountFeed: AccountFeed ->
                    if (accountFeed.emailAddress != accountFeed.userName)
                        // Only booleans are logged, never the address itself. The check also fires
                        // when exactly one of the two values is null.
                        firebaseCrashlytics.log("getUser got a miss match Email and Username " +
                                ": Email Exist ${accountFeed.emailAddress != null} : Email is Empty " +
                                "${accountFeed.emailAddress == ""}")
                    sGetUserRetry = 0
                    getConsentStatus(accountFeed, callBack)
                },
                        { throwable: Throwable ->
                            sGetUserRetry = 0
                            sendError(callBack, throwable)
                        })
    }


    /**
     * A null consent map becomes empty so tags are still fetched. If the consent call fails, tags
     * are skipped and the wrapper is built without a consents map.
     */
    private fun getConsentStatus(feed: AccountFeed, back: QuavaZaDataProvider.DataProviderCallBack<AccountModelWrapper>) {
        consumerAPI.getConsent().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ consent: ConsentBody ->
                    getTags(feed, consent.consentForServices ?: emptyMap(), back)
                },
                        { _: Throwable ->
                            sendUserResponse(MELegacyAccountWrapper(feed, authTokenManager.getLegacyToken()), back)
                        })
    }

    private fun getTags(feed: AccountFeed, consentStatus: Map<String, Boolean>, back: QuavaZaDataProvider.DataProviderCallBack<AccountModelWrapper>) {
        // Because observeOn comes before flatMapCompletable, tag reconciliation and the caller's
        // callback run on the main thread.
        val tagsRequest = consumerAPI.getTags().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val tagsCompletable = tagsRequest.flatMapCompletable { tagFeed: TagsFeed ->
            val tags = tagFeed.tagValueReferenceCodes ?: emptyList()
            // andThen holds delivery until the tag update and its retries finish. The delivered
            // tags are the list as fetched, without the tags just added or removed.
            addSystemTagIfMissing(tags).andThen(sendUserResponse(tags, feed, HashMap(consentStatus), back))
        }
        // On failure the account is still delivered, without tags
        val withFallback: Completable = tagsCompletable.onErrorResumeNext { _: Throwable ->
            Completable.fromAction {
                sendUserResponse(MELegacyAccountWrapper(feed, authTokenManager.getLegacyToken(), HashMap(consentStatus)), back)
            }
        }
        // Errors are already turned into the fallback delivery above, so nothing is left to handle
        // here.
        withFallback.subscribe({ }, { _: Throwable -> })
    }

    private fun getTermsAccepted(consents: HashMap<String, Boolean>): String? {
        val termsServiceId = ConfigurationManager.getInstance().getStringForKey("account.termsConsent")
        // Returns the configured terms service id only when the consent map holds true for it.
        // Absent or false gives null, which clears the stored consent in sendUserResponse.
        return if (consents.get(termsServiceId) != null && consents.get(termsServiceId)!!) termsServiceId else null
    }

    // Adds the current merchant and language tags and removes outdated ones
    private fun addSystemTagIfMissing(tags: List<String>?): Completable {
        // Always completes and never errors, even when updateTags reports an error, so a failed
        // update never blocks account delivery.
        return Completable.create { emitter: CompletableEmitter ->
            val merchantIdTag = getMerchantIdTag()
            val languageTag = getLanguageTag()
            // With no merchant id (configured value 0), nothing is reconciled, not even the
            // language tag.
            if (merchantIdTag != null && tags != null) {
                val setOfTagsToBeReplaced = ArrayList<String>()
                setOfTagsToBeReplaced.add(merchantIdTag)
                if (languageTag != null) {
                    setOfTagsToBeReplaced.add(languageTag)
                }
                val setOfTagsToBeRemoved = ArrayList<String>()
                tags.forEach {
                    // Any tag with the prefix but a different value counts as stale and is
                    // removed.
                    if (it.startsWith(TAG_MERCHANT_ID) && it != merchantIdTag) {
                        setOfTagsToBeRemoved.add(it)
                    }
                    if (languageTag != null && it.startsWith(TAG_SELECTED_LANGUAGE) && it != languageTag) {
                        setOfTagsToBeRemoved.add(it)
                    }
                }
                // Example: wanted ["merchantId42","selectedLanguageen"], existing
                // ["merchantId7","selectedLanguageen","x"]. This leaves add ["merchantId42"] and
                // remove ["merchantId7"].
                setOfTagsToBeReplaced.removeAll(tags)
                // Makes no request when the tags already match.
                if (!setOfTagsToBeReplaced.isEmpty() || !setOfTagsToBeRemoved.isEmpty()) {
                    updateTags(setOfTagsToBeReplaced, setOfTagsToBeRemoved, object : QuavaZaDataProvider.DataProviderCallBack<Void?> {
                        override fun onSuccess(v: Void?) {
                            emitter.onComplete()
                        }

                        override fun onError(exception: McDException, message: String?) {
                            emitter.onComplete()
                        }
                    })
                } else {
                    emitter.onComplete()
                }
            } else {
                emitter.onComplete()
            }
        }
    }

    fun getMerchantIdTag(): String? {
        val merchantId = ConfigurationManager.getInstance().merchantId
        // Zero means no merchant configured, and the resulting null disables tag reconciliation.
        return if (merchantId != 0) {
            TAG_MERCHANT_ID + merchantId
        } else {
            null
        }
    }

    private fun getLanguageTag(): String? {
        val marketConfigurationPreferences = MarketConfiguration.loadMarketConfigurationPreference(mContext)
        // Null when language reporting is off or no market configuration is saved.
        return if (ConfigurationManager.getInstance().getBooleanForKey("system.reportLanguageTag") && marketConfigurationPreferences != null) {
            // Locale.US keeps the lowercased code independent of the device locale. A saved
            // configuration must carry a language code, or the non-null assertion throws.
            TAG_SELECTED_LANGUAGE + marketConfigurationPreferences.languageCode!!.lowercase(Locale.US)
        } else null
    }

    /**
     * Clears local session state in order, then re-sends the push token. The callback may be null
     * and always receives null.
     */
    override fun logout(back: QuavaZaDataProvider.DataProviderCallBack<AccountModelWrapper?>?) {
        authTokenManager.logout()
        UserPreference.setLoggIn(false, mContext);
        UserPreference.setTermsAndConditionConsent(mContext, null)
        setTrackingProperty(null)
        MustacheStringTransformer.getsInstance().deleteAccountData();
        registerFCM()
        back?.onSuccess(null);

    }

    /**
     * Sends the FCM token as an FCM cross-reference only when it differs from the token held in
     * prefManager; this method does not store the new token. A failed token fetch or request is
     * ignored.
     */
    fun registerFCM() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val pushToken: String? = task.result
                if (pushToken != null) {
                    if (prefManager.getPushToken() != pushToken) {
                        val accountBody = CrossReferenceBody(ExternalSystemId.FCM.code, pushToken)
                        consumerAPI.createCrossRef(accountBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ }, { _: Throwable -> })
                    }
                }
            }
        }
    }

    /**
     * Account strings and the terms preference are updated before the callback, so the caller
     * already sees both.
     */
    private fun sendUserResponse(wrapper: MELegacyAccountWrapper, back: QuavaZaDataProvider.DataProviderCallBack<AccountModelWrapper>) {
        MustacheStringTransformer.getsInstance().putAccountData(wrapper);
        UserPreference.setTermsAndConditionConsent(mContext, getTermsAccepted(wrapper.consents))
        back.onSuccess(wrapper)
    }

    /**
     * fromAction defers building the wrapper until the preceding andThen completes. The tags are
     * copied into a new list before being added to the wrapper.
     */
    private fun sendUserResponse(tags: List<String>, it: AccountFeed, consentStatus: HashMap<String, Boolean>, back: QuavaZaDataProvider.DataProviderCallBack<AccountModelWrapper>): Completable {
        return Completable.fromAction {
            val wrapper = MELegacyAccountWrapper(it, authTokenManager.getLegacyToken(), consentStatus)
            wrapper.addTags(ArrayList(tags))
            sendUserResponse(wrapper, back)
        }
    }


    /**
     * Retries every 500 ms through a Handler created on the current thread's looper. That is the
     * main thread here, because the error callback is observed there. Concurrent calls share
     * sTagRetryCount.
     */
    fun updateTags(addTags: ArrayList<String>, removeTags: ArrayList<String>, callBack: QuavaZaDataProvider.DataProviderCallBack<Void?>) {
        consumerAPI.updateTags(TagsUpdateBody(addTags, removeTags)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            sTagRetryCount = 0
            callBack.onSuccess(null)
        }, { throwable: Throwable ->
            if (sTagRetryCount < 5) {
                val handler = Handler()
                handler.postDelayed({ updateTags(addTags, removeTags, callBack) }, 500)
                sTagRetryCount++
            } else {
                sTagRetryCount = 0
                sendError(callBack, throwable)
            }
        })
    }

    private fun emailIsInvalidFormat(httpException: HttpException): Boolean {
        // Reading errorBody().string() consumes the body, so it cannot be read again later.
        val errorMessage = httpException.response()?.errorBody()?.string()
        val filterStrings = arrayListOf("email", "invalid", "format")
        // True only if the body contains all three words, ignoring case, e.g. "Invalid email
        // format" gives 3 matches.
        val matchCount = filterStrings.count { errorMessage?.contains(it, ignoreCase = true) ?: false }
        return matchCount == filterStrings.size
    }

    private fun sendError(back: QuavaZaDataProvider.DataProviderCallBack<*>, throwable: Throwable) {
        // Offline is checked first, so it wins over any throwable type.
        if (!DataProviders.isNetworkAvailable(mContext)) {
            back.onError(McDException("MEAccountDataProvider", McDError.NOT_CONNECTED), mContext.getString(R.string.gmal_error_offline_title))
        } else if (throwable is McDException) {
            back.onError((throwable as? McDException)
                    ?: McDException("MEAccountDataProvider", throwable.toMcDError(
                            getKoin().get<NetworkStatusFactory>())),
                    throwable.message)
        } else if (throwable is HttpException) {
            // The email-format check runs before the status-code checks below.
            if (emailIsInvalidFormat(throwable)) {
                back.onError(McDException("MEAccountDataProvider", McDError.INVALID_EMAIL), throwable.message())
            } else {
                // On 401 the registered AccountProvider logs out, then an activity is sent and a
                // new activity token is requested. The caller still gets NOT_EXIST below.
                if (throwable.code() == MEErrorCode.UNAUTHORIZED.code) {
                    DataProviders.get(AccountProvider::class.java).logout(object : QuavaZaDataProvider.DataProviderCallBack<AccountModelWrapper?> {
                        override fun onSuccess(wrapper: AccountModelWrapper?) {
                            activityService.sendActivity(true)
                            val observer = activityService.generateActivityToken().subscribe({
                                TAG_NAME
                            }, { _: Throwable ->
                                TAG_NAME
                            })
                            disposableBag.add(observer)
                        }

                        override fun onError(exception: McDException, message: String?) {
                            // no op
                        }
                    })
                }
                // 409 maps to ALREADY_EXIST; every other HTTP code, 401 included, maps to
                // NOT_EXIST.
                if (throwable.code() == MEErrorCode.CONFLICT.code) {
                    back.onError(McDException("MEAccountDataProvider", McDError.ALREADY_EXIST), throwable.message)
                } else back.onError(McDException("MEAccountDataProvider", McDError.NOT_EXIST), throwable.message)
            }
        } else {
            // Any throwable that is neither McDException nor HttpException becomes GENERAL.
            back.onError(McDException("MEAccountDataProvider", McDError.GENERAL), throwable.message)
        }
    }

    private fun setTrackingProperty(model: RegisterUserModel?) {
        // With a model, the user id is the legacy token, and gender and birth fields are set or
        // cleared from the model.
        if (model != null) {

            TrackingManager.setProperty(PropertyModel(PropertyModel.Property.USER_ID, authTokenManager.getLegacyToken()))
            model.gender?.let {
                TrackingManager.setProperty(PropertyModel(PropertyModel.Property.GENDER, model.gender?.name?.lowercase()))
            } ?: TrackingManager.setProperty(PropertyModel(PropertyModel.Property.GENDER, null))

            if (model.birthMonthYear != null) {
                val cal = Calendar.getInstance()
                cal.setTime(model.birthMonthYear)
                // Calendar.MONTH is zero-based, hence the +1: a March date gives "3".
                TrackingManager.setProperty(PropertyModel(PropertyModel.Property.BIRTH_YEAR, "" + cal.get(Calendar.YEAR)))
                TrackingManager.setProperty(PropertyModel(PropertyModel.Property.BIRTH_MONTH, "" + (cal.get(Calendar.MONTH) + 1)))
            } else {
                TrackingManager.setProperty(PropertyModel(PropertyModel.Property.BIRTH_YEAR, null))
                TrackingManager.setProperty(PropertyModel(PropertyModel.Property.BIRTH_MONTH, null))
            }
        } else {
            // The null branch (used by logout) clears every property. Gender becomes "unknown"
            // rather than null, and email consent is cleared only here.
            TrackingManager.setProperty(PropertyModel(PropertyModel.Property.USER_ID, null))
            TrackingManager.setProperty(PropertyModel(PropertyModel.Property.GENDER, RegisterUserModel.Gender.UNKNOWN.name.lowercase()))
            TrackingManager.setProperty(PropertyModel(PropertyModel.Property.BIRTH_YEAR, null))
            TrackingManager.setProperty(PropertyModel(PropertyModel.Property.BIRTH_MONTH, null))
            TrackingManager.setProperty(PropertyModel(PropertyModel.Property.EMAIL_CONSENT, null))
        }
    }
}
