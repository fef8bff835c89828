/*
 * Holds the options for a single- or multi-select media picker and a factory for the single-pick
 * preset. It also defines logging helpers that print only when the app is debuggable.
 */
package com.qualador.picpicker

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * 百变单选、多选选择器配置类
 *
 */
class Config(
  // 多选最小数量
  var minSelectNum: Int = 1,
  // 多选最大数量
  var maxSelectNum: Int = 1,
  // 图片最小限制大小
  var minFileSize: Int = 0,
  // 图片最大限制大小
  var maxFileSize: Int = Int.MAX_VALUE,
  // 视频最大选择时长
  var maxVideoDuration: Int = Int.MAX_VALUE,
  // 是否缓存原图
  var isOriginalControl: Boolean = false,
  // 是否开启编辑模式，只对单图生效
  var isEditorImage: Boolean = false,
  // 是否进行图片裁剪，只对单图生效
  var isCropEnable: Boolean = false,
  // 是否多选模式
  var isMutableSelect: Boolean = maxSelectNum > minSelectNum,
  // 是否能拍摄照片
  var canTakePhoto: Boolean = false,
  // 单图裁剪比例
  var aspectRatio: AspectRatio? = null,
  // 再次回到之前选择图集
  var withPreviousData: Boolean = isMutableSelect
) {
  companion object {
    @JvmStatic
    fun ofSinglePickerConfig(): Config {
      // min and max both stay at 1, so isMutableSelect defaults to false (1 > 1 fails), and
      // withPreviousData copies that false.
      return Config(isOriginalControl = true, isEditorImage = true, canTakePhoto = true)
    }
  }
}

/**
 * Infix and binds tighter than !=, so the flags are masked with FLAG_DEBUGGABLE first and the
 * result is then compared with zero.
 */
fun isDebug(context: Context) = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

/**
 * Writes to standard output only in debuggable builds.
 */
inline fun log(context: Context, message: String) {
  if (isDebug(context)) println(message)
}
