/*
 * Binds the activity_notification_list layout: back and delete-all controls, the notification
 * list, an empty-state text and a title. The inflate overloads inflate the layout and pass its
 * root to bind, which finds each required child, fails on the first absent one, and builds the
 * holder with final fields.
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

public final class ActivityNotificationListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnBack;
    /**
     * Declared as TextView, so bind accepts any TextView subclass under this id.
     */
    public final TextView btnDeleteAll;
    public final RecyclerView rvNotifications;
    public final TextView tvEmpty;
    public final TextView tvTitle;

    private ActivityNotificationListBinding(LinearLayout rootView, TextView btnBack,
            TextView btnDeleteAll, RecyclerView rvNotifications,
            TextView tvEmpty, TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDeleteAll = btnDeleteAll;
        this.rvNotifications = rvNotifications;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }

    @Override public LinearLayout getRoot() { return rootView; }

    public static ActivityNotificationListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here; attachment happens only through the explicit addView,
     * which needs a non-null parent when attach is true.
     */
    public static ActivityNotificationListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static ActivityNotificationListBinding bind(View view) {
        int id;
        TextView btnBack, btnDeleteAll, tvEmpty, tvTitle;
        RecyclerView rvNotifications;

        // Each condition sets id before looking up that view, which lets the throw name exactly
        // the first view found missing. If only tvTitle is absent, the first four lookups succeed
        // and the message names tvTitle's resource.
        NPE: {
            if ((btnBack           = ViewBindings.findChildViewById(view, id = R.id.btnBack))          == null) break NPE;
            if ((btnDeleteAll      = ViewBindings.findChildViewById(view, id = R.id.btnDeleteAll))     == null) break NPE;
            if ((rvNotifications   = ViewBindings.findChildViewById(view, id = R.id.rvNotifications))  == null) break NPE;
            if ((tvEmpty           = ViewBindings.findChildViewById(view, id = R.id.tvEmpty))          == null) break NPE;
            if ((tvTitle           = ViewBindings.findChildViewById(view, id = R.id.tvTitle))          == null) break NPE;
            // The root is cast to LinearLayout, so a root of another type fails here even when
            // every child is present.
            return new ActivityNotificationListBinding((LinearLayout) view, btnBack, btnDeleteAll,
                    rvNotifications, tvEmpty, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
