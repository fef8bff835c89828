/*
 * Collects an Intent's tracking extras as string pairs and copies such pairs into another Intent.
 * createSensorPublishExt either takes every extra or only the three keys business_type,
 * inquiry_from and start_from, filling absent ones with defaults; putToIntent then writes a list
 * back as string extras.
 */
package com.qualador.opt.optpublic.home.main.publish

import android.content.Intent

object SensorsPublishExt {
    fun createSensorPublishExt(
        allExtras: Boolean,
        intent: Intent
    ): List<Pair<String, String>> {
        if (allExtras) {
            // When the Intent has no extras bundle, the same three defaults as the narrow branch
            // are returned.
            val extras = intent.extras
                ?: return listOf(
                    Pair(
                        "business_type",
                        ""
                    ),
                    Pair(
                        "inquiry_from",
                        SensorInquiryFrom.NORMAL.value
                    ),
                    Pair(
                        "start_from",
                        ""
                    )
                )
            // Only numbers, char sequences and booleans survive, turned into strings; e.g. an Int
            // 5 becomes "5", while a Bundle or Parcelable value is dropped.
            return extras.keySet().mapNotNull { key ->
                when (val value = extras[key]) {
                    is Number, is CharSequence, is Boolean -> Pair(key, value.toString())
                    else -> null
                }
            }
        } else {
            return listOf(
                Pair(
                    "business_type",
                    intent.getStringExtra("business_type")
                        ?: ""
                ),
                Pair(
                    "inquiry_from",
                    intent.getStringExtra("inquiry_from")
                        ?: SensorInquiryFrom.NORMAL.value
                ),
                Pair(
                    "start_from",
                    intent.getStringExtra("start_from")
                        ?: ""
                )
            )
        }
    }

    fun putToIntent(ext: List<Pair<String, String>>, intent: Intent) {
        ext.forEach { (key, value) -> intent.putExtra(key, value) }
    }
}
