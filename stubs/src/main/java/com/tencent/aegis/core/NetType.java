// Stand-in for Tencent Aegis (com.tencent.aegis.core.NetType), missing from the partial copy in
// src/main/java: network type reported with uploads. Only the member the copy uses is provided.
package com.tencent.aegis.core;

public enum NetType {
    other(0);

    private final int value;

    NetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
