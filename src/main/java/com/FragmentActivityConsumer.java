/*
 * Callback that receives a FragmentActivity to act on.
 */
package com;

import androidx.fragment.app.FragmentActivity;

public interface FragmentActivityConsumer {
    void accept(FragmentActivity activity);
}
