// Stand-in for the ZX ID SDK: the identifier value object.
package com.zx.sdk.api;

public class ZXID {
    private final String value;

    public ZXID(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
