// Stand-in for androidx.viewbinding (not served by any registry reachable here):
// only the members that the app's databinding classes call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
