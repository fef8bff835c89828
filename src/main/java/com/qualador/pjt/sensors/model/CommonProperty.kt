/*
 * Mutable data class of shared string properties; platform defaults to "android", appChannel to
 * "official", and every other field to an empty string.
 */
package com.qualador.pjt.sensors.model

data class CommonProperty(var platform: String = "android",//平台信息，android或ios
                          var userKey: String = "",//用户属性
                          var appChannel: String = "official",//渠道信息
                          var appName: String = "",//应用名称
                          var utmAhs: String = "",
                          var abtest:String = "") {//营销自定义key，多个英文逗号分隔
}
