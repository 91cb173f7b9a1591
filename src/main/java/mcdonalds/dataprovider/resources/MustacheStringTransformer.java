/*
 * Fills Mustache templates from one shared key-value map held by a lazily created singleton.
 * Account details go into the map, either directly from an AccountModelWrapper or through a
 * Completable for an AccountModel, and stay there until deleted. applyTransform compiles the given
 * text and renders it against the map, formatting dates through DateTimeConverter.
 * applyWithTempKey adds one value for a single render and removes it afterwards.
 */
package mcdonalds.dataprovider.resources;

import io.reactivex.Completable;
import android.text.format.DateUtils;


import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;
import java.io.StringReader;
import java.io.StringWriter;
import java.time.LocalDate;
import java.time.MonthDay;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import mcdonalds.dataprovider.DateTimeConverter;
import mcdonalds.dataprovider.account.model.AccountModel;
import mcdonalds.dataprovider.account.model.AccountModelWrapper;
import mcdonalds.dataprovider.account.model.RegisterUserModel;

public class MustacheStringTransformer {
    public static String KEY_BIRTHDAY = "birthDay";
    public static String KEY_CODE = "code";
    public static String KEY_EMAIL = "email";
    public static String KEY_FIRST_NAME = "firstName";
    public static String KEY_IS_BIRTHDAY = "isBirthDay";
    public static String KEY_IS_FEMALE = "isFemale";
    public static String KEY_IS_MALE = "isMale";
    public static String KEY_LAST_NAME = "lastName";
    /**
     * Created on the first getsInstance call; the private constructor keeps every caller on this
     * one instance.
     */
    private static MustacheStringTransformer sInstance = null;
    /**
     * Shared render context; entries persist across renders until removed by key or by
     * deleteAccountData.
     */
    private Map<String, Object> data = new HashMap();

    public void putAccountData(AccountModelWrapper accountModel) {
        putData(KEY_FIRST_NAME, accountModel.getFirstName());
        putData(KEY_LAST_NAME, accountModel.getLastName());
        putData(KEY_EMAIL, accountModel.getEmail());
        putData(KEY_BIRTHDAY, accountModel.getBirthDay());
        // Only month and day are compared, so any birth year matches on the anniversary. With a
        // null birthday this key is not written, and an earlier value under it stays.
        if (accountModel.getBirthDay() != null) {
            Calendar birth = Calendar.getInstance();
            birth.setTime(accountModel.getBirthDay());
            Calendar now = Calendar.getInstance();
            putData(KEY_IS_BIRTHDAY, Boolean.valueOf(birth.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                    && birth.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)));
        }
        // A null gender makes both flags false.
        putData(KEY_IS_MALE, Boolean.valueOf(accountModel.getGender() == RegisterUserModel.Gender.MALE));
        putData(KEY_IS_FEMALE, Boolean.valueOf(accountModel.getGender() == RegisterUserModel.Gender.FEMALE));
    }

    /**
     * Nothing is written until the Completable is subscribed; each subscription repeats the write.
     */
    public Completable putAccountData(AccountModel accountModel) {
        return Completable.fromAction(() -> runPutAccountData(this, accountModel));
    }

    private MustacheStringTransformer() {
    }

    public static void runPutAccountData(MustacheStringTransformer mustacheStringTransformer, AccountModel accountModel) {
        mustacheStringTransformer.putAccountDataFromModel(accountModel);
    }

    public static MustacheStringTransformer getsInstance() {
        if (sInstance == null) {
            sInstance = new MustacheStringTransformer();
        }
        return sInstance;
    }

    private void putAccountDataFromModel(AccountModel accountModel) {
        // A null model writes nothing, so the Completable still completes normally.
        if (accountModel == null) {
            return;
        }
        putData(KEY_FIRST_NAME, accountModel.getFirstName());
        putData(KEY_LAST_NAME, accountModel.getLastName());
        putData(KEY_EMAIL, accountModel.getEmail());
        putData(KEY_BIRTHDAY, accountModel.getDateOfBirth());
        if (accountModel.getDateOfBirth() != null) {
            putData(KEY_IS_BIRTHDAY, Boolean.valueOf(MonthDay.from(accountModel.getDateOfBirth()).equals(MonthDay.now())));
        }
        putData(KEY_IS_MALE, Boolean.valueOf(accountModel.getGender() == AccountModel.Gender.MALE));
        putData(KEY_IS_FEMALE, Boolean.valueOf(accountModel.getGender() == AccountModel.Gender.FEMALE));
    }

    /**
     * Example: with firstName set to Ann, "Hi {{firstName}}" renders as "Hi Ann"; any exception
     * while compiling or rendering yields an empty string instead.
     */
    public String applyTransform(String input) {
        try {
            Mustache.Formatter formatter = new Mustache.Formatter() {
                @Override
                public String format(Object object) {
                    if (object instanceof Date) {
                        return DateTimeConverter.getConfigurationFormattedDate((Date) object);
                    }
                    if (object instanceof LocalDate) {
                        LocalDate date = (LocalDate) object;
                        // Rebuilds the value as a ThreeTen backport LocalDate with the same year,
                        // month and day, the type this DateTimeConverter overload takes.
                        return DateTimeConverter.getConfigurationFormattedDate(
                                org.threeten.bp.LocalDate.of(date.getYear(), date.getMonthValue(), date.getDayOfMonth()));
                    }
                    // Non-date values, the Boolean flags included, render through String.valueOf.
                    return String.valueOf(object);
                }
            };
            // A missing or null value renders as "", and an empty string counts as false in sections.
            Template template = Mustache.compiler().defaultValue("").emptyStringIsFalse(true).withFormatter(formatter)
                    .compile(new StringReader(input));
            Map<String, Object> data = this.data;
            StringWriter writer = new StringWriter();
            template.execute(data, writer);
            return writer.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The key is overwritten and then removed, so any value it held before this call is gone
     * afterwards.
     */
    public String applyWithTempKey(String template, String key, String value) {
        putData(key, value);
        String result = applyTransform(template);
        deleteData(key);
        return result;
    }

    /**
     * Removes only the seven account keys; other entries added with putData remain.
     */
    public void deleteAccountData() {
        this.data.remove(KEY_FIRST_NAME);
        this.data.remove(KEY_LAST_NAME);
        this.data.remove(KEY_EMAIL);
        this.data.remove(KEY_BIRTHDAY);
        this.data.remove(KEY_IS_BIRTHDAY);
        this.data.remove(KEY_IS_MALE);
        this.data.remove(KEY_IS_FEMALE);
    }

    public void deleteData(String key) {
        this.data.remove(key);
    }

    public boolean isDataEmpty() {
        return this.data.isEmpty();
    }

    public void putData(String key, Object value) {
        this.data.put(key, value);
    }
}
