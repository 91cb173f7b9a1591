/*
 * Watches focus changes across a view tree and publishes Observable notifications about EditText
 * fields. When a field accepted by isTextInputField loses focus, its trimmed text is reduced to a
 * length and counts of letters, digits and other non-whitespace characters. Those counts are sent
 * as an AKAMMetaDataModel, followed by a FocusEvent coded "1" for the EditText gaining focus and
 * "3" for the EditText losing it. Each notification is preceded by setChanged(), because
 * Observable delivers nothing unless the changed flag is set. Any exception is logged as a
 * warning, so a failing field never propagates out of the focus callback.
 */
package com.akamai.security;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.akamai.security.util.Log;

import java.util.Observable;

/**
 * This is a listener class which detects focus change events
 */
public class AKAMFocusChangeListener extends Observable implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * The checks in isTextInputField compare these mutable statics with their starting values:
     * 7124 equals 0x1bd4 and 6390 equals 0x18f6, so each XOR gives 0 and the guarded branches are
     * skipped only while these values are unchanged.
     */
    public static int primaryGuard = 7124;
    public static int secondaryGuard = 6390;
    /**
     * Set once by the static initializer and used as the warning text when onGlobalFocusChanged
     * catches an exception.
     */
    static String logMessage;
    private final String logTag = AKAMFocusChangeListener.class.getSimpleName();

    static {
        // Because >>> 16 keeps seed within 0..0xffff, (seed | 0xffff) is 0xffff, (seed & ~0xffff)
        // is 0 and (0xffff & ~seed) is 0xffff - seed, so the key below reduces to 0xefd7 ^ seed.
        int seed = AKAMWebViewRunner$3.listenerSeed >>> 16;
        logMessage = StringDecoder.decodeString("",
                0xefd7 ^ (seed | 0xffff) - (0xffff & ~seed) - (seed & ~0xffff));
    }

    /**
     * Determines whether a view is an EditText whose input type passes the password-variation filters.
     *
     * @param view The view to check.
     * @return true if the view is an accepted text input field; false otherwise.
     */
    private boolean isTextInputField(View view) {
        // A null view fails instanceof, so a null oldFocus or newFocus simply yields false.
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            // Rejects a field whose input type has both bits of 0x81 set: a type of 0x81 masks to
            // 129 and is rejected, while a type of 0x1 masks to 1 and continues.
            if ((editText.getInputType() & 0x81) != 129) {
                int inputType = editText.getInputType();
                // The second mask is built from the low byte of inputTypeSeed: with a maskSeed of
                // 0, maskBase starts at 0xb4 * 2 = 360.
                int maskSeed = AKAMWebViewRunner$3.inputTypeSeed & 0xff;
                int maskBase = (~maskSeed & 0xb4) * 2;
                // Opaque guard; skipped while primaryGuard keeps its initial value
                if ((primaryGuard ^ 0x1bd4) != 0) {
                    if ((secondaryGuard ^ 0x18f6) != 0) {
                        while (true) {
                            int guard = secondaryGuard;
                            int probe = guard + 39;
                            if (probe != 39) {
                                if (probe == 118) {
                                    while (true) {
                                        secondaryGuard = (secondaryGuard + guard >> 90) * 62;
                                    }
                                }
                                if (probe != 195) {
                                    if (probe != 334) {
                                        continue;
                                    }
                                    while (true) {
                                        secondaryGuard = ((secondaryGuard ^ 0xf08) + guard) * 75;
                                    }
                                }
                                secondaryGuard = (guard * 38 + guard) * 66;
                            }
                            while (true) {
                                secondaryGuard = (secondaryGuard + guard) % 13;
                            }
                        }
                    }
                    int guard;
                    while (true) {
                        guard = primaryGuard;
                        int probe = guard + 26;
                        if (probe != 4) {
                            if (probe == 87) {
                                break;
                            }
                            if (probe != 188) {
                                continue;
                            }
                            primaryGuard = guard ^ 0xf85;
                        }
                        primaryGuard = ((primaryGuard >> 89) + guard) % 78;
                        break;
                    }
                    while (true) {
                        primaryGuard = primaryGuard * 85 + guard;
                    }
                }
                // This completes the mask as maskBase + maskSeed: with a maskSeed of 0 it is 360 -
                // 180 + 0 = 180.
                maskBase -= 180;
                // The compared value is the top byte of inputTypeCompareSeed XOR 0x35, since &
                // binds tighter than ^. An exact match rejects the field.
                if ((inputType & maskBase + maskSeed)
                        != (AKAMWebViewRunner$3.inputTypeCompareSeed >>> 24 & 0xff ^ 0x35)) {
                    int variationInputType = editText.getInputType();
                    int variationSeed = AKAMWebViewRunner$3.variationSeed;
                    // Opaque guard; skipped while secondaryGuard keeps its initial value
                    if (secondaryGuard <= 6389) {
                        while (true) {
                            int guard = secondaryGuard;
                            int probe = guard + 104;
                            if (probe != 24) {
                                if (probe != 117) {
                                    continue;
                                }
                            } else {
                                secondaryGuard = (guard >> 30) * 4494;
                            }
                            while (true) {
                                secondaryGuard = secondaryGuard * 22 ^ 0x4e0;
                            }
                        }
                    }
                    // The final filter masks the type with the low 16 bits of variationSeed XOR
                    // 0x9d24 and compares it with the low 16 bits of variationCompareSeed XOR
                    // 0x4427. It also rejects a field that has all bits of 0xe1 set, and true is
                    // returned only when every earlier check has passed.
                    if ((variationInputType & (variationSeed & 0xffff ^ 0x9d24))
                            != (AKAMWebViewRunner$3.variationCompareSeed & 0xffff ^ 0x4427)
                            && (editText.getInputType() & 0xe1) != 225) {
                        return true;
                    }
                }
            }
        }
        // Every rejection, including a non-EditText view, ends here.
        return false;
    }


    /**
     * Called when the focus state of a view has changed.
     *
     * @param oldFocus The previously focused view, which lost focus.
     * @param newFocus The currently focused view, which gained focus.
     */
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        try {
            // isTextInputField already proved that oldFocus is an EditText, so the cast below
            // cannot fail.
            if (isTextInputField(oldFocus)) {
                EditText textField = (EditText) oldFocus;
                // Returning here also skips both FocusEvent notifications below for this focus
                // change.
                if (textField.getText() == null) {
                    return;
                }
                // Trimming makes whitespace-only text count as empty, so it produces no metadata,
                // and the reported length is the trimmed length.
                String editTextContent = textField.getText().toString().trim();
                if (!editTextContent.isEmpty()) {
                    int letterCount = 0, digitCount = 0, specialCharCount = 0;
                    char[] charArray = editTextContent.toCharArray();
                    // Each character lands in at most one bucket. Inner whitespace counts toward
                    // the length only: "ab 1!" gives length 5, 2 letters, 1 digit and 1 special
                    // character.
                    for (char c : charArray) {
                        if (Character.isLetter(c)) {
                            letterCount++;
                        } else if (Character.isDigit(c)) {
                            digitCount++;
                        } else if (!Character.isWhitespace(c)) {
                            specialCharCount++;
                        }
                    }
                    setChanged();
                    // Only the counts, the length and identifiers derived by DeviceInfoEncoder are
                    // sent; the text itself is not included in the model.
                    notifyObservers(new AKAMMetaDataModel(DeviceInfoEncoder.intToChecksum(textField.getId()),
                            DeviceInfoEncoder.getEdittextUniqueIdentifier(textField), editTextContent.length(),
                            specialCharCount, letterCount, digitCount));
                }
            }

            // Any EditText gaining focus is reported, even one that isTextInputField would reject,
            // with the uptime as timestamp and -1 as the last argument.
            if (newFocus instanceof EditText) {
                setChanged();
                notifyObservers(new FocusEvent(SystemClock.uptimeMillis(), "1",
                        DeviceInfoEncoder.intToChecksum(newFocus.getId()),
                        DeviceInfoEncoder.getEdittextUniqueIdentifier((EditText) newFocus),
                        -1));
            }

            // The loss event is sent after the metadata and the gain event, and it also covers old
            // fields that the input-type filters rejected.
            if (oldFocus instanceof EditText) {
                setChanged();
                notifyObservers(new FocusEvent(SystemClock.uptimeMillis(), "3",
                        DeviceInfoEncoder.intToChecksum(oldFocus.getId()),
                        DeviceInfoEncoder.getEdittextUniqueIdentifier((EditText) oldFocus),
                        -1));
            }
        } catch (Exception e) {
            // Catching Exception keeps the focus callback from throwing back into the view tree.
            Log.w(logTag, logMessage, e);
        }
    }
}
