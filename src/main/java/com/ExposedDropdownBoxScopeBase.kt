package com

import androidx.compose.material3.ExposedDropdownMenuBoxScope

/**
 * Adds no members; subclasses supply what the scope leaves abstract.
 */
abstract class ExposedDropdownBoxScopeBase : ExposedDropdownMenuBoxScope()
