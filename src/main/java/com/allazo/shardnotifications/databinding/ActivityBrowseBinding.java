/*
 * Gives typed access to the views of the activity_browse layout: a back control, the folder list
 * and an empty-state text. Both inflate overloads end in bind, and bind can also wrap a root
 * inflated elsewhere. bind looks up every required child once, then stores them in final fields
 * through the private constructor, so a holder only exists when all three views were found.
 */
package com.allazo.shardnotifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allazo.shardnotifications.R;

public final class ActivityBrowseBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnBack;
    public final RecyclerView rvFolders;
    public final TextView tvEmpty;

    private ActivityBrowseBinding(LinearLayout rootView, TextView btnBack,
            RecyclerView rvFolders, TextView tvEmpty) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rvFolders = rvFolders;
        this.tvEmpty = tvEmpty;
    }

    @Override public LinearLayout getRoot() { return rootView; }

    public static ActivityBrowseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so parent only supplies layout
     * parameters; the addView call is the only attachment, and attach true with a null parent
     * fails there.
     */
    public static ActivityBrowseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_browse, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static ActivityBrowseBinding bind(View view) {
        int id;
        TextView btnBack;
        RecyclerView rvFolders;
        TextView tvEmpty;

        // Each test assigns id before its lookup, so a break leaves id naming the first missing
        // view; the throw below turns it into that view's resource name.
        NPE: {
            if ((btnBack = ViewBindings.findChildViewById(view, id = R.id.btnBack)) == null) break NPE;
            if ((rvFolders = ViewBindings.findChildViewById(view, id = R.id.rvFolders)) == null) break NPE;
            if ((tvEmpty = ViewBindings.findChildViewById(view, id = R.id.tvEmpty)) == null) break NPE;
            return new ActivityBrowseBinding((LinearLayout) view, btnBack, rvFolders, tvEmpty);
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
