// Stand-in for StateLayout (com.drake.statelayout): callback run when a state is shown, with the
// state's view and the tag passed to showXxx(tag). (The library's Kotlin API takes `View.(Any?) -> Unit`;
// StateLayout is Java here, so the view is the first parameter. StateConfig keeps the receiver form.)
package com.drake.statelayout;

import android.view.View;

public interface OnStateListener {
    void onState(View view, Object tag);
}
