package com.qualador.opt.optpublic.tools.sku

/**
 * SKU combination check: given the property groups on screen and the value-id combinations that
 * exist ("enable paths"), enables exactly the values that can still lead to an existing
 * combination with what is selected in the other groups.
 */
object SkuTool {

    /** A group of mutually related values (e.g. "颜色"). */
    interface Property {
        fun getPropertyId(): Int
        fun getValues(): List<Value>
    }

    /** One selectable value of a [Property]. */
    interface Value {
        fun getValueId(): Int

        /** Enables or disables the value; implementations clear the selection of a disabled one. */
        fun setCheckEnable(enable: Boolean)

        fun isSelected(): Boolean
    }

    /** One existing combination, as the ids of its values. */
    interface Path {
        fun getValues(): List<Int>
    }

    /**
     * Updates the enabled state of every value in the [Property] items of [data] (other items are
     * ignored) against [enablePaths], then calls [doAfterCheck] with whether the selection found
     * on entry exists, i.e. some path contains all selected values.
     *
     * Only groups with at least one value on some path take part; groups that are not part of
     * the SKU are left untouched and do not constrain the others. A value is enabled when some
     * path contains it and, for every other group with a selection, at least one of that group's
     * selected values. Disabling can clear selections, so the check repeats until nothing
     * changes. With no paths nothing is changed and the selection counts as existing.
     */
    @JvmStatic
    @JvmOverloads
    fun checkEnable(
        data: List<*>?,
        enablePaths: List<Path>?,
        doAfterCheck: ((Boolean) -> Unit)? = null
    ) {
        val properties = data.orEmpty().filterIsInstance<Property>()
        val paths = enablePaths.orEmpty().map { it.getValues().toSet() }.filter { it.isNotEmpty() }
        if (properties.isEmpty() || paths.isEmpty()) {
            doAfterCheck?.invoke(true)
            return
        }
        val skuValueIds = paths.flatMapTo(HashSet()) { it }
        val skuProperties = properties.filter { property ->
            property.getValues().any { it.getValueId() in skuValueIds }
        }

        val selectedOnEntry = skuProperties.flatMap { p ->
            p.getValues().filter { it.isSelected() }.map { it.getValueId() }
        }
        val exists = paths.any { path -> path.containsAll(selectedOnEntry) }

        var round = 0
        do {
            val selections = skuProperties.map { p ->
                p.getValues().filter { it.isSelected() }.mapTo(HashSet()) { it.getValueId() }
            }
            skuProperties.forEachIndexed { index, property ->
                val others = selections.filterIndexed { i, ids -> i != index && ids.isNotEmpty() }
                property.getValues().forEach { value ->
                    val id = value.getValueId()
                    val enabled = paths.any { path ->
                        id in path && others.all { ids -> ids.any { it in path } }
                    }
                    value.setCheckEnable(enabled)
                }
            }
            val after = skuProperties.map { p ->
                p.getValues().filter { it.isSelected() }.mapTo(HashSet()) { it.getValueId() }
            }
            round++
        } while (after != selections && round < skuProperties.size + 1)

        doAfterCheck?.invoke(exists)
    }
}
