/*
 * Computes its value on first access without any locking, then keeps returning the cached result.
 */
package com.qualador.libservice

/**
 * 用于处理service懒加载，只在做第一次获取的时候初始化service
 */
internal class UnsafeLazyImpl<T>(initializer: () -> T) : Lazy<T> {
    private var initializer: (() -> T)? = initializer
    /**
     * Using a sentinel instead of null lets a null result still count as initialized.
     */
    private var _value: Any? = UNINITIALIZED_VALUE

    override val value: T
        get() {
            if (_value === UNINITIALIZED_VALUE) {
                _value = initializer!!()
                // Cleared after use so the references it captured can be released.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
