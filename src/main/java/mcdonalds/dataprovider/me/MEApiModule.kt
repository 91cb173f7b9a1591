/*
 * Gathers device identity, header values and base URLs for the ME APIs and registers them with
 * Koin in meApiModule. The device id, username and password are each the ANDROID_ID with a fixed
 * prefix, encrypted by desEncrypt and Base64-encoded. createPlexureStaticHeaders combines that id
 * with screen, model, carrier and version data into one DeviceStaticHeaders. Base URL providers
 * are lambdas, so appBuildEnv is read when a URL is requested rather than when the module loads.
 * The module wires header decorators and interceptors into a shared OkHttpClient and opens a named
 * scope per API space, and the integrity scope holds its own client.
 */
package mcdonalds.dataprovider.me

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import com.ApiBaseUrl
import com.ApiBaseUrls
import com.JwtAuthInterceptor
import com.SimpleApiBaseUrl
import java.io.File
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.ApplicationBuildConfig.BuildType
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.logout.AccountGlobalNavigationProvider
import mcdonalds.dataprovider.me.auth.AuthTokenManager
import mcdonalds.dataprovider.me.auth.LegacyAuthInterceptor
import mcdonalds.dataprovider.me.auth.MEJwtTokenManager
import mcdonalds.dataprovider.me.factories.LegacyBaseUrlBuilder
import mcdonalds.dataprovider.me.factories.MEIntegrityBaseUrlFactory
import mcdonalds.dataprovider.me.factories.MESNApiServiceFactory
import mcdonalds.dataprovider.me.sn.SNAService
import mcdonalds.dataprovider.me.api.MESNApi
import mcdonalds.dataprovider.me.proxies.MESNApiServiceProxy
import mcdonalds.dataprovider.me.analytic.activity.db.ActivityTrackingManager
import mcdonalds.dataprovider.renridex.MEPrefManager
import okio.Buffer

fun appBuildType(): BuildType {
    // The configuration is resolved, but the build type is always reported as release.
    McInject.get<ApplicationBuildConfig>()
    return BuildType.RELEASE
}
/**
 * Maps the build type to the short environment tag that every base URL builder below passes on:
 * EMULATION gives eml, the two preview types give stg, the three release types give prd, and
 * anything else gives dev; with appBuildType returning RELEASE, the tag resolves to prd.
 */
fun appBuildEnv(): String {
    return when (appBuildType()) {
        BuildType.EMULATION -> "eml"
        BuildType.PREVIEW, BuildType.DEBUG_PREVIEW -> "stg"
        BuildType.PRE_RELEASE, BuildType.TEST_RELEASE, BuildType.RELEASE -> "prd"
        else -> "dev"
    }
}

/**
 * versionName may be null in PackageInfo, so orEmpty turns a missing name into an empty string;
 * NameNotFoundException propagates to the caller.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun getVersionName(
    application: Context
): String {
    return application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
}

/**
 * The prefixed ANDROID_ID goes through desEncrypt, so the id sent out is a Base64 string rather
 * than the raw ANDROID_ID; getDeviceUserName and getDevicePassword follow the same pattern with
 * their own prefixes.
 */
fun getDeviceId(
    context: Context
): String {
    val androidId = getAndroidId(context)
    val deviceId = "co.braviria.android.sdk.$androidId"
    return desEncrypt(deviceId)
}

@SuppressLint("HardwareIds")
fun getAndroidId(
    context: Context
): String {
    // Every identity value in this file, encrypted or raw, derives from this one lookup.
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

val deviceManufacturer: String
    get() = Build.MANUFACTURER

val deviceModel: String
    get() = Build.MODEL

val osVersion: String
    get() = Build.VERSION.RELEASE

fun getDeviceUserName(
    context: Context
): String {
    val androidId = getAndroidId(context)
    val username = "DeviceUsernamePrefix$androidId"
    return desEncrypt(username)
}

fun getDevicePassword(
    context: Context
): String {
    val androidId = getAndroidId(context)
    val password = "DevicePasswordPrefix$androidId"
    return desEncrypt(password)
}

internal fun createPlexureStaticHeaders(application: Application): DeviceStaticHeaders {
    val versionCode = application.packageManager.getPackageInfo(
        application.packageName,
        0
    ).versionCode

    val deviceId = getDeviceId(application)
    // Built from the raw display metrics, so a 1080 by 2400 display gives "1080x2400".
    val screenResolution =
        "" + application.resources.displayMetrics.widthPixels + "x" + application.resources.displayMetrics.heightPixels
    // Brand and model are joined by a space and then sanitized, so a model name with non-ASCII
    // letters still yields a printable ASCII value.
    val deviceName = toHumanReadableAscii(Build.BRAND + " " + Build.MODEL)
    val osVersion = Build.VERSION.RELEASE
    val appVersion = application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()

    // A missing telephony service, a null operator name or a RuntimeException such as
    // SecurityException all collapse to an empty name, which then becomes "none"; a non-empty name
    // is sanitized like the device name.
    val carrierName = try {
        (application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""
    } catch (exception: RuntimeException) {
        ""
    }.let { name ->
        if (name.isEmpty()) "none" else toHumanReadableAscii(name)
    }

    // androidId carries the raw ANDROID_ID, while deviceId carries the prefixed, encrypted form.
    val androidDeviceId = getAndroidId(application)
    val buildVersion = versionCode.toString()

    // appVersion receives the numeric versionCode as text and appVersionName receives the
    // versionName, so version code 42 named "3.1" gives appVersion "42" and appVersionName "3.1".
    return DeviceStaticHeaders(
        osVersion = osVersion,
        deviceType = "a",
        deviceId = deviceId,
        screenResolution = screenResolution,
        mobileOperator = carrierName,
        phoneModel = deviceName,
        appVersion = buildVersion,
        appVersionName = appVersion,
        androidId = androidDeviceId,
    )
}

// Debug output is discarded.
internal fun jwtDebugLog(message: String) {
}

/**
 * The key comes from the UTF-8 bytes of a fixed string; DESKeySpec uses only the first eight bytes
 * and throws InvalidKeyException if there are fewer.
 */
private fun desEncrypt(stringToEncrypt: String): String {
    val keyBytes: ByteArray = "DES_KEY_PLACEHOLDER".toByteArray(Charset.forName("UTF8"))
    val desKeySpec = DESKeySpec(keyBytes)
    val skf: SecretKeyFactory = SecretKeyFactory.getInstance("DES")
    val key: SecretKey = skf.generateSecret(desKeySpec)
    val cipher: Cipher = Cipher.getInstance("DES")
    cipher.init(Cipher.ENCRYPT_MODE, key)
    val utf16s: ByteArray = stringToEncrypt.toByteArray(Charset.forName("UTF8"))
    val result = cipher.doFinal(utf16s)
    // Base64.URL_SAFE without NO_WRAP breaks lines every 76 characters and ends with a newline;
    // the replace turns each of these into '_', so the result is a single line that always ends
    // with '_'.
    val base64string: String = Base64.encodeToString(result, Base64.URL_SAFE)
    return base64string.replace('\n', '_')
}

/** Replaces every code point outside printable ASCII with '?'. */
fun toHumanReadableAscii(s: String): String {
    val length = s.length
    var i = 0
    // Returns s itself when every code point is printable; at the first other code point it copies
    // the clean prefix into an okio Buffer and rewrites the rest, so "Café 5G" becomes "Caf? 5G"
    // and a surrogate-pair emoji becomes a single '?'.
    while (i < length) {
        var codePoint = s.codePointAt(i)
        // The bounds exclude control characters, including tab, and also DEL (127).
        if (codePoint > 31 && codePoint < 127) {
            i += Character.charCount(codePoint)
            continue
        }
        val buffer = Buffer()
        buffer.writeUtf8(s, 0, i)
        while (i < length) {
            codePoint = s.codePointAt(i)
            buffer.writeUtf8CodePoint(if (codePoint > 31 && codePoint < 127) codePoint else '?'.code)
            i += Character.charCount(codePoint)
        }
        return buffer.readUtf8()
    }
    return s
}

/**
 * Each builder returns a lambda, so the environment tag and URL are computed on every call rather
 * than at module load; every segment array ends with "/", and the DifCollector and SN builders
 * pass identical segments.
 */
internal fun meActivityBaseUrl(): () -> SimpleApiBaseUrl = {
    ApiBaseUrls.withoutApiKey(LegacyBaseUrlBuilder.createBaseUrl(appBuildEnv(), arrayOf("a", "ct", "/")))
}

internal fun meAuthenticationApiBaseUrl(): () -> SimpleApiBaseUrl = {
    ApiBaseUrls.withoutApiKey(LegacyBaseUrlBuilder.createBaseUrl(appBuildEnv(), arrayOf("auth", "account", "/")))
}

internal fun meConfigApiBaseUrl(): () -> SimpleApiBaseUrl = {
    ApiBaseUrls.withoutApiKey(LegacyBaseUrlBuilder.createBaseUrl(appBuildEnv(), arrayOf("coc", "app", "/")))
}

internal fun meConsumerApiBaseUrl(): () -> SimpleApiBaseUrl = {
    ApiBaseUrls.withoutApiKey(LegacyBaseUrlBuilder.createBaseUrl(appBuildEnv(), arrayOf("a", "st", "/")))
}

internal fun meDifCollectorApiBaseUrl(): () -> SimpleApiBaseUrl = {
    ApiBaseUrls.withoutApiKey(LegacyBaseUrlBuilder.createBaseUrl(appBuildEnv(), arrayOf("coc", "sin", "/")))
}

internal fun meNewsApiBaseUrl(): () -> SimpleApiBaseUrl = {
    ApiBaseUrls.withoutApiKey(LegacyBaseUrlBuilder.createBaseUrl(appBuildEnv(), arrayOf("coc", "li", "/")))
}

internal fun meOfferApiBaseUrl(): () -> SimpleApiBaseUrl = {
    ApiBaseUrls.withoutApiKey(LegacyBaseUrlBuilder.createBaseUrl(appBuildEnv(), arrayOf("a", "f", "/")))
}

/**
 * Unlike the other builders, the integrity URL comes from its own factory and is returned as an
 * ApiBaseUrl without the withoutApiKey wrapper.
 */
internal fun mePlayIntegrityBaseUrl(): () -> ApiBaseUrl = {
    MEIntegrityBaseUrlFactory.getMEPlayIntegrityAPIApiBaseUrl(appBuildEnv())
}

internal fun meSNApiBaseUrl(): () -> SimpleApiBaseUrl = {
    ApiBaseUrls.withoutApiKey(LegacyBaseUrlBuilder.createBaseUrl(appBuildEnv(), arrayOf("coc", "sin", "/")))
}

/**
 * Koin creates each single on first request, so a definition may depend on one registered later in
 * the block, such as AuthTokenManager near the end.
 */
val meApiModule: Module =
    module {
        single { createPlexureStaticHeaders(androidApplication()) }
        single(definition = NetworkStatusFactoryDefinition)
        single(definition = MEPrefManagerDefinition)
        single { LocationManager(androidApplication()) }
        single { DateTimeConverter() }
        single { ActivityTrackingManager(androidApplication()) }
        single { DefaultHeaderDecorator(get<DeviceStaticHeaders>()) }
        single { DifHeaderDecorator(get<MEPrefManager>()) }
        single { PlexureHeaderDecorator(get(), get(), get(), get()) }
        // This is the only definition in the module bound to the Interceptor type, so a plain
        // get<Interceptor>() yields the user-agent interceptor.
        single<Interceptor> {
            UserAgentHeaderInterceptor(get<DefaultHeaderDecorator>())
        }
        single { MEDefaultHeaderInterceptor() }
        single { MEAkamaiHeaderInterceptor() }
        // The interceptor gets its own MEJwtTokenManager over the shared AuthTokenManager, and
        // jwtDebugLog as its logger, so its debug messages go nowhere.
        single {
            JwtAuthInterceptor(
                MEJwtTokenManager(
                    get<AuthTokenManager>(),
                    get<AccountGlobalNavigationProvider>()
                ),
                ::jwtDebugLog
            )
        }
        single { LegacyAuthInterceptor(get<AuthTokenManager>()) }
        single { MeMfaInterceptor(get<AuthTokenManager>()) }
        single {
            // The HTTP cache lives in the app cache directory under me_http_cache and is capped at
            // 10,000,000 bytes, about 10 MB.
            val cacheDir = androidApplication().cacheDir
            MEOKHttpClientFactory(Cache(File(cacheDir, "me_http_cache"), 10000000L))
        }
        single<OkHttpClient> {
            get<MEOKHttpClientFactory>().createClient()
        }
        // Each ME API space is a named scope that its repositories open (com.createScope); the SNA
        // bindings are in the MEIntegrity scope, so the SNA client is separate from the global client.
        scope(named("MEIntegrity")) {
            scoped<ApiBaseUrl>(named("MEIntegrityAPI")) {
                MEIntegrityBaseUrlFactory.getMEIntegrityAPIApiBaseUrl(appBuildEnv(), appBuildType())
            }
            scoped {
                // The key is read through a cast to SimpleApiBaseUrl with !!, so the integrity URL
                // factory must return a SimpleApiBaseUrl with a non-null apiKey, or resolution
                // throws.
                SNAService(androidApplication(), (get<ApiBaseUrl>(named("MEIntegrityAPI")) as SimpleApiBaseUrl).apiKey!!)
            }
            // Inside this scope, this OkHttpClient definition takes precedence over the global
            // single, so MESNApiServiceFactory below receives the SNA client.
            scoped<OkHttpClient> {
                get<MEOKHttpClientFactory>().createSNAClient()
            }
            scoped { MESNApiServiceFactory(meSNApiBaseUrl(), get<OkHttpClient>()) }
            // bind makes the proxy resolvable as MESNApi within the scope.
            scoped { MESNApiServiceProxy(get<MESNApiServiceFactory>()) } bind MESNApi::class
        }
        // Each remaining API space gets a named scope filled by its own definition.
        scope(named("MEPlayIntegrity"), MePlayIntegrityApiModule)
        scope(named("MENews"), MeNewsApiModule)
        scope(named("MEActivity"), MeActivityApiModule)
        scope(named("MEConfiguration"), MeConfigApiModule)
        scope(named("MEOffer"), MEOfferAPIDefinition)
        scope(named("MEConsumer"), MEConsumerAPIDefinition)
        scope(named("MEDifCollector"), MEDifCollectorAPIDefinition)
        scope(named("MEAuthentication"), MEAuthenticationApiDefinition)
        // Services not tied to one API space are registered as app-wide singles.
        single(definition = MEActivityServiceDefinition)
        single(definition = AuthTokenManagerDefinition)
        single(definition = DeviceRegistrationAssistantDefinition)
        single(definition = CheckSafetyNetAttestAssistantDefinition)
    }
