/*
 * Keeps per-device user flags and values in Android SharedPreferences, mostly in the
 * USER_PREFERENCE file, through static helpers that open the file from the given Context on every
 * call. Login status is held in three places: the stored boolean, the singleton's loginStatus
 * LiveData, and the login BehaviorSubject from UserPrefManager. Both isLoggedIn and setLoggIn push
 * the stored value into the other two. Email and password-recovery data go through a Portunus
 * wrapper over a separate account file, and tax-identification data has a file of its own.
 * clearAll empties all four files.
 */
package mcdonalds.dataprovider;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Calendar;

import mcdonalds.dataprovider.crypto.Portunus;
import mcdonalds.dataprovider.di.McInject;
import mcdonalds.dataprovider.extension.StringExtensionsKt;

@SuppressWarnings({"unused", "ConstantConditions", "SameParameterValue"})
@Deprecated
public class UserPreference {

    // Name of the main SharedPreferences file that nearly every helper reads and writes; clearAll
    // wipes it, so every key stored in it is lost on clear.
    public static final String USER_PREFERENCE = "USER_PREFERENCE";
    public static final String TNC_ACCEPTED_DATE_PREFERENCE = "TNC_ACCEPTED_DATE_PREFERENCE_v3";
    private static final String PREFERENCE_OPTIONAL_UPDATE_WARNING_SHOWED = "preference_optional_update_warning_showed";
    private static final String PREFERENCE_POINTS_WARNING_SHOWED = "preference_points_warning_showed";
    private static final String LOGIN_STATUS_PREFERENCE = "LOGIN_STATUS_PREFERENCE";
    // Prefix only: the platform id is appended, so each platform gets its own timestamp key, e.g.
    // platformId "A1" gives preference_key_market_switch_A1.
    private static final String PREFERENCE_KEY_MARKET_SWITCH = "preference_key_market_switch_";
    private static final String PREFERENCE_KEY_HAS_SEEN_LIMITED_RESTAURANTS = "preference_key_has_seen_limited_restaurants";
    private static final String PREFERENCE_KEY_HAS_SEEN_LIMITED_DELIVERY_RESTAURANTS = "preference_key_has_seen_limited_delivery_restaurants";
    // File name used both by the Portunus-wrapped store and by the direct handle that clearAll
    // also clears.
    private static final String MULTIPLE_ACCOUNT_FILE = "user_prntns";
    private static final String PREFERENCE_KEY_APP_INITED = "preference_key_app_inited";
    private static final String PREFERENCE_KEY_FIRST_OPEN = "preference_key_first_open";
    private static final String PREFERENCE_KEY_MIGRATION = "preference_key_migration";
    private static final String PREFERENCE_KEY_LAST_NEWS_FETCH = "preference_key_last_news_fetch";
    private static final String PREFERENCE_KEY_PROFILING = "preference_key_profiling";
    private static final String PREFERENCE_KEY_CHECK_DIF_COLLECTOR = "preference_key_check_diff_collector";
    // Used as a SharedPreferences file name, not as a key; this file is wiped on logout and by
    // clearAll.
    public static final String USER_TAX_IDENTIFICATION_DATA_PREFERENCE_KEY = "USER_TAX_IDENTIFICATION_DATA_PREFERENCE_KEY";
    // Singleton whose only state is loginStatus, since every other member is static.
    private static UserPreference mInstance;

    // Holds null until isLoggedIn, setLoggIn or getLoginStatusLiveData sets it; LiveData.setValue
    // must run on the main thread, so those paths must too.
    private MutableLiveData<Boolean> loginStatus = new MutableLiveData<>();

    private UserPreference(){
    }

    // Creates the instance on first call and returns that same one afterwards; static helpers
    // reach loginStatus through here.
    public static UserPreference getInstance(){
        if(mInstance==null){
            mInstance = new UserPreference();
        }
        return mInstance;
    }

    // Seeds the LiveData from storage only when it has no value yet; isLoggedIn already sets the
    // LiveData and the subject itself, so the setValue here writes the same value again.
    @Deprecated
    public LiveData<Boolean> getLoginStatusLiveData(Context context) {
        if (loginStatus.getValue() == null) {
            loginStatus.setValue(UserPreference.isLoggedIn(context));
        }
        return loginStatus;
    }

    // Returns the same LiveData without seeding it, so observers get nothing until some other path
    // has set a value.
    public LiveData<Boolean> getLoginStatus() {
        return loginStatus;
    }

    // Wipes the whole tax-identification file and returns the result of commit, which is true when
    // the write to disk succeeded.
    public static boolean clearTaxIdentificationData(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(USER_TAX_IDENTIFICATION_DATA_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return prefs.edit().clear().commit();
    }

    // Returns null when the context is null or no date was stored; the date is kept exactly as the
    // caller's string.
    public static String getTermsAndConditionConsent(Context context) {
        String date = null;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            date = prefs.getString(TNC_ACCEPTED_DATE_PREFERENCE, null);
        }
        return date;
    }

    // commit writes synchronously, so the date is on disk before this returns.
    public static void setTermsAndConditionConsent(Context context, String date) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(TNC_ACCEPTED_DATE_PREFERENCE, date);
            editor.commit();
        }
    }

    // Read-and-flip: the key defaults to true when absent, so only the first call returns true,
    // and it stores false at once. apply writes to disk asynchronously but updates the in-memory
    // copy immediately, so a second call in the same process already returns false. A null context
    // gives false.
    public static boolean isFirstAppOpen(Context context) {
        boolean firstAppOpen = false;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            firstAppOpen = prefs.getBoolean(PREFERENCE_KEY_FIRST_OPEN, true);
            if (firstAppOpen) {
                prefs.edit().putBoolean(PREFERENCE_KEY_FIRST_OPEN, false).apply();
            }
        }
        return firstAppOpen;
    }

    // False until saveAppInited has run, and false for a null context.
    public static boolean isAppInited(Context context) {
        boolean isAppInited = false;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            isAppInited = prefs.getBoolean(PREFERENCE_KEY_APP_INITED, false);
        }
        return isAppInited;
    }

    public static void saveAppInited(Context context) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(PREFERENCE_KEY_APP_INITED, true);
            editor.commit();
        }
    }

    // Stores a single string of the form userId_appVersion, e.g. user 42 on version 7 gives
    // "42_7"; each call overwrites the last, so only one pair is kept.
    public static void pointsWarningShowed(Context context, long userId, int appVersion) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(PREFERENCE_POINTS_WARNING_SHOWED, "" + userId + "_" + appVersion);
            editor.commit();
        }
    }

    // Returns the raw string saved by pointsWarningShowed, or null when nothing was saved or the
    // context is null.
    public static String isPointsWarningShowed(Context context, long userId, int appVersion) {
        String value = null;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            value = prefs.getString(PREFERENCE_POINTS_WARNING_SHOWED, null);
        }
        return value;
    }

    // Same userId_appVersion format as pointsWarningShowed, but stored under its own key.
    public static void optionalUpdateShowed(Context context, long userId, int appVersion) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(PREFERENCE_OPTIONAL_UPDATE_WARNING_SHOWED, "" + userId + "_" + appVersion);
            editor.commit();
        }
    }

    public static String isOptionalUpdateWarningShowed(Context context) {
        String value = null;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            value = prefs.getString(PREFERENCE_OPTIONAL_UPDATE_WARNING_SHOWED, null);
        }
        return value;
    }

    // Reads the stored flag, which is false when absent or when the context is null. As a side
    // effect it pushes that flag into the singleton LiveData and the injected login subject, so a
    // plain status check also resyncs their observers.
    public static boolean isLoggedIn(Context context) {
        boolean loginStatus = false;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            loginStatus = prefs.getBoolean(LOGIN_STATUS_PREFERENCE, false);
            Boolean currentLiveData = UserPreference.getInstance().loginStatus.getValue();
            // Sets the value only on a change, because LiveData notifies observers on every
            // setValue even when the value is equal.
            if (currentLiveData == null || currentLiveData != loginStatus) {
                UserPreference.getInstance().loginStatus.setValue(loginStatus);
            }

            // keep the login subject in sync with the stored status
            BehaviorSubject<Boolean> subject = McInject.get(UserPrefManager.class).getLoginSubject();
            // Emits to the subject only when its current value differs, so subscribers are not
            // sent the same status again.
            if (subject.getValue() != loginStatus) {
                subject.onNext(loginStatus);
            }
        }
        return loginStatus;
    }

    // Commits the status first, so storage is up to date before any observer is notified. Logging
    // in clears MigrationData; logging out resets the limited-restaurant flag and wipes the tax
    // file. Either way the last news fetch time is set to 0, and then the LiveData and subject are
    // brought in line as in isLoggedIn.
    public static void setLoggIn(boolean loginStatus, Context context) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(LOGIN_STATUS_PREFERENCE, loginStatus);
            editor.commit();
            if (loginStatus) {
                new MigrationData(context).clearMigrationData(context);
            }
            if (!loginStatus) {
                // reset the limited restaurant skipped.
                UserPreference.saveHasSeenLimitedRestaurantsInOrdering(context, false);
                clearTaxIdentificationData(context);
            }

            UserPreference.saveLastFetchNews(context, 0);
            Boolean currentLiveData = UserPreference.getInstance().loginStatus.getValue();
            if (currentLiveData == null || currentLiveData != loginStatus) {
                UserPreference.getInstance().loginStatus.setValue(loginStatus);
            }

            // keep the login subject in sync with the stored status
            BehaviorSubject<Boolean> subject = McInject.get(UserPrefManager.class).getLoginSubject();
            if (subject.getValue() != loginStatus) {
                subject.onNext(loginStatus);
            }
        }
    }

    // Stored through Portunus in the account file under a fixed key, not in USER_PREFERENCE.
    public static void saveUserEmailAddress(Context context, String value) {
        Portunus pref = encryptedSharedPref(context);
        pref.putStringEncrypted("ppkuea", value);
    }

    // Never returns null: a missing value comes back as an empty string.
    public static String getUserEmailAddress(Context context) {
        Portunus pref = encryptedSharedPref(context);
        String userAddress = pref.getStringDecrypted("ppkuea");
        return userAddress == null ? "" : userAddress;
    }

    // Builds a fresh Portunus over the account file on every call; nothing is cached between
    // calls.
    private static Portunus encryptedSharedPref(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MULTIPLE_ACCOUNT_FILE, Context.MODE_PRIVATE);
        return new Portunus(preferences, "pkk");
    }

    public static void setHasRequestedRecoveryPassword(Context context, String email) {
        Portunus pref = encryptedSharedPref(context);
        pref.putStringEncrypted("ppkhrrp", System.currentTimeMillis() + "_" + email);
    }

    // Returns 0, not defaultTime, when no request was ever stored. Otherwise
    // StringExtensionsKt.getRequestedRecoveryPasswordTime handles the parsing and email matching
    // on the millis_email string.
    public static int getRequestedRecoveryPasswordTime(Context context, String email, int defaultTime) {
        Portunus pref = encryptedSharedPref(context);
        String account = pref.getStringDecrypted("ppkhrrp");
        if (account == null) {
            return 0;
        }
        return StringExtensionsKt.getRequestedRecoveryPasswordTime(account, email, defaultTime);
    }

    // Context must be non-null because there is no null guard here. isSkipped must be non-null
    // because putBoolean unboxes it.
    public static void saveShowProfilingActionCard(Context context, Boolean isSkipped) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREFERENCE_KEY_PROFILING, isSkipped);
        editor.commit();
    }

    // Defaults to false when never saved; context must be non-null.
    public static Boolean showProfilingActionCard(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
        return preferences.getBoolean(PREFERENCE_KEY_PROFILING, false);
    }

    // setLoggIn writes 0 here on every login and logout.
    public static void saveLastFetchNews(Context context, long value) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(PREFERENCE_KEY_LAST_NEWS_FETCH, value);
            editor.commit();
        }
    }

    // Defaults to false when unset or when the context is null; setLoggIn(false) resets it to
    // false.
    public static boolean hasSeenLimitedRestaurantsInOrdering(Context context) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            return prefs.getBoolean(PREFERENCE_KEY_HAS_SEEN_LIMITED_RESTAURANTS, false);
        }
        return false;
    }

    public static void saveHasSeenLimitedRestaurantsInOrdering(Context context, boolean isSkipped) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(PREFERENCE_KEY_HAS_SEEN_LIMITED_RESTAURANTS, isSkipped);
            editor.commit();
        }
    }

    // Separate from the non-delivery flag, and setLoggIn does not reset this one.
    public static boolean hasSeenLimitedDeliveryRestaurantsInOrdering(Context context) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            return prefs.getBoolean(PREFERENCE_KEY_HAS_SEEN_LIMITED_DELIVERY_RESTAURANTS, false);
        }
        return false;
    }

    public static void saveHasSeenLimitedDeliveryRestaurantsInOrdering(Context context, boolean isSkipped) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(PREFERENCE_KEY_HAS_SEEN_LIMITED_DELIVERY_RESTAURANTS, isSkipped);
            editor.commit();
        }
    }

    // False until saveMigrationShowed has run; this flag is only ever set to true.
    public static boolean migrationShowed(Context context) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            return prefs.getBoolean(PREFERENCE_KEY_MIGRATION, false);
        }
        return false;
    }

    public static void saveMigrationShowed(Context context) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(PREFERENCE_KEY_MIGRATION, true);
            editor.commit();
        }
    }

    // Returns null for a null context or when no time was saved for this platform id, since a
    // stored 0 is read as absent. Otherwise it returns a Calendar in the default time zone set to
    // the stored millis.
    public static Calendar getMarketSwitcherShowedDate(Context context, String platformId) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            long time = prefs.getLong(PREFERENCE_KEY_MARKET_SWITCH+platformId, 0);
            if (time == 0) {
                return null;
            }
            Calendar result = Calendar.getInstance();
            result.setTimeInMillis(time);
            return result;
        }
        return null;
    }

    // Saves the current time for this platform id, overwriting any earlier value for that id.
    public static void saveMarketSwitchShowedDate(Context context, String platformId) {
        if (context != null) {
            Calendar time = Calendar.getInstance();
            SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(PREFERENCE_KEY_MARKET_SWITCH+platformId, time.getTimeInMillis());
            editor.commit();
        }
    }

    // Clears the account file first through Portunus's asSharedPreferences view and then through a
    // direct handle, then USER_PREFERENCE and the tax file, each with a synchronous commit. The
    // login LiveData and subject keep their values until a later isLoggedIn call resyncs them to
    // false. Returns null as its Void result.
    public static Void clearAll(Context ctx) {
        // clear sp values
        Portunus pref = encryptedSharedPref(ctx);
        pref.asSharedPreferences().edit().clear().commit();
        SharedPreferences multipleAccountPrefs = ctx.getSharedPreferences(MULTIPLE_ACCOUNT_FILE, Context.MODE_PRIVATE);
        multipleAccountPrefs.edit().clear().commit();
        SharedPreferences prefs = ctx.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        SharedPreferences taxIdentificationDataSP = ctx.getSharedPreferences(USER_TAX_IDENTIFICATION_DATA_PREFERENCE_KEY, Context.MODE_PRIVATE);
        taxIdentificationDataSP.edit().clear().commit();
        return null;
    }

    // False until set; context must be non-null.
    public static Boolean hasCheckedDifCollector(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
        return preferences.getBoolean(PREFERENCE_KEY_CHECK_DIF_COLLECTOR, false);
    }

    // isValid must be non-null, since it is unboxed for putBoolean; context must be non-null.
    public static void setHasCheckedDifCollector(Context context, Boolean isValid) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREFERENCE_KEY_CHECK_DIF_COLLECTOR, isValid);
        editor.commit();
    }
}
