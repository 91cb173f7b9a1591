package com;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvolix.sdk.R;
import com.ralvolix.sdk.integration.PaymentResponse;
import com.ralvolix.sdk.integration.paymentoption.PaymentOptionActivity;

import java.util.Calendar;

/**
 * Variant 0 validates the expiry field in onTextChanged; any other variant regroups the card
 * number in afterTextChanged.
 */
public final class CardInputWatcher implements TextWatcher {
    public final int variant;
    public final PaymentOptionActivity activity;

    public CardInputWatcher(PaymentOptionActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                return;
            default:
                final PaymentOptionActivity paymentOptionActivity = this.activity;
                // Card number is shown in groups of four digits separated by spaces
                int i = 0;
                // A space survives only at a group boundary (index 4, 9, 14 …) and not as the last
                // character. After a delete, i stays put so the shifted character is checked next.
                while (i < editable.length()) {
                    if (' ' == editable.charAt(i)) {
                        int i2 = i + 1;
                        if (i2 % 5 != 0 || i2 == editable.length()) {
                            editable.delete(i, i2);
                            continue;
                        }
                    }
                    i++;
                }
                // Inserts a space before any digit at a boundary, so "12345678" becomes "1234
                // 5678". Each insert shifts the text, and stepping by 5 lands on the next
                // boundary.
                int i3 = 4;
                while (i3 < editable.length()) {
                    if ("0123456789".indexOf(editable.charAt(i3)) >= 0) {
                        editable.insert(i3, " ");
                    }
                    i3 += 5;
                }
                // Card type is detected from the digits alone, with the spaces stripped.
                String replace = editable.toString().replace(" ", "");
                PaymentResponse paymentResponse = PaymentOptionActivity.paymentResponse;
                String name = CardTypeDetector.detect(replace).name();
                name.getClass();
                // Only Mastercard and Visa show an icon; every other type clears the end drawable.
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

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.variant) {
            case 0:
                // Expiry date is entered as MM/YYYY and must lie within the next ten years
                String obj = charSequence.toString();
                boolean z = true;
                PaymentOptionActivity paymentOptionActivity = this.activity;
                // The second month digit was just typed: a month from 1 to 12 gets "/" appended;
                // any other month is an error.
                if (obj.length() != 2 || i2 != 0) {
                    // One character was removed, leaving two, as when the slash is backspaced. The
                    // second month digit is dropped as well.
                    if (obj.length() != 2 || i2 != 1) {
                        // Full MM/YYYY typed: the year must fall between the current year and the
                        // current year plus ten, both included.
                        if (obj.length() != 7 || i2 != 0) {
                            if (obj.length() != 7) {
                                z = false;
                            }
                        } else {
                            String substring = obj.substring(3);
                            Calendar calendar = Calendar.getInstance();
                            if (Integer.parseInt(substring) >= calendar.get(1) && Integer.parseInt(substring) <= calendar.get(1) + 10) {
                                z = true;
                            } else {
                                z = false;
                            }
                        }
                    } else {
                        String substring2 = obj.substring(0, 1);
                        paymentOptionActivity.cardExpDateEditText.setText(substring2);
                        paymentOptionActivity.cardExpDateEditText.setSelection(substring2.length());
                    }
                } else if (obj.matches("\\d{2}") && Integer.parseInt(obj) >= 1 && Integer.parseInt(obj) <= 12) {
                    String concat = obj.concat("/");
                    paymentOptionActivity.cardExpDateEditText.setText(concat);
                    paymentOptionActivity.cardExpDateEditText.setSelection(concat.length());
                } else {
                    z = false;
                }
                // Any other length counts as invalid, so the error shows while the date is only
                // partly typed.
                if (!z) {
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
