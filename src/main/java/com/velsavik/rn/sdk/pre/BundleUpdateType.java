package com.velsavik.rn.sdk.pre;

/**
 * Bundle更新类型
 */
public enum  BundleUpdateType {
    NO_UPDATE,//未更新
    LESS_COOLING_TIME,//冷却时间
    UPDATE_SUCCESS//已更新
}
