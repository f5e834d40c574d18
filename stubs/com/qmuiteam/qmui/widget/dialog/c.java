// Stand-in for QMUI's dialog action holder: the button click listener interface.
package com.qmuiteam.qmui.widget.dialog;

public final class c {
    private c() {
    }

    public interface b {
        /** Called with the dialog and the index of the clicked button; the listener decides on dismiss. */
        void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index);
    }
}
