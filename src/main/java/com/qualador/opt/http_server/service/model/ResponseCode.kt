/*
 * Enumerates the numeric result codes and default Chinese messages sent in BaseApiResponse: 200
 * for success and five-digit error codes grouped by leading digit, 1 for request routing, 2 for
 * authentication, 3 for video recording, 4 for record lookup, 8 for database and parameters, and 9
 * for anything else.
 */
package com.qualador.opt.http_server.service.model

/**
 * resultMessage is only a default; ResponseFactory.getErrorResponse uses it when the caller passes
 * no message.
 */
enum class ResponseCode(val code: Int, val resultMessage: String? = null) {
    SUCCESS(200, "请求成功"),
    UNSUPPORTED_METHOD(10001, "不支持的请求方式"),
    UNSUPPORTED_PATH(10002, "不支持的请求路径"),
    SERVER_IS_DISCONNECTED(10003, "拍摄端已经关闭连接，请重新扫码连接"),

    //鉴权
    AUTH_MERCHANT_NOT_SAME(20001, "请使用同一账号进行操作"),
    AUTH_MERCHANT_IS_NULL(20005, "请设置商家ID"),
    AUTH_TOKEN_NOT_SAME(20002, "连接已失效，请重新扫码连接"),
    AUTH_VERSION_NOT_SUPPORT(20003, "请升级客户端后重试"),
    AUTH_NULL_HEADER(20004, "鉴权失败，请重试"),
    AUTH_CONNECT_DURING_RECORDING(20005, "连接失败，拍摄端录制视频中不能连接"),

    //视频录制相关
    VIDEO_NOT_IN_FRONT(
        30011,
        "无法启动视频录制，请检查拍摄视屏页面处于前台拍摄界面"
    ),

    VIDEO_NULL_ACTIVITY(30001, "无法启动视频录制服务，根页面不能为空"),
    VIDEO_RECORD_START_FAILED(30002, "无法启动视频录制服务，请重试"),
    VIDEO_RECORD_START_FAILED_ISRECOERDING(
        30003,
        "无法启动视频录制服务，服务端当前正在录制视频"
    ),
    VIDEO_ILLEGAL_ACTIVITY(30004, "无法启动视频录制服务，根页面不符合需求"),
    VIDEO_ALREADY_STOPPED(30005, "视频录制已经结束，请确认拍摄端是否正在录制视频"),
    VIDEO_STOP_INVALID_ID(30006, "无效的ID，请确认拍摄端正在录制视频"),
    VIDEO_STOP_FAILED(30007, "停止录制失败，请检查拍摄端是否正常"),
    VIDEO_SD_SPACE_NOT_ENOUGH(30008, "无法启动视频录制服务，拍摄端剩余空间不足"),
    VIDEO_SD_NOT_MOUNTED(30010, "无法启动视频录制服务，拍摄端SD卡未挂载"),
    VIDEO_UNKNOWN_ACTION(30009, "未知的视频请求"),
    VIDEO_LEAK_PERMISSION(
        30011,
        "无法启动视频录制服务，拍摄端未获取到相机和录制音频的权限"
    ),
    RECORD_NOT_RECORDING(40000, "拍摄端当前不在录制/预览视频"),

    RECORD_NULL(40001,"找不到正在拍摄/预览的视频"),

    //DB
    DB_OPERATE_FAILED(80000, "数据库操作失败"),
    ILLEGAL_REQ_PARAM(80001, "操作失败，无效的参数"),

    //其他
    UNKNOWN_ERROR(90001, "未知错误，请重试"),
    ;
}
