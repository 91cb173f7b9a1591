/*
 * A text watcher for a payment form whose variant selects its job. Any nonzero variant works in
 * afterTextChanged: it regroups a card number into blocks of four digits and shows a card-brand
 * icon. Variant 0 works in onTextChanged: it checks an expiry date typed as MM/YYYY and adds or
 * removes the slash. Both write back into the activity's fields, and editing an Editable or
 * calling setText notifies the attached watchers again, so each pass has to leave text that a
 * repeat pass keeps as it is.
 */
package com;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvolix.sdk.R;
import com.ralvolix.sdk.integration.PaymentResponse;
import com.ralvolix.sdk.integration.paymentoption.PaymentOptionActivity;

import java.util.Calendar;

public final class CardInputWatcher implements TextWatcher {
    /**
     * 0 means expiry-date handling. Any other value means card-number formatting.
     */
    public final int variant;
    public final PaymentOptionActivity activity;

    public CardInputWatcher(PaymentOptionActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                return;
            default:
                final PaymentOptionActivity paymentOptionActivity = this.activity;
                // Card number is shown in groups of four digits separated by spaces
                int index = 0;
                // A space survives only at a group boundary (index 4, 9, 14 …) and not as the last
                // character. After a delete, index stays put so the shifted character is checked next.
                while (index < editable.length()) {
                    if (' ' == editable.charAt(index)) {
                        int next = index + 1;
                        // For "1234 5678", the space at index 4 gives next = 5, a multiple of 5
                        // and not the end, so it stays. In "1234 " the same space has next equal
                        // to the length and is deleted, and in "12 34" next = 3 and the space is
                        // deleted.
                        if (next % 5 != 0 || next == editable.length()) {
                            editable.delete(index, next);
                            continue;
                        }
                    }
                    index++;
                }
                // The second pass puts a space before any digit sitting at index 4, 9, 14 and so
                // on, so "12345" becomes "1234 5". The length grows with each insert, so the bound
                // is read again on every step.
                int boundary = 4;
                while (boundary < editable.length()) {
                    // Only a digit at a boundary triggers an insert. A space already there is left
                    // alone, so text that is already formatted passes through unchanged.
                    if ("0123456789".indexOf(editable.charAt(boundary)) >= 0) {
                        editable.insert(boundary, " ");
                    }
                    boundary += 5;
                }
                // Spaces are removed so the detector sees only the digits.
                String digits = editable.toString().replace(" ", "");
                PaymentResponse paymentResponse = PaymentOptionActivity.paymentResponse;
                // The detector's enum constant name picks the icon. MASTERCARD or VISA puts that
                // brand's drawable at the right of the field, and any other result clears all four
                // drawables.
                String name = CardTypeDetector.detect(digits).name();
                name.getClass();
                if (name.equals("MASTERCARD")) {
                    paymentOptionActivity.cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_mastercard, 0);
                } else if (name.equals("VISA")) {
                    paymentOptionActivity.cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_visa, 0);
                } else {
                    paymentOptionActivity.cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                return;
        }
    }

    private final void handleEditable(Editable editable) {
    }

    private final void handleBeforeChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleOnChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleAfterChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * Neither variant needs the state before the change.
     */
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.variant) {
            case 0:
                // Expiry date is entered as MM/YYYY and must lie within the next ten years
                String text = charSequence.toString();
                boolean valid = true;
                PaymentOptionActivity paymentOptionActivity = this.activity;
                // The branches depend on the text length and on before, the number of characters
                // just replaced. Length 2 with nothing removed means the month was just finished.
                // Length 2 with one character removed means the slash was just deleted. Length 7
                // with nothing removed means the year was just finished.
                if (text.length() != 2 || before != 0) {
                    if (text.length() != 2 || before != 1) {
                        if (text.length() != 7 || before != 0) {
                            // Any length other than 2 or 7 is flagged, so partial input such as
                            // "1" or "12/20" shows the error while the user is still typing.
                            // Length 7 reached by a deletion leaves valid set to true.
                            if (text.length() != 7) {
                                valid = false;
                            }
                        } else {
                            // Characters from index 3 onward are the year in MM/YYYY. With current
                            // year Y, years Y through Y+10 inclusive pass, and both bounds are
                            // read from a fresh Calendar.
                            String year = text.substring(3);
                            Calendar calendar = Calendar.getInstance();
                            if (Integer.parseInt(year) >= calendar.get(Calendar.YEAR) && Integer.parseInt(year) <= calendar.get(Calendar.YEAR) + 10) {
                                valid = true;
                            } else {
                                valid = false;
                            }
                        }
                    } else {
                        // Deleting the slash from "12/" leaves "12", and this branch cuts it down
                        // to "1". Backspacing over the slash therefore also removes the second
                        // month digit, and the cursor is placed at the end.
                        String monthFirstDigit = text.substring(0, 1);
                        paymentOptionActivity.cardExpDateEditText.setText(monthFirstDigit);
                        paymentOptionActivity.cardExpDateEditText.setSelection(monthFirstDigit.length());
                    }
                } else if (text.matches("\\d{2}") && Integer.parseInt(text) >= 1 && Integer.parseInt(text) <= 12) {
                    String withSlash = text.concat("/");
                    paymentOptionActivity.cardExpDateEditText.setText(withSlash);
                    paymentOptionActivity.cardExpDateEditText.setSelection(withSlash.length());
                } else {
                    valid = false;
                }
                // The error is set or cleared on every call, so a later valid edit removes an
                // earlier error.
                if (!valid) {
                    paymentOptionActivity.cardDateLayout.setErrorEnabled(true);
                    paymentOptionActivity.cardDateLayout.setError("Enter a valid date");
                    return;
                } else {
                    paymentOptionActivity.cardDateLayout.setErrorEnabled(false);
                    paymentOptionActivity.cardDateLayout.setError(null);
                    return;
                }
            default:
                return;
        }
    }
}
