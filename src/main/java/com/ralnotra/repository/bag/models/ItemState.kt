/*
 * Read-only contract for anything that exposes a list of bag items.
 */
package com.ralnotra.repository.bag.models

interface ItemState {
    val items: List<Item>
}
