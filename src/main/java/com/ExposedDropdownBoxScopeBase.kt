/*
 * Opt-in base class for subclasses of the experimental dropdown scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.ExposedDropdownMenuBoxScope

abstract class ExposedDropdownBoxScopeBase : ExposedDropdownMenuBoxScope()
