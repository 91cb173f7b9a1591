/*
 * Shows an offer code taken from the launching intent, either as a generated image in a QRCodeView
 * or as plain text. Intent extras choose the mode and, in image mode, whether a barcode or a QR
 * code is drawn. A tap listener is attached to the action view in both modes.
 */
package mcdonalds.offers.detail;

import android.os.Bundle;
import android.view.View;

import com.BaseActivity;
import com.Ig;
import com.LayoutCodeActivityBinding;
import com.OfferCodeClickListener;
import com.OffersLayout;
import com.Wf;

/**
 * Activity to display Bar Code or Coupon Code.
 */
public class OfferCodeActivity extends BaseActivity {

    public LayoutCodeActivityBinding binding;
    public boolean barCodeMode;
    public String code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing intent or extra leaves code null; in image mode QRCodeView then clears its
        // bitmap instead of generating one.
        code = getIntent() != null ? getIntent().getStringExtra("bundle_code") : null;
        // Both flags default to true when the intent exists but lacks the extra, and to false when
        // there is no intent; for example, an intent carrying only "bundle_code" shows a barcode
        // image.
        barCodeMode = getIntent() != null && getIntent().getBooleanExtra("bundle_code_mode", true);
        boolean isBarcode = getIntent() != null && getIntent().getBooleanExtra("bundle_is_bar_code", true);
        // binding must already be assigned by setContentView when this line runs, or this line
        // throws.
        binding.actionView.setOnClickListener(new OfferCodeClickListener(this));
        if (barCodeMode) {
            binding.codeImage.setVisibility(View.VISIBLE);
            Wf.a(binding.codeImage, "bundle_transition_code");
            binding.codeText.setVisibility(View.GONE);
            // Set before setContents, which schedules the image generation that reads this mode.
            binding.codeImage.setBarCodeMode(isBarcode);
            binding.codeImage.setContents(code);
        } else {
            binding.codeImage.setVisibility(View.GONE);
            binding.codeText.setVisibility(View.VISIBLE);
            binding.codeText.setText(code);
        }
    }

    @Override
    public void setContentView() {
        binding = (LayoutCodeActivityBinding) Ig.a(this, OffersLayout.layout_code_activity);
    }
}
