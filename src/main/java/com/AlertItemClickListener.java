/*
 * Handles a tap on an item in an alert dialog's list by passing the dialog and the tapped position
 * to the click listener in the alert params. It reads the dialog from the holder only at click
 * time, so the holder must hold the dialog before any item is tapped.
 */
package com;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatDialog;

public final class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogHolder dialogHolder;
    public final AlertController.AlertParams params;

    public AlertItemClickListener(AlertController.AlertParams params, DialogHolder dialogHolder) {
        this.params = params;
        this.dialogHolder = dialogHolder;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        AlertController.AlertParams alertParams = this.params;
        // A null mOnClickListener in the params would throw here, so the params must carry a
        // listener whenever this class is used.
        DialogInterface.OnClickListener onClickListener = alertParams.mOnClickListener;
        AppCompatDialog appCompatDialog = this.dialogHolder.dialog;
        onClickListener.onClick(appCompatDialog, position);
        // In a single-choice list the dialog stays open after the listener runs; any other list
        // dismisses it right after the callback.
        if (!alertParams.mIsSingleChoice) {
            appCompatDialog.dismiss();
        }
    }
}
