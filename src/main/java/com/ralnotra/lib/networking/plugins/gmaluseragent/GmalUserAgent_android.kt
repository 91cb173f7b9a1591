/*
 * Platform code passed to the builder, which makes the prefix GMALa.
 */
package com.ralnotra.lib.networking.plugins.gmaluseragent

val platformIdentifier: String = "a"
