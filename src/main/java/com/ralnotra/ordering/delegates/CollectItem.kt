/*
 * Abstract parent type for the collect list items; it adds no members, so each subclass supplies
 * its own comparisonId.
 */
package com.ralnotra.ordering.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

abstract class CollectItem: AdapterDelegateItem
