/*
 * Binds the item_notification layout: a card with open and delete buttons plus title, text,
 * sub-text and time texts. Either inflate overload inflates the layout and passes the root to
 * bind; bind wraps an existing root directly. bind finds all six children in a fixed order and
 * builds the holder with final fields, or throws naming the first child that is missing, so a
 * returned binding never holds a null view.
 */
package com.allazo.shardnotifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allazo.shardnotifications.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemNotificationBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final Button btnDelete;
    public final Button btnOpen;
    public final TextView tvNotifSubText;
    public final TextView tvNotifText;
    public final TextView tvNotifTitle;
    public final TextView tvTime;

    private ItemNotificationBinding(MaterialCardView rootView, Button btnDelete, Button btnOpen,
            TextView tvNotifSubText, TextView tvNotifText, TextView tvNotifTitle, TextView tvTime) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnOpen = btnOpen;
        this.tvNotifSubText = tvNotifSubText;
        this.tvNotifText = tvNotifText;
        this.tvNotifTitle = tvNotifTitle;
        this.tvTime = tvTime;
    }

    /**
     * Returns the card root that bind cast from the given view.
     */
    @Override public MaterialCardView getRoot() { return rootView; }

    public static ItemNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches on its own; the root is added to parent only when attach is true,
     * which then requires a non-null parent.
     */
    public static ItemNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static ItemNotificationBinding bind(View view) {
        int id;
        Button btnDelete, btnOpen;
        TextView tvNotifSubText, tvNotifText, tvNotifTitle, tvTime;

        // Order matters only for the error: the two buttons are checked first, then the four
        // texts. If tvTime alone is missing, five lookups succeed and id ends at R.id.tvTime.
        NPE: {
            if ((btnDelete       = ViewBindings.findChildViewById(view, id = R.id.btnDelete))       == null) break NPE;
            if ((btnOpen         = ViewBindings.findChildViewById(view, id = R.id.btnOpen))         == null) break NPE;
            if ((tvNotifSubText  = ViewBindings.findChildViewById(view, id = R.id.tvNotifSubText))  == null) break NPE;
            if ((tvNotifText     = ViewBindings.findChildViewById(view, id = R.id.tvNotifText))     == null) break NPE;
            if ((tvNotifTitle    = ViewBindings.findChildViewById(view, id = R.id.tvNotifTitle))    == null) break NPE;
            if ((tvTime          = ViewBindings.findChildViewById(view, id = R.id.tvTime))          == null) break NPE;
            return new ItemNotificationBinding((MaterialCardView) view, btnDelete, btnOpen,
                    tvNotifSubText, tvNotifText, tvNotifTitle, tvTime);
        }
        // getResourceName turns the missing view's numeric id into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
