package com;

import androidx.compose.ui.text.AnnotatedString;

/** Holds an original AnnotatedString together with a current one that starts out equal to it. */
public final class AnnotatedStringHolder {
    public final AnnotatedString original;
    /**
     * Only current can be reassigned; original keeps the value passed to the constructor.
     */
    public AnnotatedString current;

    public AnnotatedStringHolder(AnnotatedString original) {
        this.original = original;
        this.current = original;
    }
}
