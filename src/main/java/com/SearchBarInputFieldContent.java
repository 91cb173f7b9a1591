/*
 * Holds the full argument list of one SearchBarDefaults.InputField call so that invoke can repeat
 * it with a fresh Composer. The list covers text state, search bar state, search callback,
 * styling, transformations, scroll state and interaction source. The call is made on the
 * SearchBarDefaults instance captured at construction. The first flag word gets bit 0 set, both
 * changed words go through updateChangedFlags, and defaultFlags is passed unchanged.
 */
package com;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarInputFieldContent implements Function2 {
    /**
     * This is the receiver of the repeated InputField call, held like any other argument.
     */
    public final SearchBarDefaults searchBarDefaults;
    public final TextFieldState textFieldState;
    public final SearchBarState searchBarState;
    /**
     * This is passed through to InputField and is not called in this class.
     */
    public final Function1 onSearch;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final InputTransformation inputTransformation;
    public final OutputTransformation outputTransformation;
    public final ScrollState scrollState;
    public final Shape shape;
    public final TextFieldColors colors;
    public final MutableInteractionSource interactionSource;
    /**
     * changedFlags and changedFlags1 are kept apart so that each can be rebuilt separately in
     * invoke.
     */
    public final int changedFlags;
    public final int changedFlags1;
    /**
     * defaultFlags goes out exactly as stored.
     */
    public final int defaultFlags;

    /**
     * Every parameter is stored as given, with no checks, so nulls reach InputField unchanged.
     */
    public SearchBarInputFieldContent(SearchBarDefaults searchBarDefaults, TextFieldState textFieldState, SearchBarState searchBarState, Function1 onSearch, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, InputTransformation inputTransformation, OutputTransformation outputTransformation, ScrollState scrollState, Shape shape, TextFieldColors colors, MutableInteractionSource interactionSource, int changedFlags, int changedFlags1, int defaultFlags) {
        this.searchBarDefaults = searchBarDefaults;
        this.textFieldState = textFieldState;
        this.searchBarState = searchBarState;
        this.onSearch = onSearch;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.inputTransformation = inputTransformation;
        this.outputTransformation = outputTransformation;
        this.scrollState = scrollState;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SearchBarDefaults defaults = SearchBarDefaults.INSTANCE;
        // For example, changedFlags 0 passes 1, so bit 0 is always set in the first word.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second word is passed without OR-ing in bit 0.
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // Calls through the stored receiver, not the INSTANCE read just above, and passes
        // arguments in constructor order before the Composer and flag words.
        this.searchBarDefaults.InputField(this.textFieldState, this.searchBarState, this.onSearch, this.modifier, this.enabled, this.readOnly, this.textStyle, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.inputTransformation, this.outputTransformation, this.scrollState, this.shape, this.colors, this.interactionSource, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
