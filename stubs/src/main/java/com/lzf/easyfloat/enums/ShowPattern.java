// Stand-in for EasyFloat (com.lzf.easyfloat): when a float window is visible — only while the app is
// in the foreground, only while it is in the background, always, or only over the current activity.
package com.lzf.easyfloat.enums;

public enum ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
