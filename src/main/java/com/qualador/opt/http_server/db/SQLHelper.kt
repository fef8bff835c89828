package com.qualador.opt.http_server.db

/**
 * Example: addColumn("T", "c", "INTEGER", 0) returns "ALTER TABLE T ADD COLUMN c INTEGER DEFAULT
 * 0".
 */
object SQLHelper {
    /**
     * 拼接新增字段的sql语句
     * @param tableName 表名称
     * @param columnName 字段名称
     * @param columnType 字段类型
     * @param defaultValue 字段默认值
     * @return 字段sql语句
     */
    fun addColumn(
        tableName: String,
        columnName: String,
        columnType: String,
        defaultValue: Any? = null
    ): String {
        var sql = "ALTER TABLE $tableName" +
                " ADD COLUMN $columnName $columnType"
        // A null default adds no DEFAULT clause. Any other value is written with its toString().
        if(defaultValue != null) {
            sql+=" DEFAULT $defaultValue"
        }
        return sql
    }
}
