/*
 * Records the arguments of one composable call and replays that call later as a Compose lambda
 * taking a Composer and an int. Every constructor puts its arguments into the same shared slots
 * (primary, label, modifier, enabled, items, extra and two flag ints) and sets mode, either as a
 * constant or from its last parameter. invoke switches on mode, casts each slot back to the type
 * its branch expects and calls the target with the composer. Which argument sits in which slot
 * differs from mode to mode, so a constructor and the branch for its mode have to be changed
 * together. Mode 10, and any value without its own case, runs the default branch.
 */
package com;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.window.PopupProperties;

import com.galsavik.consent.component.ConsentToggleRowKt;
import com.galsavik.ui.components.ButtonGroupDefaults;
import com.galsavik.ui.components.ButtonGroupStyle;
import com.ralnotra.compose.feature.points.MyPointsContentKt;
import com.ralnotra.compose.feature.restaurant.ItemHolder;
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoData;
import com.ralnotra.compose.ui.figmacomponents.RestaurantListItemKt;
import com.ralnotra.compose.ui.figmacomponents.RestaurantSearchListKt;
import com.ralnotra.core.market.models.SelectedMarketAndLanguage;
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsState;
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Generic Function2 that forwards to a specific composable call. */
public final class ComposableDelegate implements Function2 {
    /**
     * Selects the branch of invoke. The constructors that take mode as a parameter accept any int,
     * but the call only runs if the chosen branch casts the slots to the types that constructor
     * stored.
     */
    public final int mode;
    /**
     * Meaning depends on mode: the checkbox state, dropdown scope, button-group defaults,
     * context-menu colors or icon-button click handler, or a value of the mode's own type for
     * modes 3, 8, 9 and 10.
     */
    public final Object primary;
    /**
     * Usually the text argument. Modes 1 and 2 keep the click callback here, modes 5 and 6 a
     * Function0, and mode 7 the IconButtonColors.
     */
    public final Object label;
    /**
     * Passed unchanged to every target, although its argument position varies from target to
     * target.
     */
    public final Modifier modifier;
    /**
     * Passed to every target. For modes 5 and 6 it is the first argument of ExposedDropdownMenu.
     */
    public final boolean enabled;
    /**
     * Holds a list, callback, colors, interaction source, scroll state or view model depending on
     * mode, and each branch casts it differently.
     */
    public final Object items;
    /**
     * Another per-mode slot. It holds a callback or content lambda for modes 3, 4, 5, 6, 7, 9 and
     * 10, and other values for modes 0, 1, 2 and 8.
     */
    public final Object extra;
    /**
     * Change bits captured when the call was first made. invoke ignores the int it receives and
     * passes these bits, with bit 0 set, through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Passed to the target unchanged as its final argument.
     */
    public final int defaultFlags;

    /* dropdown menu ctor (modes 5 and 6) */
    public ComposableDelegate(Object primary,
                              boolean enabled,
                              Function0 label,
                              Modifier modifier,
                              ScrollState items,
                              Function3 extra,
                              int changedFlags,
                              int defaultFlags,
                              int mode) {
        // Used for modes 5 and 6. Both branches read primary as a dropdown scope, material3 for 5
        // and material for 6, so the caller must pass the scope type that matches the mode.
        this.mode        = mode;
        this.primary     = primary;
        this.enabled     = enabled;
        this.label       = label;
        this.modifier    = modifier;
        this.items       = items;
        this.extra       = extra;
        this.changedFlags= changedFlags;
        this.defaultFlags= defaultFlags;
    }

    /* text-first ctor (modes 8 and 9) */
    public ComposableDelegate(String label,
                              Modifier modifier,
                              Object primary,
                              Object items,
                              Object extra,
                              boolean enabled,
                              int changedFlags,
                              int defaultFlags,
                              int mode) {
        // Serves modes 8 and 9. primary, items and extra are untyped here, so the required types
        // come from the branch: mode 8 needs a MyPoints state, a view model and a
        // SelectedMarketAndLanguage; mode 9 needs a RestaurantInfoData and two Function1
        // callbacks.
        this.mode        = mode;
        this.label       = label;
        this.modifier    = modifier;
        this.primary     = primary;
        this.items       = items;
        this.extra       = extra;
        this.enabled     = enabled;
        this.changedFlags= changedFlags;
        this.defaultFlags= defaultFlags;
    }

    /* ------------------------------------------------------------------ */
    /*                  checkbox ctor – modes 1 and 2                     */
    /* ------------------------------------------------------------------ */
    public ComposableDelegate(ToggleableState state,
                              Function0 onClick,
                              Modifier modifier,
                              boolean enabled,
                              Object interactionSource,
                              Object colors,
                              int changedFlags,
                              int defaultFlags,
                              int mode)
    {
        // Serves modes 1 and 2. The click callback goes into label, while primary holds the toggle
        // state.
        this.mode        = mode;

        this.primary     = state;
        this.label       = onClick;
        this.modifier    = modifier;
        this.enabled     = enabled;
        // Mode 1 reads items as the interaction source and extra as the colors. Mode 2 reads items
        // as material3 CheckboxColors and extra as the interaction source, so a mode-2 caller
        // passes the colors as the fifth argument and the interaction source as the sixth.
        this.items       = interactionSource;
        this.extra       = colors;

        this.changedFlags= changedFlags;
        this.defaultFlags= defaultFlags;
    }

    /* ------------------------------------------------------------------ */
    /*                  consent row ctor – mode 3                          */
    /* ------------------------------------------------------------------ */
    public ComposableDelegate(String text,
                              String icon,
                              Modifier modifier,
                              String url,
                              boolean enabled,
                              Function2 action,
                              int changedFlags,
                              int defaultFlags)
    {
        // Fixed at 3. label, primary and items become the first, second and fourth arguments of
        // ConsentToggleRow, in that order.
        this.mode        = 3;

        this.label       = text;
        this.primary     = icon;
        this.modifier    = modifier;
        this.items       = url;
        this.enabled     = enabled;
        // This Function2 is handed to ConsentToggleRow just after enabled.
        this.extra       = action;

        this.changedFlags= changedFlags;
        this.defaultFlags= defaultFlags;
    }

    /* ------------------------------------------------------------------ */
    /*                  button group ctor – mode 0                         */
    /* ------------------------------------------------------------------ */
    public ComposableDelegate(ButtonGroupDefaults defaults,
                              Modifier modifier,
                              String heading,
                              List icons,
                              ButtonGroupStyle style,
                              boolean enabled,
                              int changedFlags,
                              int defaultFlags)
    {
        // Fixed at 0. The ButtonGroupDefaults in primary is the receiver of InlineIcons rather
        // than one of its arguments.
        this.mode        = 0;

        this.primary     = defaults;
        this.modifier    = modifier;
        this.label       = heading;
        // The raw List is passed through as it is; its element type is not checked here.
        this.items       = icons;
        this.extra       = style;
        this.enabled     = enabled;

        this.changedFlags= changedFlags;
        this.defaultFlags= defaultFlags;
    }

    /* ------------------------------------------------------------------ */
    /*                  restaurant search ctor – mode 10                   */
    /* ------------------------------------------------------------------ */
    public ComposableDelegate(String query,
                              Modifier modifier,
                              ItemHolder holder,
                              boolean enabled,
                              Function1 onClick,
                              Function1 onCall,
                              int changedFlags,
                              int defaultFlags)
    {
        // Fixed at 10, which has no case of its own and is served by the default branch of invoke.
        this.mode        = 10;

        this.label       = query;
        this.modifier    = modifier;
        this.primary     = holder;
        this.enabled     = enabled;
        // Both callbacks are Function1. items is passed before extra, so their order here sets
        // their order at the target.
        this.items       = onClick;
        this.extra       = onCall;

        this.changedFlags= changedFlags;
        this.defaultFlags= defaultFlags;
    }

    /* ------------------------------------------------------------------ */
    /*                  context menu item ctor – mode 4                    */
    /* ------------------------------------------------------------------ */
    public ComposableDelegate(String text,
                              boolean enabled,
                              ContextMenuColors colors,
                              Modifier modifier,
                              Function3 content,
                              Function0 onClick,
                              int changedFlags,
                              int defaultFlags)
    {
        // Fixed at 4. The ContextMenuColors goes in primary and the click Function0 goes in extra.
        this.mode        = 4;

        this.label       = text;
        this.enabled     = enabled;
        this.primary     = colors;
        this.modifier    = modifier;
        this.items       = content;
        this.extra       = onClick;

        this.changedFlags= changedFlags;
        this.defaultFlags= defaultFlags;
    }

    /* ------------------------------------------------------------------ */
    /*                  icon button ctor – mode 7                          */
    /* ------------------------------------------------------------------ */
    public ComposableDelegate(Function0 onClick,
                              Modifier modifier,
                              boolean enabled,
                              IconButtonColors colors,
                              MutableInteractionSource interactionSource,
                              Function2 content,
                              int changedFlags,
                              int defaultFlags)
    {
        // Fixed at 7. The colors are stored in label while the click callback is stored in
        // primary.
        this.mode        = 7;

        this.primary     = onClick;
        this.modifier    = modifier;
        this.enabled     = enabled;
        this.label       = colors;
        this.items       = interactionSource;
        this.extra       = content;

        this.changedFlags= changedFlags;
        this.defaultFlags= defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Copies the fields into locals once. Each branch then casts only the slots its mode
        // filled.
        int flags = this.changedFlags;
        Object extra = this.extra;
        Object items = this.items;
        Object label = this.label;
        Object primary = this.primary;
        // Modes 0 to 9 have their own case; anything else, including 10, falls to default.
        switch (this.mode) {
            /* default (mode 10)  RestaurantSearchList */
            default: {
                // These casts assume the restaurant search constructor built this object. A slot
                // holding a non-null object of another type throws ClassCastException.
                String query = (String) label;
                ItemHolder       holder  = (ItemHolder) primary;
                Function1        onClick = (Function1)  items;
                Function1        onCall  = (Function1)  extra;
                Composer         composer = (Composer) p1;

                ((Integer) p2).intValue();

                // ORs bit 0 into the stored change bits before updateChangedFlags, whatever int
                // Compose passed. For example, stored bits 6 become 7 before the call.
                int frameFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Arguments go in this order: query, modifier, holder, enabled, the two callbacks,
                // the composer, then both flag ints.
                RestaurantSearchListKt.RestaurantSearchList(query,
                        modifier,
                        holder,
                        enabled,
                        onClick,
                        onCall,
                        composer,
                        frameFlags,
                        defaultFlags);

                // Returns Unit because this type implements Function2 and its caller expects an
                // Object back.
                return Unit.INSTANCE;
            }

            /* mode–9  RestaurantListItem */
            case 9: {
                String query = (String)            label;
                RestaurantInfoData restaurant = (RestaurantInfoData) primary;
                Function1 onPrimaryCta      = (Function1) items;
                Function1 onSecondaryCta    = (Function1) extra;
                Composer composer           = (Composer) p1;

                ((Integer) p2).intValue();

                int frameFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Unlike mode 10, enabled follows the two callbacks here.
                RestaurantListItemKt.RestaurantListItem(query,
                        modifier,
                        restaurant,
                        onPrimaryCta,
                        onSecondaryCta,
                        enabled,
                        composer,
                        frameFlags,
                        defaultFlags);

                return Unit.INSTANCE;
            }

            /* mode–8  MyPointsContent */
            case 8: {
                // label is passed first, as a plain String.
                String root = (String) label;
                DealsMyPointsState.MyPoints pointsState = (DealsMyPointsState.MyPoints) primary;
                DealsMyPointsViewModel vm             = (DealsMyPointsViewModel) items;
                SelectedMarketAndLanguage marketLang  = (SelectedMarketAndLanguage) extra;
                Composer composer                     = (Composer) p1;

                ((Integer) p2).intValue();

                int frameFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The view model and the market-and-language value are passed through as stored;
                // this branch does not read them.
                MyPointsContentKt.MyPointsContent(root,
                        modifier,
                        pointsState,
                        vm,
                        marketLang,
                        enabled,
                        composer,
                        frameFlags,
                        defaultFlags);

                return Unit.INSTANCE;
            }

            /* mode–0  ButtonGroupDefaults.InlineIcons(...) */
            case 0: {
                // primary supplies the receiver, so a null here throws NullPointerException at the
                // InlineIcons call.
                ButtonGroupDefaults self = (ButtonGroupDefaults) primary;
                String heading = (String) label;
                List icons = (List) items;
                ButtonGroupStyle style = (ButtonGroupStyle) extra;
                Composer composer = (Composer) p1;

                ((Integer) p2).intValue(); // ignore

                int frameFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                // modifier comes first here because the call is made on the receiver rather than a
                // static target.
                self.InlineIcons(
                        modifier,
                        heading,
                        icons,
                        style,
                        enabled,
                        composer,
                        frameFlags,
                        defaultFlags);

                return Unit.INSTANCE;
            }


            /* ------------------------------------------------------------------ */
            /*                       mode–1   TriStateCheckbox (material)         */
            /* ------------------------------------------------------------------ */
            case 1: {
                // These casts match the checkbox constructor's layout for mode 1: items is the
                // interaction source and extra is the colors.
                ToggleableState state   = (ToggleableState) primary;
                Function0 onToggle      = (Function0) label;
                MutableInteractionSource src = (MutableInteractionSource) items;
                CheckboxColors colors   = (CheckboxColors) extra;
                Composer composer       = (Composer) p1;

                ((Integer) p2).intValue();

                float size = CheckboxKt.a;
                int packedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                // The material TriStateCheckbox takes the interaction source before the colors.
                CheckboxKt.TriStateCheckbox(
                        state,
                        onToggle,
                        modifier,
                        enabled,
                        src,
                        colors,
                        composer,
                        packedFlags,
                        defaultFlags);

                return Unit.INSTANCE;
            }

            /* ------------------------------------------------------------------ */
            /*                       mode–2   TriStateCheckbox (material3)        */
            /* ------------------------------------------------------------------ */
            case 2: {
                // Uses the same state and callback slots as mode 1, but reads items and extra in
                // the opposite roles.
                ToggleableState state   = (ToggleableState) primary;
                Function0 onToggle      = (Function0) label;
                androidx.compose.material3.CheckboxColors colors = (androidx.compose.material3.CheckboxColors) items;
                MutableInteractionSource src = (MutableInteractionSource) extra;
                Composer composer       = (Composer) p1;

                ((Integer) p2).intValue();

                float size = androidx.compose.material3.CheckboxKt.a;
                int packedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                // The material3 TriStateCheckbox takes the colors before the interaction source,
                // so the slots are read swapped relative to mode 1.
                androidx.compose.material3.CheckboxKt.TriStateCheckbox(
                        state,
                        onToggle,
                        modifier,
                        enabled,
                        colors,
                        src,
                        composer,
                        packedFlags,
                        defaultFlags);

                return Unit.INSTANCE;
            }

            /* ------------------------------------------------------------------ */
            /*                       mode–4   ContextMenuItem                      */
            /* ------------------------------------------------------------------ */
            case 4: {
                // text and enabled go first, then the colors from primary, the modifier, the
                // Function3 content and the Function0 click handler.
                String text             = (String) label;
                ContextMenuColors colors = (ContextMenuColors) primary;
                Function3 content       = (Function3) items;
                Function0 onClick       = (Function0) extra;
                Composer composer       = (Composer) p1;

                ((Integer) p2).intValue();

                PopupProperties props = ContextMenuUiKt.a;
                int packedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                ContextMenuUiKt.ContextMenuItem(
                        text,
                        enabled,
                        colors,
                        modifier,
                        content,
                        onClick,
                        composer,
                        packedFlags,
                        defaultFlags);

                return Unit.INSTANCE;
            }

            /* ------------------------------------------------------------------ */
            /*                       mode–5   ExposedDropdownMenu (material3)      */
            /* ------------------------------------------------------------------ */
            case 5: {
                // Must be a material3 ExposedDropdownMenuBoxScope, because the call below is made
                // on it.
                ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope) primary;
                Function0 onDismiss    = (Function0) label;
                ScrollState scrollState= (ScrollState) items;
                Function3 content      = (Function3) extra;
                Composer composer      = (Composer) p1;

                ((Integer) p2).intValue();

                int packedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                // The stored boolean is the first argument, followed by the Function0 from label.
                scope.ExposedDropdownMenu(
                        enabled,
                        onDismiss,
                        modifier,
                        scrollState,
                        content,
                        composer,
                        packedFlags,
                        defaultFlags);

                return Unit.INSTANCE;
            }

            /* ------------------------------------------------------------------ */
            /*                       mode–6   ExposedDropdownMenu (material)       */
            /* ------------------------------------------------------------------ */
            case 6: {
                // Uses the same slot layout as mode 5 but casts to the material scope type; the
                // two branches differ only in this type.
                androidx.compose.material.ExposedDropdownMenuBoxScope scope =
                        (androidx.compose.material.ExposedDropdownMenuBoxScope) primary;
                Function0 onDismiss    = (Function0) label;
                ScrollState scrollState= (ScrollState) items;
                Function3 content      = (Function3) extra;
                Composer composer      = (Composer) p1;

                ((Integer) p2).intValue();

                int packedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                scope.ExposedDropdownMenu(
                        enabled,
                        onDismiss,
                        modifier,
                        scrollState,
                        content,
                        composer,
                        packedFlags,
                        defaultFlags);

                return Unit.INSTANCE;
            }

            /* ------------------------------------------------------------------ */
            /*                       mode–7   IconButton                           */
            /* ------------------------------------------------------------------ */
            case 7: {
                // primary holds the click callback and label holds the IconButtonColors, matching
                // how the icon button constructor stores them.
                Function0 onClick   = (Function0) primary;
                IconButtonColors colors = (IconButtonColors) label;
                MutableInteractionSource src = (MutableInteractionSource) items;
                Function2 content   = (Function2) extra;
                Composer composer   = (Composer) p1;

                ((Integer) p2).intValue();

                int packedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                // content is the Function2 from extra, passed after the interaction source.
                IconButtonKt.IconButton(
                        onClick,
                        modifier,
                        enabled,
                        colors,
                        src,
                        content,
                        composer,
                        packedFlags,
                        defaultFlags);

                return Unit.INSTANCE;
            }

            /* ------------------------------------------------------------------ */
            /*                       mode–3   ConsentToggleRow                     */
            /* ------------------------------------------------------------------ */
            case 3: {
                // All three text slots are cast to String. items becomes the fourth argument of
                // ConsentToggleRow, after modifier.
                String title      = (String) label;
                String secondary  = (String) primary;
                String description= (String) items;
                Function2 content = (Function2) extra;
                Composer composer = (Composer) p1;

                ((Integer) p2).intValue();

                int packedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                ConsentToggleRowKt.ConsentToggleRow(
                        title,
                        secondary,
                        modifier,
                        description,
                        enabled,
                        content,
                        composer,
                        packedFlags,
                        defaultFlags);

                return Unit.INSTANCE;
            }
        }
    }
}
