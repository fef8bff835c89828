/*
 * The Int constants 1 and 2 mark date and content trace entries, and @IntDef lets lint check the
 * values assigned to annotated properties.
 */
package com.qualador.opt.optpublic.widget.trace.model

import androidx.annotation.IntDef

@IntDef(TraceItemType.TYPE_DATE, TraceItemType.TYPE_CONTENT)
annotation class TraceItemType{

    companion object {
        const val TYPE_DATE = 1
        const val TYPE_CONTENT = 2
    }
}
