/*
 * Holds typed references to the five required child views of the fragment_smartweb layout, whose
 * root must be a RelativeLayout. Callers either inflate the layout through inflate, which then
 * delegates to bind, or pass an already inflated root to bind. bind resolves each child id in a
 * fixed order and builds the binding only when all five are found; otherwise it fails and names
 * the first id that was not found.
 */
package mcdonalds.smartwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ax0;
import com.qj9;

import mcdonalds.core.util.LoadingProgressBar;
import mcdonalds.smartwebview.R;

public final class FragmentSmartwebBinding implements qj9 {
    /**
     * The root of this ViewGroup
     */
    private final RelativeLayout rootView;

    /**
     * A AppCompatImageView object
     */
    public final AppCompatImageView FullScreenCloseButton;

    /**
     * A ViewGroup object
     */
    public final FrameLayout mainContent;

    /**
     * A WebView object
     */
    public final WebView mainWebview;

    /**
     * A LoadingProgressBar object
     */
    public final LoadingProgressBar progressLoader;

    /**
     * A ViewGroup object
     */
    public final FrameLayout targetView;

    @NonNull
    public static FragmentSmartwebBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartwebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {

        // The parent is passed only for layout parameters, with attach set to false, and the view
        // is added manually below. When attachToParent is true, parent must therefore be non-null.
        View root = inflater.inflate(R.layout.fragment_smartweb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so bind is the only way to construct a binding, and only after every view has
     * passed its null check.
     */
    private FragmentSmartwebBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView FullScreenCloseButton, @NonNull FrameLayout mainContent,
            @NonNull WebView mainWebview, @NonNull LoadingProgressBar progressLoader,
            @NonNull FrameLayout targetView) {

        this.rootView = rootView;

        this.FullScreenCloseButton = FullScreenCloseButton;

        this.mainContent = mainContent;

        this.mainWebview = mainWebview;

        this.progressLoader = progressLoader;

        this.targetView = targetView;
    }

    @NonNull
    public static FragmentSmartwebBinding bind(@NonNull View rootView) {

        // id always holds the last id looked up, so after the labeled block exits it identifies
        // the first child that came back null.
        int id;
        missingId:
        {
            id = R.id.FullScreenCloseButton;
            // The checks are nested in this order: close button, main content, webview, loader,
            // target view. For example, if the webview is null, id is left at R.id.main_webview
            // and the later views are never looked up.
            AppCompatImageView FullScreenCloseButton = (AppCompatImageView) ax0.n(rootView, id);
            if (FullScreenCloseButton != null) {

                id = R.id.main_content;
                FrameLayout mainContent = (FrameLayout) ax0.n(rootView, id);
                if (mainContent != null) {

                    id = R.id.main_webview;
                    WebView mainWebview = (WebView) ax0.n(rootView, id);
                    if (mainWebview != null) {

                        id = R.id.progress_loader;
                        LoadingProgressBar progressLoader = (LoadingProgressBar) ax0.n(rootView, id);
                        if (progressLoader != null) {

                            id = R.id.target_view;
                            FrameLayout targetView = (FrameLayout) ax0.n(rootView, id);
                            if (targetView != null) {

                                // Throws ClassCastException if the root view is not a
                                // RelativeLayout, even when all the children are present.
                                return new FragmentSmartwebBinding((RelativeLayout) rootView,
                                        FullScreenCloseButton, mainContent, mainWebview,
                                        progressLoader, targetView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" form, so the message names the exact
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
