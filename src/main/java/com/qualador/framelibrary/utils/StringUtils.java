package com.qualador.framelibrary.utils;

import android.text.TextUtils;

public class StringUtils {
    /**
     * 去除所有的空格以及回车换行符;
     */
    public static String removeAllBlank(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        // Removes spaces, tabs and line breaks, for example "a b\nc" becomes "abc". The empty
        // matches of \s* replace nothing.
        return input.replaceAll("\\s*", "");
    }
    public static String sepetareByBlankEveryFourChar(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        // Adds two tabs after each full run of four characters, including the last. For example,
        // "12345678" becomes "1234\t\t5678\t\t".
        return input.replaceAll("(.{4})","$1\t\t");
    }
}
