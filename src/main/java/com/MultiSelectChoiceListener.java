/*
 * Keeps the fragment's selection set in sync with a multi-choice dialog as items are ticked and
 * unticked. Each click changes the fragment's set and ORs whether the set changed into its flag.
 */
package com;

import android.content.DialogInterface;

import androidx.preference.MultiSelectListPreferenceDialogFragment;

import java.util.HashSet;

public final class MultiSelectChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final MultiSelectListPreferenceDialogFragment fragment;

    public MultiSelectChoiceListener(MultiSelectListPreferenceDialogFragment multiSelectListPreferenceDialogFragment) {
        this.fragment = multiSelectListPreferenceDialogFragment;
    }

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        MultiSelectListPreferenceDialogFragment multiSelectListPreferenceDialogFragment = this.fragment;
        // Entries are the toString of l[which], so the clicked index must be within l.
        HashSet hashSet = multiSelectListPreferenceDialogFragment.i;
        if (isChecked) {
            boolean changed = multiSelectListPreferenceDialogFragment.j;
            // add returns false for a duplicate, and the OR keeps j true once any earlier click
            // changed the set.
            multiSelectListPreferenceDialogFragment.j = hashSet.add(multiSelectListPreferenceDialogFragment.l[which].toString()) | changed;
        } else {
            boolean changed = multiSelectListPreferenceDialogFragment.j;
            // remove returns false when the entry is absent, so unticking an entry that was never
            // added leaves j as it was.
            multiSelectListPreferenceDialogFragment.j = hashSet.remove(multiSelectListPreferenceDialogFragment.l[which].toString()) | changed;
        }
    }
}
