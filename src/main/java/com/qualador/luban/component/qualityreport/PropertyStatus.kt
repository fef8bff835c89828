/*
 * Defines four plain status constants: normal, none, warning and error.
 */
package com.qualador.luban.component.qualityreport

enum class PropertyStatus {
    NORMAL, NONE, WARNING, ERROR
}
