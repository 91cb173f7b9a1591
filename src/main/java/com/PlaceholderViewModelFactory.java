/*
 * Returns a new PlaceholderViewModel for every request whatever class is asked for, so callers
 * must request a type it can be assigned to.
 */
package com;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class PlaceholderViewModelFactory implements ViewModelProvider.Factory {
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        return new PlaceholderViewModel();
    }
}
