// Stand-in for androidx.databinding:viewbinding (androidx.viewbinding.ViewBinding), which no
// registry here serves: the one interface the generated view bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
