// Stand-in for EasyFloat (com.lzf.easyfloat): result of asking for the overlay permission.
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
