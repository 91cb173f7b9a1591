/*
 * Shows an offer's code as text and, when QR mode is requested, also as a QR image. Callers build
 * the launching Intent through the companion's createIntent. It stores the code and the mode flag
 * as extras, and onCreate reads them back to fill the views. Views are looked up by id through a
 * map that is created on first use and caches each result.
 */
package mcdonalds.loyalty.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.BaseActivity;
import com.ConstructorMarker;
import com.Layouts;
import com.NullChecks;
import com.Strings;
import com.TrackingManager;
import com.ViewIds;

import java.util.HashMap;

import mcdonalds.core.view.RuntimeUpdatableTextView;
import mcdonalds.dataprovider.tracking.model.TrackingModel;

public final class OfferNumericCodeActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        /**
         * Context and code go through a not-null check first; z becomes the QR mode extra that
         * onCreate reads back.
         */
        public final Intent createIntent(Context context, String str, boolean z) {
            NullChecks.checkParameterNotNull(context, "context");
            NullChecks.checkParameterNotNull(str, "code");
            Intent intent = new Intent(context, OfferNumericCodeActivity.class);
            intent.putExtra("EXTRA_CODE", str);
            intent.putExtra("EXTRA_QR_MODE", z);
            return intent;
        }

        // Bit 2 of the mask means the QR mode argument was omitted and defaults to false.
        public static Intent createIntent$default(Companion companion, Context context, String str, boolean z, int i, Object obj) {
            if ((i & 4) != 0) {
                z = false;
            }
            return companion.createIntent(context, str, z);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing QR extra defaults to false, so only the text code is shown.
        boolean booleanExtra = getIntent().getBooleanExtra("EXTRA_QR_MODE", false);
        String str = getIntent().getStringExtra("EXTRA_CODE");
        RuntimeUpdatableTextView runtimeUpdatableTextView = (RuntimeUpdatableTextView) _$_findCachedViewById(ViewIds.numeric_code_code);
        NullChecks.checkExpressionValueNotNull(runtimeUpdatableTextView, "numeric_code_code");
        runtimeUpdatableTextView.setText(str);
        // In QR mode the same string is encoded into the QR view, which is then made visible (0 is
        // View.VISIBLE). Returning early skips the hiding step below.
        if (booleanExtra) {
            ((QRCodeView) _$_findCachedViewById(ViewIds.fallbackQRCode)).setData(str);
            QRCodeView qRCodeView = (QRCodeView) _$_findCachedViewById(ViewIds.fallbackQRCode);
            NullChecks.checkExpressionValueNotNull(qRCodeView, "fallbackQRCode");
            qRCodeView.setVisibility(0);
            return;
        }
        // Without QR mode the QR view is set to 8, View.GONE, so it also takes no layout space.
        QRCodeView qRCodeView2 = (QRCodeView) _$_findCachedViewById(ViewIds.fallbackQRCode);
        NullChecks.checkExpressionValueNotNull(qRCodeView2, "fallbackQRCode");
        qRCodeView2.setVisibility(8);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only on first creation, so coming back to this screen is
        // tracked as a new screen-open event.
        TrackingManager.track(new TrackingModel(TrackingModel.Event.SCREEN_OPEN).setScreenName(getString(Strings.quavaza_analytic_screen_deals_numeric_code)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button; returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public void setContentView() {
        // The layout must be inflated before the toolbar lookup, otherwise findViewById would
        // return null for the toolbar.
        setContentView(Layouts.activity_numeric_code);
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.mcdonalds_toolbar);
        NullChecks.checkExpressionValueNotNull(toolbar, "mcdonalds_toolbar");
        initToolBar(toolbar);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Only the entries are cleared; the map itself is kept for later lookups.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null entry, whether absent or cached as null, triggers a fresh findViewById, so ids
        // missing at first are retried on later calls.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
