/*
 * Immutable value pairing a text with an integer position, equal and hashed by both fields.
 */
package com;

public final class PositionedText {

    public final String text;
    public final int position;

    public PositionedText(String text, int position) {
        this.text = text;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact same class, so a subclass instance never equals this one.
        if (obj == null || PositionedText.class != obj.getClass()) return false;
        PositionedText other = (PositionedText) obj;
        if (position != other.position) return false;
        // Both equals and hashCode call methods on text, so text is expected to be non-null.
        return text.equals(other.text);
    }

    @Override
    public final int hashCode() {
        int result = text.hashCode();
        // Uses the same two fields as equals, so equal values always share a hash.
        result = 31 * result + position;
        return result;
    }

    @Override
    public final String toString() {
        return "{" +
                "text='" + text + '\'' +
                ",position=" + position +
                '}';
    }


}
