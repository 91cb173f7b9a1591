/*
 * Immutable pairing of a UnicastSubject with one item, so both travel together as a single value.
 */
package com;

import io.reactivex.subjects.UnicastSubject;

public final class SubjectItemPair {
    public final Object item;
    public final UnicastSubject subject;

    public SubjectItemPair(UnicastSubject subject, Object item) {
        this.subject = subject;
        this.item = item;
    }
}
