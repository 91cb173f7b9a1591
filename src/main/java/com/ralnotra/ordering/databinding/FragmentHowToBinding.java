package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

/** Binding for fragment_how_to (the ordering how-to screen's list), written from HowToFragment's calls. */
public final class FragmentHowToBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView howToRecyclerView;

    private FragmentHowToBinding(ConstraintLayout rootView, RecyclerView howToRecyclerView) {
        this.rootView = rootView;
        this.howToRecyclerView = howToRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHowToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_how_to, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentHowToBinding bind(@NonNull View rootView) {
        int id = R.id.howToRecyclerView;
        RecyclerView howToRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (howToRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentHowToBinding((ConstraintLayout) rootView, howToRecyclerView);
    }
}
