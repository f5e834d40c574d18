// Stand-in for the turntable's spin listener.
package com.turntableview;

public interface a {
    /** Called when the wheel stops, with the sector under the pointer. */
    void a(int index, String text);

    void onStart();
}
