// Stand-in for the CMIC one-tap login SDK: privacy check-box state changes.
package com.cmic.gen.sdk.view;

public interface GenCheckedChangeListener {
    void onCheckedChanged(boolean isChecked);
}
