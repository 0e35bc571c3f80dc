/*
 * Binds the item_app layout: an icon, an exclude switch, and label and package texts. inflate
 * inflates the layout and may add it to a parent before calling bind, which finds the four
 * children and builds an immutable holder, or throws naming the first child it could not find.
 */
package com.allazo.shardnotifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allazo.shardnotifications.R;

public final class ItemAppBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivIcon;
    public final Switch switchExclude;
    public final TextView tvAppLabel;
    public final TextView tvAppPackage;

    private ItemAppBinding(LinearLayout rootView, ImageView ivIcon,
            Switch switchExclude, TextView tvAppLabel, TextView tvAppPackage) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.switchExclude = switchExclude;
        this.tvAppLabel = tvAppLabel;
        this.tvAppPackage = tvAppPackage;
    }

    @Override public LinearLayout getRoot() { return rootView; }

    /**
     * Uses no parent, so the inflated root gets no layout parameters from a container and is
     * returned detached.
     */
    public static ItemAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attach false lets the root take that parent's layout parameters
     * without being added; attach true adds it explicitly.
     */
    public static ItemAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.item_app, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static ItemAppBinding bind(View view) {
        int id;
        ImageView ivIcon;
        Switch switchExclude;
        TextView tvAppLabel, tvAppPackage;

        // id is assigned inside each test before the lookup, both so the compiler sees it set
        // before the throw and so a break leaves it on the missing view. Checks stop at the first
        // null, so later views are not looked up.
        NPE: {
            if ((ivIcon        = ViewBindings.findChildViewById(view, id = R.id.ivIcon))        == null) break NPE;
            if ((switchExclude = ViewBindings.findChildViewById(view, id = R.id.switchExclude)) == null) break NPE;
            if ((tvAppLabel    = ViewBindings.findChildViewById(view, id = R.id.tvAppLabel))    == null) break NPE;
            if ((tvAppPackage  = ViewBindings.findChildViewById(view, id = R.id.tvAppPackage))  == null) break NPE;
            return new ItemAppBinding((LinearLayout) view, ivIcon, switchExclude, tvAppLabel, tvAppPackage);
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
