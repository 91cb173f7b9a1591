/*
 * Watches an editable text and turns each change into a TextInputEvent sent to Observable
 * observers, tagged with an uptime, the input source, an event code and the label. onTextChanged
 * does all the work: it cuts out the inserted text, compares multi-character inserts with the
 * first clipboard item, classifies single edits, then applies overrides. Both flags are reset at
 * the start of every change, so they describe only the latest one.
 */
package com;

import strings.StringDecoder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Observable;

public final class PasteAwareTextWatcher extends Observable implements TextWatcher {
    public final int inputSource;
    public boolean pasted = false;
    public boolean clipboardMismatch = false;
    public final Context context;
    public final String label;
    /**
     * When true, events are still sent, always with code 0.
     */
    public final boolean suppressed;

    public PasteAwareTextWatcher(Context context, String label, boolean suppressed, int inputSource) {
        this.context = context;
        this.inputSource  = inputSource;
        this.label = label;
        this.suppressed = suppressed;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Exceptions, including any thrown by observers, are caught and discarded here.
        try {
            pasted = false;
            clipboardMismatch = false;

            String insertedText = "";
            // Extraction is clamped to the text's end: start 3 and count 5 on a 6-character text
            // yields characters 3 to 5; a start at or past the end leaves the empty string.
            if (count > 0 && start >= 0) {
                try {
                    if (start < s.length()) {
                        int endExclusive = Math.min(start + count, s.length());
                        insertedText = s.subSequence(start, endExclusive).toString();
                    }
                } catch (Exception ignored) {
                }
            }

            // Event codes: 1 pasted from the clipboard, 2 multi-character insert not matching the clipboard,
            // 3 space, 4 characters removed or replaced, 5 capital letter, 0 anything else
            int eventType;

            // Only inserts of more than one character consult the clipboard; exactly one of the
            // two flags ends up true, so the -1 below is always replaced by 1 or 2.
            if (count > 1) {
                CharSequence clipped = null;
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
                if (clipboard != null && clipboard.hasPrimaryClip()) {
                    ClipData dataObj = clipboard.getPrimaryClip();
                    if (dataObj != null && dataObj.getItemCount() > 0) {
                        clipped = dataObj.getItemAt(0).getText();
                    }
                }

                if (clipped != null && insertedText.equals(clipped.toString())) {
                    pasted = true;
                } else {
                    clipboardMismatch = true;
                }

                eventType = -1;
            } else {
                // Tests run in this order, so a typed space replacing a selection is 3, while any
                // other edit that removes characters is 4 before the capital-letter test is
                // reached.
                if (count == 1 && " ".equals(insertedText)) {
                    eventType = 3;
                } else if (before >= 1) {
                    eventType = 4;
                } else if (count == 1 && insertedText.length() > 0 && Character.isUpperCase(insertedText.charAt(0))) {
                    eventType = 5;
                } else {
                    eventType = 0;
                }
            }

            if (pasted) {
                eventType = 1;
            }

            if (clipboardMismatch) {
                eventType = 2;
            }

            // Applied last, after the paste checks, so it wins over them.
            if (suppressed) {
                eventType = 0;
            }

            // setChanged must come first, otherwise Observable skips the notification.
            setChanged();
            long now = SystemClock.uptimeMillis();
            notifyObservers(new TextInputEvent(now, inputSource, eventType, "", label));

            s.length();
        } catch (Exception ignored) {
        }
    }
}
