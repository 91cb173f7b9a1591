/*
 * Exposes a reference to TestDispatchEvent's isForeground property, so the getter can be passed
 * around as a value.
 */
package com

val IsForegroundProperty = TestDispatchEvent::isForeground
