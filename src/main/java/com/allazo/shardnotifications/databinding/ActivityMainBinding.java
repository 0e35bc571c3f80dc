/*
 * Binds the activity_main layout to typed fields: two access buttons with their status texts, a
 * browse button, a search field, the app list, and the count and folder-path texts. inflate
 * inflates the layout, optionally adds it to a parent and hands the root to bind; bind alone can
 * wrap an already inflated root. Every field is final and set once by the private constructor, so
 * a returned binding always has all nine child views plus the root.
 */
package com.allazo.shardnotifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allazo.shardnotifications.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityMainBinding implements ViewBinding {

    /**
     * bind casts the given view to LinearLayout, so a root of another class fails with
     * ClassCastException.
     */
    private final LinearLayout rootView;
    public final MaterialButton btnBrowseNotifications;
    public final Button btnNotifAccess;
    public final Button btnStorageAccess;
    public final EditText etSearch;
    public final RecyclerView rvApps;
    public final TextView tvCaptureCount;
    public final TextView tvFolderPath;
    public final TextView tvNotifStatus;
    public final TextView tvStorageStatus;

    private ActivityMainBinding(LinearLayout rootView,
            MaterialButton btnBrowseNotifications,
            Button btnNotifAccess, Button btnStorageAccess,
            EditText etSearch, RecyclerView rvApps,
            TextView tvCaptureCount, TextView tvFolderPath,
            TextView tvNotifStatus, TextView tvStorageStatus) {
        this.rootView = rootView;
        this.btnBrowseNotifications = btnBrowseNotifications;
        this.btnNotifAccess = btnNotifAccess;
        this.btnStorageAccess = btnStorageAccess;
        this.etSearch = etSearch;
        this.rvApps = rvApps;
        this.tvCaptureCount = tvCaptureCount;
        this.tvFolderPath = tvFolderPath;
        this.tvNotifStatus = tvNotifStatus;
        this.tvStorageStatus = tvStorageStatus;
    }

    @Override public LinearLayout getRoot() { return rootView; }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent only contributes layout parameters, then attaches
     * explicitly when attach is true; that case needs a non-null parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /**
     * findChildViewById is generic and takes its return type from the assignment target, so a view
     * with the right id but another class fails with ClassCastException instead of reading as
     * missing.
     */
    public static ActivityMainBinding bind(View view) {
        int id;
        MaterialButton btnBrowse;
        Button btnNotifAccess, btnStorageAccess;
        EditText etSearch;
        RecyclerView rvApps;
        TextView tvCaptureCount, tvFolderPath, tvNotifStatus, tvStorageStatus;

        // Lookups run in the listed order and stop at the first null, with id set inside each test
        // before the lookup. If etSearch is absent, the three buttons are already found, id is
        // left at R.id.etSearch, and rvApps and the text views are never looked up.
        NPE: {
            if ((btnBrowse       = ViewBindings.findChildViewById(view, id = R.id.btnBrowseNotifications)) == null) break NPE;
            if ((btnNotifAccess  = ViewBindings.findChildViewById(view, id = R.id.btnNotifAccess)) == null) break NPE;
            if ((btnStorageAccess= ViewBindings.findChildViewById(view, id = R.id.btnStorageAccess)) == null) break NPE;
            if ((etSearch        = ViewBindings.findChildViewById(view, id = R.id.etSearch)) == null) break NPE;
            if ((rvApps          = ViewBindings.findChildViewById(view, id = R.id.rvApps)) == null) break NPE;
            if ((tvCaptureCount  = ViewBindings.findChildViewById(view, id = R.id.tvCaptureCount)) == null) break NPE;
            if ((tvFolderPath    = ViewBindings.findChildViewById(view, id = R.id.tvFolderPath)) == null) break NPE;
            if ((tvNotifStatus   = ViewBindings.findChildViewById(view, id = R.id.tvNotifStatus)) == null) break NPE;
            if ((tvStorageStatus = ViewBindings.findChildViewById(view, id = R.id.tvStorageStatus)) == null) break NPE;
            return new ActivityMainBinding((LinearLayout) view, btnBrowse, btnNotifAccess,
                    btnStorageAccess, etSearch, rvApps, tvCaptureCount, tvFolderPath,
                    tvNotifStatus, tvStorageStatus);
        }
        // Reached only through break NPE; a complete layout returns from inside the block.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
