/*
 * Lists a model's activities as rows in the activity chooser, optionally hiding the model's
 * default activity and adding a "see all" footer row. getCount, getItemViewType, getItem and
 * getView all read the same showDefault, showFooter and maxItems flags, so every position resolves
 * the same way in each method. model must be set before the adapter is first queried, because
 * getCount dereferences it.
 */
package com;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.ActivityChooserView;

/**
 * Adapter which binds the contents of the activity chooser view.
 */
public final class ActivityChooserListAdapter extends BaseAdapter {

    /**
     * Must be non-null before any adapter method runs; every row lookup reads activities and the
     * default from it.
     */
    public HistoryFileWriter model;
    public boolean showRecOrDefTxt;
    public final ActivityChooserView chooserView;

    public boolean showFooter;
    /**
     * When false and the model has a default, that activity is left out and every row maps one
     * index further into the model.
     */
    public boolean showDefault;
    /**
     * Caps only the activity rows; the footer, when shown, is added after this cap.
     */
    public int maxItems = 4;

    public ActivityChooserListAdapter(ActivityChooserView btnAndListView) {
        chooserView = btnAndListView;
    }

    @Override
    public final int getCount() {
        // Example: 6 activities with a default, showDefault false, maxItems 4 and showFooter true
        // gives 6, then 5, then 4, then 5 rows.
        int count = model.getActivityCount();
        if (!showDefault && model.getDefaultActivity() != null) {
            count--;
        }
        count = Math.min(count, maxItems);
        if (showFooter) {
            count++;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            if (!showDefault && model.getDefaultActivity() != null) {
                // Shifts the index so adapter position 0 reads model index 1 while the default is
                // hidden.
                position++;
            }
            return model.getActivity(position);
        }
        // Type 1 is the footer, which has no backing activity, so it yields null.
        if (itemViewType != 1) {
            throw new IllegalArgumentException();
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        return 3;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the last position can be the footer, and only when showFooter is set.
        return (showFooter && position == getCount() - 1) ? 1 : 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        ActivityChooserView parentView = this.chooserView;
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                throw new IllegalArgumentException();
            }
            // A recycled view reused here must carry the id 1 that the footer branch assigns
            // below.
            if (convertView != null && convertView.getId() == 1) {
                return convertView;
            }
            convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.abc_activity_chooser_view_list_item, parent, false);
            // The id marks this view as a footer so a later call can reuse it without inflating
            // again.
            convertView.setId(1);
            TextView txtView = convertView.findViewById(R.id.title);
            txtView.setText(parentView.getContext().getString(R.string.abc_activity_chooser_view_see_all));
            return convertView;
        }
        // Reuse needs the list_item id, so a footer view tagged with id 1 is inflated over rather
        // than rebound as an activity row.
        if (convertView == null || convertView.getId() != R.id.list_item) {
            convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.abc_activity_chooser_view_list_item, parent, false);
        }
        PackageManager packageManager = parentView.getContext().getPackageManager();
        ImageView imgView = convertView.findViewById(R.id.icon);
        ResolveInfo item = (ResolveInfo) getItem(position);
        imgView.setImageDrawable(item.loadIcon(packageManager));
        TextView txtView = convertView.findViewById(R.id.title);
        txtView.setText(item.loadLabel(packageManager));
        // Only the first row is highlighted, and only when the default is shown and
        // showRecOrDefTxt is set.
        if (showDefault && position == 0 && showRecOrDefTxt) {
            convertView.setActivated(true);
        } else {
            convertView.setActivated(false);
        }
        return convertView;
    }
}
