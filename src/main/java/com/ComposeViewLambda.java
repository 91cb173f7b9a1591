/*
 * Captures the arguments of one of two composable calls and replays them each time Compose invokes
 * it with a Composer. The constructor used fixes kind: the SearchVersion constructor sets 1 for
 * SearchKt.SearchView, and the BadgeData constructor sets 0 for ProductTileKt.ProductTileContent.
 * Both constructors fill the same loosely typed fields, and invoke casts them back according to
 * kind.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.galsavik.ui.BadgeData;
import com.galsavik.ui.components.ProductTileKt;
import com.galsavik.ui.subcomponents.ProductTileAction;
import com.ralnotra.compose.ui.figmacomponents.SearchKt;
import com.ralnotra.compose.ui.figmacomponents.SearchVersion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeViewLambda implements Function2 {
    /**
     * Always 0 or 1, because only the two constructors assign it; invoke sends 0 to
     * ProductTileContent and any other value to SearchView.
     */
    public final int kind;
    public final String label;
    public final Modifier modifier;
    /**
     * content, stateOrText, action and data each hold a different type per kind: SearchVersion or
     * String, MutableState or String, Function0 or BadgeData, and FocusRequester or
     * ProductTileAction.Data.
     */
    public final Object content;
    public final boolean flag;
    public final Object stateOrText;
    public final String description;
    public final String secondaryLabel;
    public final String hint;
    public final Object action;
    public final Object data;
    public final String placeholder;
    public final int changedFlags;
    public final int otherFlags;
    public final int extraFlags;

    public ComposeViewLambda(String label, Modifier modifier, SearchVersion searchVersion, boolean flag, MutableState state, String description, String secondaryLabel, String hint, Function0 onAction, FocusRequester focusRequester, String placeholder, int changedFlags, int otherFlags, int extraFlags) {
        this.kind = 1;
        this.label = label;
        this.modifier = modifier;
        this.content = searchVersion;
        this.flag = flag;
        this.stateOrText = state;
        this.description = description;
        this.secondaryLabel = secondaryLabel;
        this.hint = hint;
        this.action = onAction;
        this.data = focusRequester;
        this.placeholder = placeholder;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * The parameter order differs from the field layout: badgeData goes into action and actionData
     * into data, which matches the casts in case 0.
     */
    public ComposeViewLambda(String label, String description, String secondaryLabel, BadgeData badgeData, String hint, String placeholder, String content, String text, Modifier modifier, ProductTileAction.Data actionData, boolean flag, int changedFlags, int otherFlags, int extraFlags) {
        this.kind = 0;
        this.label = label;
        this.description = description;
        this.secondaryLabel = secondaryLabel;
        this.action = badgeData;
        this.hint = hint;
        this.placeholder = placeholder;
        this.content = content;
        this.stateOrText = text;
        this.modifier = modifier;
        this.data = actionData;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * The second argument from Compose is ignored and the stored masks are used instead. Bit 0 of
     * changedFlags is set first, so a stored 4 is passed on as 5, then normalised by
     * updateChangedFlags. otherFlags is normalised without change, and extraFlags goes through
     * untouched.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                ProductTileKt.ProductTileContent(this.label, this.description, this.secondaryLabel, (BadgeData) this.action, this.hint, this.placeholder, (String) this.content, (String) this.stateOrText, this.modifier, (ProductTileAction.Data) this.data, this.flag, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.otherFlags), this.extraFlags);
                return Unit.INSTANCE;
            default:
                SearchKt.SearchView(this.label, this.modifier, (SearchVersion) this.content, this.flag, (MutableState) this.stateOrText, this.description, this.secondaryLabel, this.hint, (Function0) this.action, (FocusRequester) this.data, this.placeholder, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.otherFlags), this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
