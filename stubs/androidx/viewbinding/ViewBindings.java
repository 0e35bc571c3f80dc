// Stand-in for androidx.viewbinding (not served by any registry reachable here): only the member
// that the project's binding classes call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookups used by the binding classes. */
public final class ViewBindings {

    private ViewBindings() {}

    /**
     * Finds the view with {@code id} below {@code rootView} (the root itself is not matched), or
     * null when no child holds that id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return (T) found;
        }
        return null;
    }
}
