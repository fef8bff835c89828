/*
 * Lists session states by integer id; UNKNOWN takes -1, outside the 0 to 3 range of the rest.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome

enum class SessionStatusEnum(val id: Int) {
    UNKNOWN(-1),
    /**
     * 全天开场
     * 抢购类型活动的场次开场状态
     */
    OPEN_ALL_DAY(0),
    /**
     * 进行中
     */
    SESSION_PROCESSING(1),
    /**
     * 尚未开始
     */
    NOT_YET_STARED(2),
    /**
     * 即将开抢
     */
    COMING_SOON(3),
}
