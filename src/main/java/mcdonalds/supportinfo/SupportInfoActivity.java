/*
 * Shows a vertical list of support entries from a lazily created SupportInfoViewModel and reacts
 * to taps on them. onCreate attaches a LinearLayoutManager and a SupportInfoAdapter to the list
 * view and asks the view model to load items. It then observes the item list with a
 * SupportInfoObserver bound to that adapter. A tap on a link item navigates to its URL. A tap on a
 * COPY_CLIPBOARD action item joins the title and text of every detail item into one string and
 * puts it on the clipboard. Views are looked up by id through a per-activity cache.
 */
package mcdonalds.supportinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseActivity;
import com.Ig;
import com.RB;
import com.SupportInfoActionItem;
import com.SupportInfoAdapter;
import com.SupportInfoDetailItem;
import com.SupportInfoIds;
import com.SupportInfoItem;
import com.SupportInfoItemClickListener;
import com.SupportInfoLayouts;
import com.SupportInfoLinkItem;
import com.SupportInfoObserver;
import com.SupportInfoStrings;
import com.SupportInfoViewModel;
import com.SupportInfoViewModelInitializer;
import com._Y;
import com.cY;
import com.cZ;
import com.hZ;
import com.tZ;

import java.util.HashMap;
import java.util.List;

import mcdonalds.dataprovider.supportinfo.model.SupportInfoDataModel;

public final class SupportInfoActivity extends BaseActivity implements SupportInfoItemClickListener {
    public static final tZ[] delegatedProperties;
    public HashMap viewCache;
    /**
     * The view model is built through SupportInfoViewModelInitializer on the first getValue call,
     * not when the activity is constructed.
     */
    public final cY supportInfoViewModelLazy = RB.a(new SupportInfoViewModelInitializer(this));

    static {
        cZ property = new cZ(hZ.a(SupportInfoActivity.class), "supportInfoViewModel", "getSupportInfoViewModel()Lmcdonalds/supportinfo/viewmodel/SupportInfoViewModel;");
        hZ.a.a(property);
        delegatedProperties = new tZ[]{property};
    }

    public final SupportInfoViewModel getSupportInfoViewModel() {
        cY lazy = this.supportInfoViewModelLazy;
        tZ property = delegatedProperties[0];
        return (SupportInfoViewModel) lazy.getValue();
    }

    @Override 
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RecyclerView recyclerView = (RecyclerView) findCachedView(SupportInfoIds.supportList);
        _Y.a((Object) recyclerView, "supportList");
        // Orientation 1 is vertical, and false keeps the items in normal rather than reversed
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        SupportInfoAdapter adapter = new SupportInfoAdapter(this);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(SupportInfoIds.supportList);
        _Y.a((Object) recyclerView2, "supportList");
        recyclerView2.setAdapter(adapter);
        // Loading is requested before the observer is registered, and the observer gets the same
        // adapter the list already shows.
        getSupportInfoViewModel().loadSupportItems();
        getSupportInfoViewModel().getSupportItems().a(this, new SupportInfoObserver(adapter));
    }

    @Override 
    public void setContentView() {
        ViewDataBinding binding = Ig.a(this, SupportInfoLayouts.supportinfo_activity);
        // The returned binding is not stored, so views are found by id through findCachedView
        // instead.
        _Y.a((Object) binding, "DataBindingUtil.setConte\u2026out.supportinfo_activity)");
    }

    @Override
    public void onSupportItemClick(SupportInfoItem item) {
        // A null item ends in a thrown exception rather than being ignored.
        if (item == null) {
            _Y.a("supportInfoItem");
            throw null;
        } else if (item instanceof SupportInfoLinkItem) {
            navigateByUrl(((SupportInfoLinkItem) item).url);
        } else if ((item instanceof SupportInfoActionItem) && item.getType() == SupportInfoDataModel.SupportType.COPY_CLIPBOARD) {
            // Reads the list currently held without reloading it; a null list leaves the copied
            // string empty.
            Iterable<SupportInfoItem> iterable = (List) getSupportInfoViewModel().getSupportItems().a();
            String str = "";
            if (iterable != null) {
                // Only SupportInfoDetailItem entries contribute, each as "title: text" plus a
                // newline; for example, titles "OS" and "Build" with texts "Android" and "42" give
                // "OS: Android\nBuild: 42\n".
                for (SupportInfoItem infoItem : iterable) {
                    if (infoItem instanceof SupportInfoDetailItem) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(str);
                        builder.append(infoItem.getTitle());
                        builder.append(": ");
                        builder.append(infoItem.getText());
                        builder.append('\n');
                        str = builder.toString();
                    }
                }
            }
            Object systemService = getSystemService("clipboard");
            // Any service that is not a ClipboardManager becomes null, so the copy is skipped
            // without a cast failure.
            if (!(systemService instanceof ClipboardManager)) {
                systemService = null;
            }
            ClipboardManager clipboardManager = (ClipboardManager) systemService;
            ClipData newPlainText = ClipData.newPlainText("SupportInfo", str);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(newPlainText);
            }
            // The toast shows even when no clipboard was available; a duration of 1 is
            // Toast.LENGTH_LONG.
            Toast.makeText(this, getString(SupportInfoStrings.gmal_supportinfo_copied_to_clipboard), 1).show();
        }
    }

    public View findCachedView(int id) {
        // The cache map is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null result from findViewById is stored but reads back as a miss, so a missing id is
        // looked up again on each call.
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }
}
