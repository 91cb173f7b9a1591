package com.galsavik.order.bag.model

/** Shared data model for an alert dialog. */
data class AlertDialogData(
    val title: String,
    val description: String,
    val confirmButtonText: String,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val dismissButtonText: String? = null,
)
