/*
 * A single shared NestedScrollConnection that overrides nothing, so every callback uses the
 * interface defaults.
 */
package com;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class NoOpNestedScrollConnection implements NestedScrollConnection {
    public static final NoOpNestedScrollConnection INSTANCE = new NoOpNestedScrollConnection();
}
