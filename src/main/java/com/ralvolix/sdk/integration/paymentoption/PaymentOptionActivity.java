/*
 * Runs the payment option screen: it shows the amount and order reference from the SDK's request
 * data and offers card, net banking and wallet choices. onCreate records the live instance, then
 * calls findViews, applyUiCustomization and setupListeners in that order, because each later step
 * uses the view fields the first one fills. Any exception there is reported through the static
 * paymentResponse and the screen finishes. paySDK must be set before onCreate, and paymentResponse
 * too whenever that setup can fail. Back presses ask for confirmation, and a Luhn check is offered
 * for card numbers.
 */
package com.ralvolix.sdk.integration.paymentoption;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralvolix.sdk.PaySDK;
import com.ralvolix.sdk.R;
import com.ralvolix.sdk.enums.EnvBase;
import com.ralvolix.sdk.integration.PaymentResponse;
import com.ralvolix.sdk.integration.xecure3ds.ThreeDSParams;
import com.ralvolix.sdk.integration.xecure3ds.spec.ButtonCustomization;
import com.ralvolix.sdk.integration.xecure3ds.spec.Customization;
import com.ralvolix.sdk.integration.xecure3ds.spec.LabelCustomization;
import com.ralvolix.sdk.integration.xecure3ds.spec.ToolbarCustomization;
import com.ralvolix.sdk.integration.xecure3ds.spec.UiCustomization;
import com.ralvolix.sdk.model.Data;
import com.ralvolix.sdk.model.NetBanking;
import com.ralvolix.sdk.model.PayData;
import com.ralvolix.sdk.model.PaymentMethod;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.CancelDialogClickListener;
import com.CardInputWatcher;
import com.CardNumberFocusListener;
import com.ConfirmCancelDialogClickListener;
import com.PaymentOptionClickListener;

public class PaymentOptionActivity extends AppCompatActivity {

    public TextInputLayout cardDateLayout;

    public LinearLayout alipayHk, alipayCN, alipayGlobal, wechatPay, llProgressBar;

    public TextInputEditText cardNumberEditText, cardNameEditText, cardExpDateEditText, cardCvvEditText;

    public TextInputLayout cardNumberLayout;

    /**
     * Parsed in applyUiCustomization from the payment_method extra; its null method entries decide
     * which option buttons are hidden.
     */
    public PaymentMethod paymentMethod;

    public TextView alipayOther, wechat, amountView, productInfoView, alipayGlobalTextView,alipayCNTextView,alipayHKTextView;

    public UiCustomization customization;

    public PayData transactionData;

    public Toolbar toolbar;

    public TextView title;

    public Button cancelButton;

    public Button cardOption;

    public Button netBanking;

    public ThreeDSParams threeDsParams;

    /**
     * Never assigned in this class; applyUiCustomization calls getRequestData on it, so a null
     * value throws and sends onCreate into its error path.
     */
    public static PaySDK paySDK;

    /**
     * Points at this instance; it is set in onCreate and used as the dialog context in
     * onBackPressed.
     */
    public PaymentOptionActivity activity;

    /**
     * Static callback that onCreate's catch block reports failures to; if it is null when setup
     * fails, that report itself throws.
     */
    public static PaymentResponse paymentResponse;

    public static PaymentOptionActivity instance;

    /**
     * Finishes the most recently created instance. instance is set in onCreate and cleared in
     * onDestroy, so a call while no instance is alive does nothing.
     */
    public static void closeActivity() {
        if (instance != null) instance.finish();
    }

    /**
     * Returns true for null or "" only; a string of spaces counts as non-empty and is passed on as
     * given.
     */
    public static boolean isNullOrEmpty(String str) {
        if (str == null || str.isEmpty()) return true;
        return false;
    }

    /**
     * Fills the view fields from payment_option_activity, so it must run after setContentView and
     * before applyUiCustomization and setupListeners, which dereference these fields. findViewById
     * returns null for an ID not in that layout, and a later call through that field then throws.
     */
    public final void findViews() {

        toolbar = findViewById(R.id.toolbar);
        title = findViewById(R.id.tvTitle);

        TextView tvBank = findViewById(R.id.tvBankName);

        alipayGlobal = findViewById(R.id.llAlipayGlobal);
        alipayCN = findViewById(R.id.llAlipayCN);
        alipayHk = findViewById(R.id.llAlipayHK);
        wechatPay = findViewById(R.id.llWechatPay);

        llProgressBar = findViewById(R.id.llProgressBar);
        cancelButton = findViewById(R.id.btnCancel);

        amountView = findViewById(R.id.tvAmount);
        productInfoView = findViewById(R.id.tvProductInfo);
        alipayOther = findViewById(R.id.pay_by_e_wallet_other);
        wechat = findViewById(R.id.wechat_pay);
        alipayGlobalTextView = findViewById(R.id.alipay_global);
        alipayCNTextView = findViewById(R.id.alipay_cn);
        alipayHKTextView = findViewById(R.id.alipay_hk);

        cardNumberLayout = findViewById(R.id.card_number_layout);
        TextInputLayout cardNameLayout = findViewById(R.id.card_name_layout);
        cardDateLayout = findViewById(R.id.card_date_layout);
        TextInputLayout cardCvvLayout = findViewById(R.id.card_cvv_layout);

        cardNumberEditText = findViewById(R.id.et_card_number);
        cardNameEditText = findViewById(R.id.et_card_name);
        cardExpDateEditText = findViewById(R.id.et_card_exp_date);
        cardCvvEditText = findViewById(R.id.et_card_cvv);

        LinearLayout card_details = findViewById(R.id.ll_carddetails);
        LinearLayout wallet_options = findViewById(R.id.ll_walletoptions);
        LinearLayout net_banking = findViewById(R.id.ll_netbanking);

        cardOption = findViewById(R.id.btn_card_option);
        Button walletOption = findViewById(R.id.btn_wallet_option);
        netBanking = findViewById(R.id.btn_internetbanking);
        Button threeDS = findViewById(R.id.btn_threeds);

    }

    /**
     * Reads the transaction and payment methods, hides option buttons with no matching method, and
     * fills the amount and order labels. It then applies any UiCustomization to the toolbar,
     * labels, card fields and buttons.
     */
    public final void applyUiCustomization() {
        getResources().getColor(R.color.submitButton);
        // This runs outside the inner try, so a null paySDK or missing request data propagates to
        // onCreate's catch, which reports an error and finishes.
        transactionData = paySDK.getRequestData();
        customization = transactionData.getUiCustomization();
        // Gson returns null for a missing extra, so the next line then throws and the failure
        // reaches onCreate's catch.
        paymentMethod = new Gson().fromJson(getIntent().getStringExtra("payment_method"), PaymentMethod.class);
        // A null entry means that payment method is not offered, so its button is set to GONE and
        // takes no space in the layout.
        if (paymentMethod.getMethods().getNetbanking() == null) {
            netBanking.setVisibility(View.GONE);
        }
        if (paymentMethod.getMethods().getCard() == null) {
            cardOption.setVisibility(View.GONE);
        }
        if (paymentMethod.getMethods().getOther() == null) {
            findViewById(R.id.btn_wallet_option).setVisibility(View.GONE);
        }

        amountView.setText(transactionData.getCurrCodeName() + " " + transactionData.getAmount());
        productInfoView.setText("Order Reference : " + transactionData.getOrderRef());

        // Everything from here on is inside one try. Color.parseColor throws on a string it cannot
        // parse and Typeface.createFromAsset throws when the font asset is missing. Either failure
        // stops all remaining customization steps, while the ones already applied stay.
        try {
            // With no customization the toolbar is not installed as the action bar either, since
            // that call sits inside this branch.
            if (customization != null) {
                ToolbarCustomization toolbarCustomization = customization.getToolbarCustomization();
                LabelCustomization labelCustomization = customization.getLabelCustomization();
                Customization textBoxCustomization = customization.getTextBoxCustomization();
                // SUBMIT styling is applied below to the card and net banking option buttons, and
                // CANCEL styling to the cancel button.
                ButtonCustomization submitButtonCustomization = customization.getButtonCustomization(UiCustomization.ButtonType.SUBMIT);
                Customization cancelButtonCustomization = customization.getButtonCustomization(UiCustomization.ButtonType.CANCEL);
                customization.getButtonCustomization(UiCustomization.ButtonType.RESEND);

                //Label Customization of the payment option activity, toolbar, textbox and text of all buttons are changed using the below details for labelCustomization, toolbarCustomization, textBoxCustomization, cancelButtonCustomization and ButtonCustomization.

                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayShowTitleEnabled(false);

                if (toolbarCustomization != null) {

                    // The same parsed color tints both the toolbar and the status bar, so the two
                    // match.
                    if (!isNullOrEmpty(toolbarCustomization.getBackgroundColor())) {
                        toolbar.setBackgroundColor(Color.parseColor(toolbarCustomization.getBackgroundColor()));
                        getWindow().setStatusBarColor(Color.parseColor(toolbarCustomization.getBackgroundColor()));
                    }
                    if (!isNullOrEmpty(toolbarCustomization.getHeaderText())) {
                        title.setText(toolbarCustomization.getHeaderText());

                        //toolBar label setting title Text
                    }
                    if (!isNullOrEmpty(toolbarCustomization.getButtonText()))
                        cancelButton.setText(toolbarCustomization.getButtonText());
                    // Toolbar text color applies to both the title and the cancel button; when
                    // set, the CANCEL customization below runs later and overrides the cancel
                    // button's color and size.
                    if (!isNullOrEmpty(toolbarCustomization.getTextColor())) {
                        title.setTextColor(Color.parseColor(toolbarCustomization.getTextColor()));
                        cancelButton.setTextColor(Color.parseColor(toolbarCustomization.getTextColor()));
                    }
                    // Sizes of 0 or less keep the layout's size; positive values go to
                    // setTextSize, which treats them as sp.
                    if (toolbarCustomization.getTextFontSize() > 0)
                        cancelButton.setTextSize(toolbarCustomization.getTextFontSize());
                    if (!isNullOrEmpty(toolbarCustomization.getTextFontName())) {
                        // Font names are looked up under the assets fonts folder; for example, the
                        // name "Bold.ttf" loads "fonts/Bold.ttf", and one Typeface is shared by
                        // both views.
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + toolbarCustomization.getTextFontName());
                        title.setTypeface(typeface);
                        cancelButton.setTypeface(typeface);
                    }
                }

                // Heading settings go to the amount and order reference labels; the plain text
                // settings go to the expiry and CVV fields and to the five wallet text labels.
                if (labelCustomization != null) {
                    if (!isNullOrEmpty(labelCustomization.getHeadingTextColor())) {
                        amountView.setTextColor(Color.parseColor(labelCustomization.getHeadingTextColor()));
                        productInfoView.setTextColor(Color.parseColor(labelCustomization.getHeadingTextColor()));
                    }
                    if (labelCustomization.getHeadingTextFontSize() > 0) {
                        amountView.setTextSize(labelCustomization.getHeadingTextFontSize());
                        productInfoView.setTextSize(labelCustomization.getHeadingTextFontSize());
                    }
                    if (!isNullOrEmpty(labelCustomization.getHeadingTextFontName())) {
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + labelCustomization.getHeadingTextFontName());
                        amountView.setTypeface(typeface);
                        productInfoView.setTypeface(typeface);
                    }
                    // Expiry and CVV get the label size and color here and are styled again by
                    // textBoxCustomization next, so a text box value set there wins for these two
                    // fields.
                    if (labelCustomization.getTextFontSize() > 0) {
                        cardExpDateEditText.setTextSize(labelCustomization.getTextFontSize());
                        cardCvvEditText.setTextSize(labelCustomization.getTextFontSize());
                        alipayOther.setTextSize(labelCustomization.getTextFontSize());
                        wechat.setTextSize(labelCustomization.getTextFontSize());
                        alipayGlobalTextView.setTextSize(labelCustomization.getTextFontSize());
                        alipayCNTextView.setTextSize(labelCustomization.getTextFontSize());
                        alipayHKTextView.setTextSize(labelCustomization.getTextFontSize());
                    }
                    if (!isNullOrEmpty(labelCustomization.getTextColor())) {
                        cardExpDateEditText.setTextColor(Color.parseColor(labelCustomization.getTextColor()));
                        cardCvvEditText.setTextColor(Color.parseColor(labelCustomization.getTextColor()));
                        alipayOther.setTextColor(Color.parseColor(labelCustomization.getTextColor()));
                        wechat.setTextColor(Color.parseColor(labelCustomization.getTextColor()));
                        alipayGlobalTextView.setTextColor(Color.parseColor(labelCustomization.getTextColor()));
                        alipayCNTextView.setTextColor(Color.parseColor(labelCustomization.getTextColor()));
                        alipayHKTextView.setTextColor(Color.parseColor(labelCustomization.getTextColor()));
                    }
                    if (!isNullOrEmpty(labelCustomization.getTextFontName())) {
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + labelCustomization.getTextFontName());
                        cardExpDateEditText.setTypeface(typeface);
                        cardCvvEditText.setTypeface(typeface);
                        alipayOther.setTypeface(typeface);
                        wechat.setTypeface(typeface);
                        alipayGlobalTextView.setTypeface(typeface);
                        alipayCNTextView.setTypeface(typeface);
                        alipayHKTextView.setTypeface(typeface);
                    }
                }

                if (textBoxCustomization != null) {
                    if (textBoxCustomization.getTextFontSize() > 0) {
                        cardNumberEditText.setTextSize(textBoxCustomization.getTextFontSize());
                        cardExpDateEditText.setTextSize(textBoxCustomization.getTextFontSize());
                        cardCvvEditText.setTextSize(textBoxCustomization.getTextFontSize());
                        cardNameEditText.setTextSize(textBoxCustomization.getTextFontSize());
                    }
                    if (!isNullOrEmpty(textBoxCustomization.getTextColor())) {
                        cardNumberEditText.setTextColor(Color.parseColor(textBoxCustomization.getTextColor()));
                        cardExpDateEditText.setTextColor(Color.parseColor(textBoxCustomization.getTextColor()));
                        cardCvvEditText.setTextColor(Color.parseColor(textBoxCustomization.getTextColor()));
                        cardNameEditText.setTextColor(Color.parseColor(textBoxCustomization.getTextColor()));
                    }
                    if (!isNullOrEmpty(textBoxCustomization.getTextFontName())) {
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + textBoxCustomization.getTextFontName());
                        cardNumberEditText.setTypeface(typeface);
                        cardExpDateEditText.setTypeface(typeface);
                        cardCvvEditText.setTypeface(typeface);
                        cardNameEditText.setTypeface(typeface);
                    }
                }

                // This runs after the toolbar block, so its color and size replace the toolbar
                // values on the cancel button.
                if (cancelButtonCustomization != null) {
                    if (!isNullOrEmpty(cancelButtonCustomization.getTextColor()))
                        cancelButton.setTextColor(Color.parseColor(cancelButtonCustomization.getTextColor()));
                    if (cancelButtonCustomization.getTextFontSize() > 0)
                        cancelButton.setTextSize(cancelButtonCustomization.getTextFontSize());
                }

                // The submit background is parsed once per button; an empty or absent value leaves
                // both buttons with their layout background.
                if (submitButtonCustomization != null) {
                    if (!isNullOrEmpty(submitButtonCustomization.getTextColor())) {
                        cardOption.setTextColor(Color.parseColor(submitButtonCustomization.getTextColor()));
                        netBanking.setTextColor(Color.parseColor(submitButtonCustomization.getTextColor()));
                    }
                    if (submitButtonCustomization.getTextFontSize() > 0) {
                        cardOption.setTextSize(submitButtonCustomization.getTextFontSize());
                        netBanking.setTextSize(submitButtonCustomization.getTextFontSize());
                    }
                    if (isNullOrEmpty(submitButtonCustomization.getBackgroundColor())) {
                        getResources().getColor(R.color.submitButton);
                    } else {
                        cardOption.setBackgroundColor(Color.parseColor(submitButtonCustomization.getBackgroundColor()));
                        netBanking.setBackgroundColor(Color.parseColor(submitButtonCustomization.getBackgroundColor()));
                    }
                } else {
                    getResources().getColor(R.color.submitButton);
                }
            } else {
                getResources().getColor(R.color.submitButton);
            }
        } catch (Exception ex) {
            // Customization failures are swallowed here, so the screen still opens with whatever
            // styling was applied before the failing step.
            ex.getMessage();
        }
    }

    /**
     * Luhn checksum over a digit-only string, read from the right, with the second, fourth and
     * later alternate digits doubled. Any non-digit, spaces included, makes Integer.parseInt throw
     * NumberFormatException, and an empty string sums to 0 and returns true.
     */
    public boolean isCardNumberPatternValid(String number) {
        int sum = 0;
        boolean isDouble = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            String digit = number.substring(i, (i + 1));
            int tproduct = Integer.parseInt(digit);
            if (isDouble) {
                // A doubled digit from 10 to 18 adds its digit sum, which equals value % 10 + 1;
                // for example, 7 doubles to 14 and adds 4 + 1 = 5.
                if ((tproduct * 2) > 9) {
                    sum += ((tproduct * 2) % 10) + 1;
                } else {
                    sum += (tproduct * 2);
                }
            } else {
                sum += tproduct;
            }
            // Toggling after each digit leaves the rightmost digit undoubled whatever the length.
            isDouble = !isDouble;
        }
        // For "59": 9 adds 9, then 5 doubles to 10 and adds 1, so the sum is 10, a multiple of 10,
        // and the result is true.
        return ((sum % 10) == 0);
    }

    /**
     * Attaches the card field watchers and the wallet row click handlers, so it must run after
     * findViews. Each listener of a shared class is given this activity and a different integer.
     */
    public final void setupListeners() {
        cardExpDateEditText.addTextChangedListener(new CardInputWatcher(this, 0));
        cardNumberEditText.setOnFocusChangeListener(new CardNumberFocusListener(this, 0));
        cardNumberEditText.addTextChangedListener(new CardInputWatcher(this, 1));

        // The four wallet rows share PaymentOptionClickListener and get 0 to 3 in the order
        // alipayHk, alipayCN, alipayGlobal, wechatPay.
        alipayHk.setOnClickListener(new PaymentOptionClickListener(this, 0));
        alipayCN.setOnClickListener(new PaymentOptionClickListener(this, 1));
        alipayGlobal.setOnClickListener(new PaymentOptionClickListener(this, 2));
        wechatPay.setOnClickListener(new PaymentOptionClickListener(this, 3));
    }


    /**
     * Handles only request code 1 with non-null data carrying a "netbanking" string. That string
     * is the Gson JSON of one NetBanking, the same key BankSelectClickListener writes; resultCode
     * is not checked.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                String bankListString = data.getStringExtra("netbanking");
                if (bankListString != null) {
                    // Gson throws JsonSyntaxException if the string is not valid JSON for
                    // NetBanking, and nothing here catches it.
                    NetBanking bank = new Gson().fromJson(data.getStringExtra("netbanking"), NetBanking.class);
                }
            }
        }
    }

    /**
     * Replaces the default back behavior with a YES/NO dialog; super.onBackPressed is not called,
     * so back alone never closes this screen, and the outcome is left to
     * ConfirmCancelDialogClickListener and CancelDialogClickListener.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure you want to cancel the transaction ?");
        builder.setPositiveButton("YES", new ConfirmCancelDialogClickListener(this, 2));
        builder.setNegativeButton("NO", new CancelDialogClickListener(1));
        builder.create().show();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_option_activity);
        // Set before the try so closeActivity can finish this screen even if the setup below
        // fails.
        instance = this;
        try {
            activity = PaymentOptionActivity.this;
            findViews();
            applyUiCustomization();
            setupListeners();
        } catch (Exception ex) {
            // Any setup exception ends here, for example a null paySDK or a missing payment_method
            // extra; one generic text is sent as both the error and the message.
            Data data = new Data();
            data.setError("Some error occured, please try again");
            data.setMessage("Some error occured, please try again");
            paymentResponse.onError(data);
            // finish() does not return from onCreate, so the ThreeDSParams block below still runs
            // after a failure.
            finish();
        }
        // A new ThreeDSParams is filled with fixed literal values for contact, billing, shipping,
        // account history, delivery, pre-order and gift card fields; none of them come from the
        // transaction data or from user input.
        threeDsParams = new ThreeDSParams();

        threeDsParams.setCustomerEmail("example@example.com");
        threeDsParams.setMobilePhoneCountryCode("852");
        threeDsParams.setMobilePhoneNumber("9000000000");
        threeDsParams.setHomePhoneCountryCode("852");
        threeDsParams.setHomePhoneNumber("8000000000");
        threeDsParams.setWorkPhoneCountryCode("852");
        threeDsParams.setWorkPhoneNumber("7000000000");
        threeDsParams.setDeliveryEmail("example@example.com");
        threeDsParams.setBillingCountryCode("344");
        threeDsParams.setBillingState("");
        threeDsParams.setBillingCity("Hong Kong");
        threeDsParams.setBillingLine1("BillingLine1");
        threeDsParams.setBillingLine2("BillingLine2");
        threeDsParams.setBillingLine3("BillingLine3");
        threeDsParams.setBillingPostalCode("121245");
        threeDsParams.setShippingDetails("01");
        threeDsParams.setShippingCountryCode("344");
        threeDsParams.setShippingState("");
        threeDsParams.setShippingCity("Hong Kong");
        threeDsParams.setShippingLine1("ShippingLine1");
        threeDsParams.setShippingLine2("ShippingLine2");
        threeDsParams.setShippingLine3("ShippingLine3");
        threeDsParams.setAcctCreateDate("20190401");
        threeDsParams.setAcctAgeInd("01");
        threeDsParams.setAcctCreateDate("20190401");
        threeDsParams.setAcctAgeInd("01");
        threeDsParams.setAcctLastChangeDate("20190401");
        threeDsParams.setAcctLastChangeInd("01");
        threeDsParams.setAcctPwChangeDate("20190401");
        threeDsParams.setAcctPwChangeInd("01");
        threeDsParams.setAcctPurchaseCount("10");
        threeDsParams.setAcctCardProvisionAttempt("0");
        threeDsParams.setAcctNumTransDay("0");
        threeDsParams.setAcctNumTransYear("1");
        threeDsParams.setAcctPaymentAcctDate("20190401");
        threeDsParams.setAcctPaymentAcctInd("01");
        threeDsParams.setAcctShippingAddrLastChangeDate("20190401");
        threeDsParams.setAcctShippingAddrLastChangeInd("01");
        threeDsParams.setAcctIsShippingAcctNameSame("T");
        threeDsParams.setAcctIsSuspiciousAcct("F");
        threeDsParams.setAcctAuthMethod("01");
        threeDsParams.setAcctAuthTimestamp("20190401");
        threeDsParams.setDeliveryTime("04");
        threeDsParams.setPreOrderReason("01");
        threeDsParams.setPreOrderReadyDate("20190401");
        threeDsParams.setGiftCardAmount("1");
        // Gift card currency is set with the EnvBase.Currency enum, while every other field here
        // takes a string.
        threeDsParams.setGiftCardCurr(EnvBase.Currency.HKD);
        threeDsParams.setGiftCardCount("1");
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not clear a newer one that onCreate has since stored.
        if (instance == this) instance = null;
        super.onDestroy();
    }


}
