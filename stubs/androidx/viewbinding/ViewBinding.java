// Stand-in for androidx.viewbinding's ViewBinding (not on the reachable registries): a binding's root view.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
