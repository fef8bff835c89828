/*
 * Builds a four-column grid of debug entries. It reads the current page name and a URL from intent
 * extras and splits the kits from QualaDorDebugKit into tool kits and info kits. It then submits
 * one flat list to the adapter: a title, the tool tiles, a second title, a page card, then one
 * card per info kit.
 */
package com.qualador.debugtool.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.debugtool.R
import com.qualador.debugtool.adapter.DebugItemView
import com.qualador.debugtool.adapter.RecyclerViewAdapter2
import com.qualador.debugtool.kit.QualaDorDebugKit
import com.qualador.debugtool.model.IKit

class DebugActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.debug_activity_main)

        // A missing extra falls back to fixed text, so the page card always has two values.
        val currentActivity = intent.getStringExtra("currentActivity") ?: "未找到"
        val sensorUrl = intent.getStringExtra("sensorUrl") ?: "未找到"

        val adapter = RecyclerViewAdapter2()
        val manager = GridLayoutManager(this, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // This depends on the adapter's view types: 0 for Title and 2 for InfoItem
                    // take the full width of 4 columns, and 1 for Tool takes one column. Any other
                    // type throws.
                    return when (adapter.getItemViewType(position)) {
                        0 -> 4
                        1 -> 1
                        2 -> 4
                        else -> throw IllegalStateException("不存在的span")
                    }
                }
            }
        }

        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = manager
            this.adapter = adapter
        }


        val allKits = QualaDorDebugKit.getAllKits()
        val toolKits = allKits.filterIsInstance<IKit.ToolKit>()
        val infoKits = allKits.filterIsInstance<IKit.InfoKit>()

        val submitList = mutableListOf<DebugItemView>().apply {
            add(DebugItemView.Title("常用工具"))
            toolKits.forEach {
                // Each tile's click handler captures its own kit and passes this activity as the
                // context.
                add(DebugItemView.Tool(it.name, it.icon) { it.onClick(this@DebugActivity) })
            }
            add(DebugItemView.Title("常用信息"))
            // The empty key makes the adapter show the current page value without a label or
            // colon.
            add(
                DebugItemView.InfoItem(
                    "当前页面",
                    mapOf(
                        "" to currentActivity,
                        "神策URL" to sensorUrl
                    )
                )
            )

            infoKits.forEach { infoKit ->
                add(DebugItemView.InfoItem(infoKit.title ?: "", infoKit.getInfoList(this@DebugActivity)))
            }

        }

        adapter.submitList(submitList)
    }
}
