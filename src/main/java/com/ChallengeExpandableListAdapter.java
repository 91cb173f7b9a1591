/*
 * Supplies an expandable list whose group headers are the strings in groups and whose children are
 * the string list stored in childrenByGroup under each group. Row views are inflated with the
 * activity's layout inflater, and a recycled view is reused when the list passes one in. The class
 * has no constructor that sets its three public fields, so callers must assign all of them before
 * the list asks for data.
 */
package com;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ralvolix.sdk.R;
import com.ralvolix.sdk.integration.xecure3ds.ui_activity.ChallengeUIActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChallengeExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Maps each group string to its List of child strings. Every entry in groups needs a key here,
     * or child lookups throw a NullPointerException.
     */
    public HashMap childrenByGroup;
    public ArrayList groups;
    public ChallengeUIActivity activity;

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // Finds the group by position and then the child in that group's list; a position out of
        // range throws IndexOutOfBoundsException.
        return ((List) this.childrenByGroup.get(this.groups.get(groupPosition))).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String str = (String) getChild(groupPosition, childPosition);
        if (convertView == null) {
            // Inflating with no parent means the item root's layout parameters are not applied.
            convertView = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.chlng_ui_content_01_txt_list_item, (ViewGroup) null);
        }
        ((TextView) convertView.findViewById(R.id.tvItem)).setText(str);
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return ((List) this.childrenByGroup.get(this.groups.get(groupPosition))).size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String str = (String) this.groups.get(groupPosition);
        if (convertView == null) {
            convertView = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.chlng_ui_content_01_txt_list_group, (ViewGroup) null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tvTitle);
        // Style 1 is Typeface.BOLD, and a null typeface keeps the default family, so group titles
        // show in bold.
        textView.setTypeface(null, 1);
        textView.setText(str);
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        // Ids are plain positions that shift when the data changes, so the list is told not to
        // rely on them.
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
