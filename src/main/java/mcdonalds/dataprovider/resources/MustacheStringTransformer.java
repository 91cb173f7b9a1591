package mcdonalds.dataprovider.resources;

import io.reactivex.Completable;
import android.text.format.DateUtils;

import com.OperationTask;
import com.aq8;
import com.b55;
import com.c55;
import com.cq8;
import com.dd4;
import com.f55;
import com.h38;
import com.j55;
import com.j7;
import com.m88;
import com.n82;
import com.n90;
import com.samskivert.mustache.MustacheException;
import com.samskivert.mustache.b;
import com.y01;
import com.yc3;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import mcdonalds.dataprovider.DateTimeConverter;
import mcdonalds.dataprovider.account.model.AccountModel;
import mcdonalds.dataprovider.account.model.AccountModelWrapper;
import mcdonalds.dataprovider.account.model.RegisterUserModel;

/**
 * Holds one shared map of template values and renders Mustache templates against it. Account
 * fields are stored under the KEY_ names, and callers can add their own keys with putData.
 */
public class MustacheStringTransformer {
    public static String KEY_BIRTHDAY = "birthDay";
    public static String KEY_CODE = "code";
    public static String KEY_EMAIL = "email";
    public static String KEY_FIRST_NAME = "firstName";
    public static String KEY_IS_BIRTHDAY = "isBirthDay";
    public static String KEY_IS_FEMALE = "isFemale";
    public static String KEY_IS_MALE = "isMale";
    public static String KEY_LAST_NAME = "lastName";
    private static MustacheStringTransformer sInstance = null;
    private Map<String, Object> data = new HashMap();

    /**
     * Copies account fields into the map. A null accountModel throws here, unlike in the
     * AccountModel overload.
     */
    public void putAccountData(AccountModelWrapper accountModel) {
        putData(KEY_FIRST_NAME, accountModel.getFirstName());
        putData(KEY_LAST_NAME, accountModel.getLastName());
        putData(KEY_EMAIL, accountModel.getEmail());
        putData(KEY_BIRTHDAY, accountModel.getBirthDay());
        // isBirthDay is only written when a birthday exists. Otherwise any earlier value stays in
        // the map.
        if (accountModel.getBirthDay() != null) {
            putData(KEY_IS_BIRTHDAY, Boolean.valueOf(DateUtils.isToday(accountModel.getBirthDay().getTime())));
        }
        // A gender that is neither MALE nor FEMALE, null included, sets both flags to false.
        putData(KEY_IS_MALE, Boolean.valueOf(accountModel.getGender() == RegisterUserModel.Gender.MALE));
        putData(KEY_IS_FEMALE, Boolean.valueOf(accountModel.getGender() == RegisterUserModel.Gender.FEMALE));
    }

    /**
     * Does not write the map itself. It only wraps this instance and the model in the returned
     * object.
     */
    public Completable putAccountData(AccountModel accountModel) {
        OperationTask task = new OperationTask(8, this, accountModel);
        return new y01(2, task);
    }

    private MustacheStringTransformer() {
    }

    /**
     * Static entry to the private putAccountDataFromModel, for callers outside the class.
     */
    public static void runPutAccountData(MustacheStringTransformer mustacheStringTransformer, AccountModel accountModel) {
        mustacheStringTransformer.putAccountDataFromModel(accountModel);
    }

    /**
     * Created on the first call. The constructor is private, so every caller shares one data map.
     */
    public static MustacheStringTransformer getsInstance() {
        if (sInstance == null) {
            sInstance = new MustacheStringTransformer();
        }
        return sInstance;
    }

    /**
     * A null model returns early and leaves the map untouched.
     */
    private void putAccountDataFromModel(AccountModel accountModel) {
        if (accountModel == null) {
            return;
        }
        putData(KEY_FIRST_NAME, accountModel.getFirstName());
        putData(KEY_LAST_NAME, accountModel.getLastName());
        putData(KEY_EMAIL, accountModel.getEmail());
        putData(KEY_BIRTHDAY, accountModel.getDateOfBirth());
        if (accountModel.getDateOfBirth() != null) {
            putData(KEY_IS_BIRTHDAY, Boolean.valueOf(accountModel.getDateOfBirth().u(dd4.M()) == 0));
        }
        putData(KEY_IS_MALE, Boolean.valueOf(accountModel.getGender() == AccountModel.Gender.MALE));
        putData(KEY_IS_FEMALE, Boolean.valueOf(accountModel.getGender() == AccountModel.Gender.FEMALE));
    }

    /**
     * Renders input against the current map. Any exception, including a read failure wrapped in
     * MustacheException, is swallowed and yields an empty string, never null.
     */
    public String applyTransform(String input) {
        try {
            n90 escaper = h38.b;
            n82 loader = yc3.a;
            j7 collector = new j7();
            c55 delimiters = new c55();
            // Date values use the configured date format instead of Date.toString(). Other types
            // fall back to String.valueOf.
            f55 formatter = new f55() {
                @Override
                public String format(Object object) {
                    if (object instanceof Date) {
                        return DateTimeConverter.getConfigurationFormattedDate((Date) object);
                    }
                    if (object instanceof dd4) {
                        return DateTimeConverter.getConfigurationFormattedDate((dd4) object);
                    }
                    return String.valueOf(object);
                }
            };
            b55 compiler = new b55(false, false, "", true, false, false, formatter, escaper, loader, collector, delimiters);
            StringReader reader = new StringReader(input);
            j55 parser = new j55(compiler);
            parser.c = reader;
            // Feed the template to the parser one character at a time, counting lines
            while (true) {
                int read;
                try {
                    read = parser.c.read();
                } catch (IOException e) {
                    throw new MustacheException(e);
                }
                if (read == -1) {
                    break;
                }
                char ch = (char) read;
                parser.a(ch);
                if (ch == '\n') {
                    parser.f++;
                }
            }
            // Restore the delimiter characters of a tag left unfinished at the end of the input
            int state = parser.e;
            c55 parserDelimiters = parser.a;
            StringBuilder text = parser.b;
            if (state != 1) {
                if (state != 2) {
                    if (state == 3) {
                        text.insert(0, parserDelimiters.a);
                        char secondChar = parserDelimiters.c;
                        // '\0' marks that there is no second delimiter character, so nothing is
                        // inserted at index 1.
                        if (secondChar != '\0') {
                            text.insert(1, secondChar);
                        }
                    }
                } else {
                    text.insert(0, parserDelimiters.a);
                    char secondChar = parserDelimiters.c;
                    if (secondChar != '\0') {
                        text.insert(1, secondChar);
                    }
                    text.append(parserDelimiters.b);
                }
            } else {
                text.append(parserDelimiters.a);
            }
            parser.d.d(text);
            m88 accumulator = parser.d;
            Object noFetcherFound = b.c;
            cq8[] segments = accumulator.g();
            yc3.i0(segments, true);
            b template = new b(segments, compiler);
            // Renders against the live shared map, so temporary keys from applyWithTempKey are
            // visible here.
            Map<String, Object> data = this.data;
            StringWriter writer = new StringWriter();
            aq8 context = new aq8(data, null, 0, false, false);
            for (cq8 segment : segments) {
                segment.a(template, context, writer);
            }
            return writer.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The key is removed after rendering even if it held a value before the call, so that earlier
     * value is lost, not restored. applyTransform catches exceptions, so the removal still runs
     * when rendering fails.
     */
    public String applyWithTempKey(String template, String key, String value) {
        putData(key, value);
        String result = applyTransform(template);
        deleteData(key);
        return result;
    }

    /**
     * Removes only the seven account keys. KEY_CODE and any keys added through putData stay.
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

    /**
     * Replaces any existing value for the key. Null values are stored too, since HashMap allows
     * them.
     */
    public void putData(String key, Object value) {
        this.data.put(key, value);
    }
}
