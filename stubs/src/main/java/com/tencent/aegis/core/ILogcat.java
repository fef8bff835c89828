// Stand-in for Tencent Aegis (com.tencent.aegis.core.ILogcat), the piece of the SDK's core the
// partial copy in src/main/java lacks: where Aegis writes its local log lines. Every level
// defaults to doing nothing; implementations override the levels they want.
package com.tencent.aegis.core;

public interface ILogcat {
    default void d(String tag, String msg) {
    }

    default void i(String tag, String msg) {
    }

    default void w(String tag, String msg) {
    }

    default void e(String tag, String msg) {
    }
}
