// Stand-in for androidx.viewbinding (not served by any registry reachable here): only the member
// that the project's binding classes call.
package androidx.viewbinding;

import android.view.View;

/** A generated binding: typed handles to the views of one inflated layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}
