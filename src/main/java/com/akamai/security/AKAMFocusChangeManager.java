/*
 * Owns an AKAMFocusChangeListener and registers its own FocusObserver on it, caching the latest
 * metadata per field id. Callers attach getFocusListener() to a view tree and later read
 * getEditFieldMetaData(). reset() empties only the cache, while clear() removes the observers and
 * drops the listener, after which getFocusListener() logs a warning and returns null.
 */
package com.akamai.security;

import com.akamai.security.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * This class manages the focus change events and their metadata
 */
public class AKAMFocusChangeManager {
    static String logTag;
    static String errorMessage;
    static String warningMessage;

    /**
     * Keyed by the id from the metadata model; the cache admits at most 15 distinct ids, and
     * HashMap iteration order is unspecified.
     */
    private Map<String, AKAMMetaDataModel> metaDataById = new HashMap<>();
    /**
     * An inner-class instance, so its updates write into this manager's map.
     */
    private final FocusObserver focusObserver = new FocusObserver();
    private AKAMFocusChangeListener focusListener;

    static {
        initManagerStrings(false);
    }

    public AKAMFocusChangeManager() {
        // Registering in the constructor makes the cache receive metadata from the first focus
        // change onward.
        focusListener = new AKAMFocusChangeListener();
        focusListener.addObserver(focusObserver);
    }

    /**
     * Decodes the log strings used by this manager.
     */
    public static void initManagerStrings(boolean reRun) {
        logTag = StringDecoder.decryptString("",
                392);
        int seed = AKAMWebViewRunner$3.stringKeySeed & 0xffff;
        // Because 0xffffb7b1 is ~0x484e, the expression -2 - (~seed | 0x484e) - (seed | ~0x484e)
        // reduces to seed ^ 0x484e.
        errorMessage = StringDecoder.unscrambleString("",
                -2 - (~seed | 0x484e) - (seed | 0xffffb7b1));
        // & binds tighter than ^, so the key is the top 16 bits of warningSeed XOR 0x1339.
        warningMessage = StringDecoder.deobfuscateString("",
                AKAMWebViewRunner$3.warningSeed >>> 16 & 0xffff ^ 0x1339);
    }

    /**
     * Observer that caches the metadata of edit fields reported by the focus listener,
     * for later use by getEditFieldMetaData().
     */
    public class FocusObserver implements Observer {
        static String logTag;
        static String errorMessage;

        static {
            initObserverStrings(false);
        }

        private FocusObserver() {}

        public static void initObserverStrings(boolean reRun) {
            int seed = AKAMWebViewRunner$3.observerSeed >>> 16 & 0xffff;
            // 46446 is 0xb56e, and (seed | 0xb56e) + (~seed & 0xb56e) - 0xb56e reduces to seed ^
            // 0xb56e.
            logTag = StringDecoder.decodeString("",
                    (seed | 0xb56e) - 46446 + (~seed & 0xb56e));
            errorMessage = StringDecoder.decryptString("",
                    416);
        }

        @Override
        public void update(Observable o, Object arg) {

            try {
                // FocusEvent notifications fail this test and are ignored; only metadata models
                // are cached.
                if (arg != null && arg instanceof AKAMMetaDataModel) {
                    AKAMMetaDataModel metaDataModel = (AKAMMetaDataModel) arg;
                    // A known id is always overwritten, but a new id is admitted only while fewer
                    // than 15 are stored, so a 16th distinct field is dropped.
                    if (metaDataById.containsKey(metaDataModel.getId())
                            || metaDataById.size() < 15) {
                        // The cache stores a new model built from the getters rather than the
                        // notified instance.
                        metaDataById.put(metaDataModel.getId(), new AKAMMetaDataModel(metaDataModel.getId(),
                                metaDataModel.getUniqueIdentifier(), metaDataModel.getTotalLength(),
                                metaDataModel.getSpecialCharactersCount(), metaDataModel.getLettersCount(),
                                metaDataModel.getDigitsCount()));
                    }
                }
            } catch (Exception e) {
                // The exception is reported and swallowed, so the listener's notification loop
                // keeps running.
                Log.w(logTag, errorMessage, e);
                CrashReporter.logException(e);
            }
        }
    }

    /**
     * Leaves the cached metadata intact; after this call getFocusListener() returns null.
     */
    public void clear() {
        if (focusListener != null) {
            try {
                focusListener.deleteObservers();
                focusListener = null;
            } catch (Exception e) {
                //Ignore
            }
        }
    }

    /**
     * Returns metadata of edit fields
     *
     * @return string containing metadata
     */
    public String getEditFieldMetaData() {
        try {
            StringBuilder metaDataBuilder = new StringBuilder();
            for (AKAMMetaDataModel metaDataModel : metaDataById.values()) {
                // Each entry writes id, identifier, length, special, letter and digit counts in
                // that order.
                metaDataBuilder.append(metaDataModel.getId())
                        .append("")
                        .append(metaDataModel.getUniqueIdentifier())
                        .append("")
                        .append(metaDataModel.getTotalLength()).append("")
                        .append(metaDataModel.getSpecialCharactersCount()).append("")
                        .append(metaDataModel.getLettersCount()).append("")
                        .append(metaDataModel.getDigitsCount()).append("");
            }
            return metaDataBuilder.toString();
        } catch (Exception e) {
            Log.e(logTag, errorMessage, e);
            CrashReporter.logException(e);
        }
        // Reached only when serialisation throws.
        return "";
    }

    /**
     * Returns the focus change listener
     *
     * @return AKAMFocusChangeListener instance
     */
    public AKAMFocusChangeListener getFocusListener() {
        if (focusListener == null) {
            Log.w(logTag, warningMessage);
        }
        return focusListener;
    }

    public void reset() {
        // Only the cache is emptied; the listener and its observer stay registered.
        metaDataById.clear();
    }
}
