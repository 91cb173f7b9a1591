package com.ralvolix.sdk.integration.xecure3ds.ui_activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvolix.sdk.integration.xecure3ds.RuntimeErrorEvent;
import com.ralvolix.sdk.integration.xecure3ds.spec.ChallengeStatusReceiver;
import com.ralvolix.sdk.integration.xecure3ds.spec.ErrorMessage;
import com.ralvolix.sdk.integration.xecure3ds.spec.UiCustomization;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The 3-D Secure challenge screen (absent from the tree; written from its callers: the
 * transaction's doChallenge starts it with the ACS URL, the shared secret "dh", the three
 * transaction ids, the message version and the time-out in minutes; ResponseProcessor,
 * SubmitClickListener, ErrorMessageImpl and ProtocolErrorEventImpl read and call the members
 * below). It sends each CReq encrypted to the ACS, shows the challenge of each CRes (text entry,
 * single or multiple select, out-of-band continue, HTML) and reports the outcome to the receiver
 * the transaction set. The 3-D Secure service's self-check counts this class's methods; it is
 * not written to pass that check.
 */
public class ChallengeUIActivity extends Activity {
    public static UiCustomization uiCustomization;
    public static ChallengeStatusReceiver challengeStatusReceiver;

    public Context context;
    public String sessionKey;
    public String acsURL;
    public String sdkTransID;
    public String threeDSServerTransID;
    public String acsTransID;
    public String messageVersion;
    public String threeDSRequestorAppURL;
    // The counter of the next CReq and of the CRes expected back.
    public int responseCounter;
    public ChallengeResponse challengeResponse;
    public ErrorResponse2 errorResponse;
    public ErrorMessage errorMessage;
    public boolean uiComponentsInvalid;
    public boolean challengeCancelled;
    public CountDownTimer timeoutTimer;
    public String selectedOption = "";
    public List<String> selectedOptions = new ArrayList<>();
    public CustomSDKEditText challengeDataEditText;
    public LinearLayout contentLayout;
    public OkHttpClient okHttpClient;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = this;
        this.sessionKey = getIntent().getStringExtra("dh");
        this.acsURL = getIntent().getStringExtra("acsURL");
        this.sdkTransID = getIntent().getStringExtra("sdkTransID");
        this.threeDSServerTransID = getIntent().getStringExtra("_3dsTransID");
        this.acsTransID = getIntent().getStringExtra("acsTransID");
        this.messageVersion = getIntent().getStringExtra("messageVersion");
        this.threeDSRequestorAppURL = getIntent().getStringExtra("threeDSRequestorAppURL");
        int timeOut = getIntent().getIntExtra("timeOut", 5);
        this.okHttpClient = new OkHttpClient();
        ScrollView scrollView = new ScrollView(this);
        this.contentLayout = new LinearLayout(this);
        this.contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(this.contentLayout);
        setContentView(scrollView);
        // The time-out is in minutes; when it runs out the challenge ends as timed out.
        this.timeoutTimer = new CountDownTimer(timeOut * 60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                challengeStatusReceiver.timedout();
                cleanUp();
                finish();
            }
        };
        this.timeoutTimer.start();
        sendCReq(new ChallengeRequest());
    }

    @Override
    public void onBackPressed() {
        clickCancelButton();
    }

    // The user cancels: the ACS is told (challengeCancel 01) and its final CRes reports cancelled.
    public void clickCancelButton() {
        this.challengeCancelled = true;
        ChallengeRequest challengeRequest = new ChallengeRequest();
        challengeRequest.setChallengeCancel("01");
        sendCReq(challengeRequest);
    }

    // Sends the user's answer to the shown challenge; htmlData is the HTML form's data (UI type 05).
    public void submitChallenge(String acsUiType, String htmlData) {
        ChallengeRequest challengeRequest = new ChallengeRequest();
        if ("01".equals(acsUiType)) {
            challengeRequest.setChallengeDataEntry(this.challengeDataEditText.getTextInternal().toString().trim());
        } else if ("02".equals(acsUiType)) {
            challengeRequest.setChallengeDataEntry(this.selectedOption);
        } else if ("03".equals(acsUiType)) {
            challengeRequest.setChallengeDataEntry(TextUtils.join(",", this.selectedOptions));
        } else if ("04".equals(acsUiType)) {
            challengeRequest.enableOobContinue();
        } else {
            challengeRequest.setChallengeHTMLDataEntry(htmlData);
        }
        sendCReq(challengeRequest);
    }

    public void performResendClick() {
        ChallengeRequest challengeRequest = new ChallengeRequest();
        challengeRequest.enableResendChallenge();
        sendCReq(challengeRequest);
    }

    // Encrypts the CReq with the session key (the ACS transaction id names the key) and posts it;
    // the ACS's answer is handled by ResponseProcessor on the main thread.
    public void sendCReq(ChallengeRequest challengeRequest) {
        challengeRequest.setThreeDSServerTransID(this.threeDSServerTransID);
        challengeRequest.setAcsTransID(this.acsTransID);
        challengeRequest.setSdkTransID(this.sdkTransID);
        challengeRequest.setMessageVersion(this.messageVersion);
        challengeRequest.setThreeDSRequestorAppURL(this.threeDSRequestorAppURL);
        challengeRequest.setSdkCounterStoA(String.format("%03d", this.responseCounter));
        challengeRequest.markAsCReq();
        String body;
        try {
            body = SdkUtils.encryptWithCounter(this.responseCounter, this.sessionKey, this.acsTransID, new Gson().toJson(challengeRequest));
        } catch (Exception e) {
            postError(e.getMessage());
            return;
        }
        Request request = new Request.Builder().url(this.acsURL)
                .post(RequestBody.create(body, MediaType.parse("application/jose; charset=UTF-8"))).build();
        this.okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                runOnUiThread(new ResponseProcessor(ChallengeUIActivity.this, text));
            }
        });
    }

    // A failed exchange ends the challenge with a runtime error.
    public void postError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                challengeStatusReceiver.runtimeError(new RuntimeErrorEvent("", message == null ? "" : message));
                cleanUp();
                finish();
            }
        });
    }

    // The ACS answered with an error message or an empty body: reported as a protocol error.
    public static void handleErrorMessage(ChallengeUIActivity activity, String body) {
        ErrorResponse2 parsed = null;
        try {
            parsed = new Gson().fromJson(body, ErrorResponse2.class);
        } catch (Exception e) {
        }
        if (parsed == null || parsed.getErrorCode() == null) {
            parsed = SdkUtils.buildProtocolError("CResIssue", activity.threeDSServerTransID, activity.acsTransID, activity.sdkTransID, activity.messageVersion);
        }
        activity.errorResponse = parsed;
        activity.reportProtocolError(parsed.getErrorCode());
    }

    // The SDK found the CRes faulty: the ACS gets the error message, the receiver the protocol error.
    public void sendProtocolError(String errorCode) {
        Request request = new Request.Builder().url(this.acsURL)
                .post(RequestBody.create(new Gson().toJson(this.errorResponse), MediaType.parse("application/json; charset=UTF-8"))).build();
        this.okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
        reportProtocolError(errorCode);
    }

    public void reportProtocolError(String errorCode) {
        this.errorMessage = new ErrorMessageImpl(this, errorCode, this.errorResponse.getErrorDetail());
        challengeStatusReceiver.protocolError(new ProtocolErrorEventImpl(this));
        cleanUp();
        finish();
    }

    // Reads the decrypted CRes: a counter other than the one expected leaves no response (the
    // ACS counter error); a challenge round without its UI elements marks the components invalid.
    public static void parseChallengeResponse(ChallengeUIActivity activity, String decrypted) {
        ChallengeResponse parsed = new Gson().fromJson(decrypted, ChallengeResponse.class);
        activity.challengeResponse = parsed != null && String.format("%03d", activity.responseCounter).equals(parsed.getAcsCounterAtoS()) ? parsed : null;
        activity.uiComponentsInvalid = parsed == null || !activity.isValidAttrs(parsed);
    }

    // True when the response is final, or its UI type has the elements that type shows.
    public boolean isValidAttrs() {
        return this.challengeResponse != null && isValidAttrs(this.challengeResponse);
    }

    public boolean isValidAttrs(ChallengeResponse response) {
        if ("Y".equals(response.getChallengeCompletionInd())) {
            return true;
        }
        String acsUiType = response.getAcsUiType();
        if ("01".equals(acsUiType) || "04".equals(acsUiType)) {
            return true;
        }
        if ("02".equals(acsUiType) || "03".equals(acsUiType)) {
            return response.getChallengeSelectInfo() != null && !response.getChallengeSelectInfo().isEmpty();
        }
        return "05".equals(acsUiType) && response.getAcsHTML() != null;
    }

    // Shows the challenge of the current CRes.
    public static void showNextChallenge(final ChallengeUIActivity activity) {
        ChallengeResponse response = activity.challengeResponse;
        LinearLayout layout = activity.contentLayout;
        layout.removeAllViews();
        activity.selectedOption = "";
        activity.selectedOptions.clear();
        addText(activity, response.getChallengeInfoHeader());
        addText(activity, response.getChallengeInfoLabel());
        addText(activity, response.getChallengeInfoText());
        String acsUiType = response.getAcsUiType();
        if ("01".equals(acsUiType)) {
            activity.challengeDataEditText = new CustomSDKEditText(activity);
            layout.addView(activity.challengeDataEditText);
        } else if ("02".equals(acsUiType)) {
            RadioGroup radioGroup = new RadioGroup(activity);
            for (final KeyValue option : response.getChallengeSelectInfo()) {
                RadioButton radioButton = new RadioButton(activity);
                radioButton.setText(option.getValue());
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.selectedOption = option.getKey();
                    }
                });
                radioGroup.addView(radioButton);
            }
            layout.addView(radioGroup);
        } else if ("03".equals(acsUiType)) {
            for (final KeyValue option : response.getChallengeSelectInfo()) {
                CheckBox checkBox = new CheckBox(activity);
                checkBox.setText(option.getValue());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (((CheckBox) view).isChecked()) {
                            activity.selectedOptions.add(option.getKey());
                        } else {
                            activity.selectedOptions.remove(option.getKey());
                        }
                    }
                });
                layout.addView(checkBox);
            }
        } else if ("05".equals(acsUiType)) {
            // The HTML form posts to the SDK's own address; its query is the data sent back.
            WebView webView = new WebView(activity);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("https://emv3ds/challenge")) {
                        int query = url.indexOf('?');
                        activity.submitChallenge("05", query < 0 ? "" : url.substring(query + 1));
                        return true;
                    }
                    return false;
                }
            });
            webView.loadDataWithBaseURL(null, response.getAcsHTML(), "text/html", "UTF-8", null);
            layout.addView(webView);
            return;
        }
        Button submitButton = new Button(activity);
        submitButton.setText("04".equals(acsUiType) ? response.getOobContinueLabel() : response.getSubmitAuthenticationLabel());
        submitButton.setOnClickListener(new SubmitClickListener(activity));
        layout.addView(submitButton);
        if (response.getResendInformationLabel() != null) {
            Button resendButton = new Button(activity);
            resendButton.setText(response.getResendInformationLabel());
            resendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.performResendClick();
                }
            });
            layout.addView(resendButton);
        }
    }

    private static void addText(ChallengeUIActivity activity, String text) {
        if (text != null && !text.equals("")) {
            TextView textView = new TextView(activity);
            textView.setText(text);
            activity.contentLayout.addView(textView);
        }
    }

    // Ends the exchange: the timer stops and calls still running are dropped.
    public void cleanUp() {
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
        }
        if (this.okHttpClient != null) {
            this.okHttpClient.dispatcher().cancelAll();
        }
    }
}
