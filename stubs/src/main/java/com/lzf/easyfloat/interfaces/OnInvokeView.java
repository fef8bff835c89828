// Stand-in for EasyFloat (com.lzf.easyfloat): called with the float's view once it is created.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
