/*
 * Binds the item_app_folder layout, whose root is a card holding a folder name and a count text.
 * inflate passes the inflated root to bind, which looks up both texts and wraps them, or throws
 * naming the missing one.
 */
package com.allazo.shardnotifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allazo.shardnotifications.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAppFolderBinding implements ViewBinding {
    /**
     * Root is a MaterialCardView here, and getRoot returns that type; bind casts to it.
     */
    private final MaterialCardView rootView;
    public final TextView tvFolderCount;
    public final TextView tvFolderName;

    private ItemAppFolderBinding(MaterialCardView rootView, TextView tvFolderCount, TextView tvFolderName) {
        this.rootView = rootView;
        this.tvFolderCount = tvFolderCount;
        this.tvFolderName = tvFolderName;
    }

    @Override public MaterialCardView getRoot() { return rootView; }

    public static ItemAppFolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAppFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.item_app_folder, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static ItemAppFolderBinding bind(View view) {
        int id;
        TextView tvFolderCount, tvFolderName;

        // tvFolderCount is checked before tvFolderName, so if both are absent the message names
        // tvFolderCount.
        NPE: {
            if ((tvFolderCount = ViewBindings.findChildViewById(view, id = R.id.tvFolderCount)) == null) break NPE;
            if ((tvFolderName  = ViewBindings.findChildViewById(view, id = R.id.tvFolderName))  == null) break NPE;
            return new ItemAppFolderBinding((MaterialCardView) view, tvFolderCount, tvFolderName);
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
