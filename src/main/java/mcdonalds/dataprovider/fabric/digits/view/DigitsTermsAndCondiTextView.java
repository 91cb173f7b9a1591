/*
 * Text view that sets its own terms text from every constructor, picking the variant by its view
 * id. A localized configuration string is preferred and rendered as HTML; when it is null, a
 * bundled string resource is used instead. Links in the text are made clickable.
 */
package mcdonalds.dataprovider.fabric.digits.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ConfigurationManager;
import com.FabricIds;
import com.FabricStrings;
import com.Nz;

public class DigitsTermsAndCondiTextView extends TextView {

    public Nz resources;

    public DigitsTermsAndCondiTextView(Context context) {
        super(context);
        setTermsText(context);
    }

    public DigitsTermsAndCondiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTermsText(context);
    }

    public DigitsTermsAndCondiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTermsText(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DigitsTermsAndCondiTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setTermsText(context);
    }

    private void setTermsText(Context context) {
        resources = new Nz(context);
        String terms = null;
        // getId() returns the id that the super constructor applied from attrs. The one-argument
        // constructor has no attrs, so getId() is View.NO_ID there and the default key is used.
        if (getId() == FabricIds.dgts__termsTextCreateAccount2) {
            terms = ConfigurationManager.getInstance().getLocalizedString("account.digitsTermsTextConfirm");
        } else {
            terms = ConfigurationManager.getInstance().getLocalizedString("account.digitsTermsText");
        }
        if (terms != null) {
            setText(Html.fromHtml(terms));
        } else {
            // Fallback uses the same id rule but sets the resource text without HTML parsing.
            if (getId() == FabricIds.dgts__termsTextCreateAccount2) {
                setText(resources.b(FabricStrings.dgts__terms_text_create));
            } else {
                setText(resources.b(FabricStrings.dgts__terms_text));
            }
        }
        // Without this movement method, link spans in the text would not respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
