/*
 * Item click handler for a multi-choice AlertController list. It copies the row's new checked
 * state into the params' mCheckedItems array when that array exists, then reports the position and
 * state to the params' checkbox listener together with the holder's dialog.
 */
package com;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$AlertParams;
import androidx.appcompat.app.AlertController$RecycleListView;

public final class MultiChoiceClickListener implements AdapterView.OnItemClickListener {
    public final AlertController$AlertParams params;
    public final AlertController$RecycleListView listView;
    public final DialogHolder holder;

    public MultiChoiceClickListener(AlertController$AlertParams alertParams, AlertController$RecycleListView recycleListView, DialogHolder dialogHolder) {
        this.params = alertParams;
        this.listView = recycleListView;
        this.holder = dialogHolder;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AlertController$AlertParams params = this.params;
        boolean[] checkedItems = params.mCheckedItems;
        AbsListView listView = this.listView;
        // With no checked array, only the listener learns the state; mOnCheckboxClickListener must
        // be set, or the call throws NullPointerException.
        if (checkedItems != null) {
            checkedItems[position] = listView.isItemChecked(position);
        }
        params.mOnCheckboxClickListener.onClick(holder.dialog, position, listView.isItemChecked(position));
    }
}
