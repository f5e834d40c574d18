// Stand-in for BRVAH's item click listener.
package g.a.a.a.a.c;

import android.view.View;

public interface d_2 {
    void c(g.a.a.a.a.a<?, ?> adapter, View view, int position);
}
