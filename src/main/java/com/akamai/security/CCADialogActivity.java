/*
 * Shows a dialog-style screen that cannot be dismissed by the user, with title, message, button
 * text and accent color taken from intent extras. It then registers a callback with the shared
 * CCAPresenter, which starts the challenge and sends progress to the progress bar. The button asks
 * the presenter to stop the running challenge. Destroying the activity detaches the callback so no
 * further updates reach it.
 */
package com.akamai.security;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.BaseActivity;

public class CCADialogActivity extends BaseActivity {

    private static final String EMPTY_STRING = "";

    static {
        // The static block runs initKeys once at class load, so the extra names are set before
        // onCreate reads the intent; the boolean argument is not read.
        initKeys(false);
    }

    private TextView titleView;
    private TextView messageView;
    private Button buttonView;
    CircleProgressBar progressBar;

    /**
     * Set only by initKeys; onCreate looks up the launching intent's extras under these names.
     */
    static String buttonTextExtra;
    static String messageExtra;
    static String titleExtra;
    static String colorExtra;

    /**
     * Created with a reference to this activity at construction and dropped in onDestroy.
     */
    private CCAPresenter.CCAPresenterCallback presenterCallback = new DialogPresenterCallback(this);

    public static void initKeys(boolean OR) {
        buttonTextExtra = StringDecryptor.decodeOrTableB(EMPTY_STRING, 543);
        messageExtra = StringDecryptor.decodeOrTableA(EMPTY_STRING, 39);
        titleExtra = StringDecryptor.decodeAddTable(EMPTY_STRING, 497);
        colorExtra = StringDecryptor.decodeXorTable(EMPTY_STRING, (0xC5E6 & WebViewRunnerConstants.extraColorSeed) + 14873 - (WebViewRunnerConstants.extraColorSeed & 0x3A19));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_ccadialog);
            // Outside taps don't close it and onBackPressed does nothing, leaving
            // DialogPresenterCallback.onFinished as the shown path that finishes the activity.
            setFinishOnTouchOutside(false);

            progressBar = findViewById(R.id.dialogActivity_dialog_progressBar);

            String title = getIntent().getStringExtra(titleExtra);
            String message = getIntent().getStringExtra(messageExtra);
            String buttonText = getIntent().getStringExtra(buttonTextExtra);

            titleView = findViewById(R.id.dialogActivity_dialog_title);
            titleView.setText(title);
            messageView = findViewById(R.id.dialogActivity_dialog_message);
            messageView.setText(message);
            buttonView = findViewById(R.id.dialogActivity_dialog_button);
            buttonView.setText(buttonText);
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CCAPresenter.getInstance().ccaCancel();
                }
            });

            // Without a color extra the akamaiCCAcolorPrimary resource is used; one color tints
            // both the button text and the progress bar.
            int color = getIntent().getIntExtra(colorExtra, getColor(R.color.akamaiCCAcolorPrimary));
            buttonView.setTextColor(color);
            progressBar.setProgressBarColor(color);
            // Kept last because registering the callback makes the presenter start the challenge,
            // and the callback writes to progressBar, which must already be bound.
            CCAPresenter.getInstance().setCCAPresenterCallback(presenterCallback);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            presenterCallback = null;
            // Clearing the presenter's callback stops countdown and finish calls from reaching
            // this destroyed activity.
            CCAPresenter.getInstance().clearCallback();
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    // Back navigation is disabled while the dialog is shown
    @Override
    public void onBackPressed() {
        return;
    }
}
