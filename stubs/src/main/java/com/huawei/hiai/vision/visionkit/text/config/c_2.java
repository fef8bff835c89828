// Stand-in for the Huawei HiAI Vision SDK text/card config (obfuscated name as imported by
// HuaweiCardVision.kt): built with c_2.a_2().h(type).g(); it only holds the type.
package com.huawei.hiai.vision.visionkit.text.config;

public class c_2 {
    private final int type;

    c_2(int type) {
        this.type = type;
    }

    public int getTypeForTest() {
        return type;
    }

    /** Builder: h(type) sets the type, g() builds. */
    public static class a_2 {
        private int type;

        public a_2() {
        }

        public a_2 h(int type) {
            this.type = type;
            return this;
        }

        public c_2 g() {
            return new c_2(type);
        }
    }
}
