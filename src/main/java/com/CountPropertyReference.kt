/*
 * Holds a top-level property reference to TestDispatchEvent's count.
 */
package com

val COUNT = TestDispatchEvent::count
