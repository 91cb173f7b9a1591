/*
 * An unbound function reference that maps a ViewParent to its parent, which may be null.
 */
package com

import android.view.ViewParent

val viewParentToParent = ViewParent::getParent
