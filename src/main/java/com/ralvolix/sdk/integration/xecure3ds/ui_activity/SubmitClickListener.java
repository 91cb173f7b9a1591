/*
 * Handles the submit tap on the challenge screen. For message version 2.1.0 it first checks that
 * the user has entered or picked something for the current UI type, and shows a long toast and
 * stops if not. It then calls submitChallenge with the UI type and an empty second argument.
 */
package com.ralvolix.sdk.integration.xecure3ds.ui_activity;

import android.view.View;
import android.widget.Toast;

public final class SubmitClickListener implements View.OnClickListener {
    public final ChallengeUIActivity activity;

    public SubmitClickListener(ChallengeUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChallengeUIActivity challengeUIActivity = this.activity;
        if (challengeUIActivity.challengeResponse.getMessageVersion().equals("2.1.0")) {
            // Version 2.1.0 requires some input before submitting, depending on the UI type.
            try {
                String acsUiType = challengeUIActivity.challengeResponse.getAcsUiType();
                // 1537, 1538 and 1539 are the hash codes of "01", "02" and "03", and each branch
                // also compares the string itself, so a hash match alone never triggers a check.
                // Any other type passes straight through.
                int hashCode = acsUiType.hashCode();
                if (hashCode != 1537) {
                    if (hashCode != 1538) {
                        if (hashCode == 1539 && acsUiType.equals("03") && challengeUIActivity.selectedOptions.size() == 0) {
                            Toast.makeText(challengeUIActivity.context, "Kindly select atleast one option", 1).show();
                            return;
                        }
                    } else if (acsUiType.equals("02") && challengeUIActivity.selectedOption.equals("")) {
                        Toast.makeText(challengeUIActivity.context, "Kindly select an option", 1).show();
                        return;
                    }
                } else if (acsUiType.equals("01") && challengeUIActivity.challengeDataEditText.getTextInternal().toString().trim().equals("")) {
                    Toast.makeText(challengeUIActivity.context, "Kindly enter data", 1).show();
                    return;
                }
            } catch (Exception e) {
                // A null UI type or selection ends up here, and the tap is ignored without
                // submitting.
                return;
            }
            challengeUIActivity.submitChallenge(challengeUIActivity.challengeResponse.getAcsUiType(), "");
        } else {
            // Other versions submit with no input check.
            challengeUIActivity.submitChallenge(challengeUIActivity.challengeResponse.getAcsUiType(), "");
        }
    }
}
