/*
 * Keeps a process-wide registry keyed by an integer type. jumpToCategorySelection stores the
 * listener and view model class under from.type and then starts CategorySelectionActivity with
 * that type. The fragment later reads the class through getFetchDataSource and reports the chosen
 * product through setResult. Both lookups throw an Exception when nothing is registered for the
 * key.
 */
package com.qualador.opt.matches.publish.category

import android.content.Context
import android.content.Intent
import com.qualador.opt.matches.publish.model.ProductCommonModel
import com.qualador.opt.optpublic.base.BaseActivity
import java.lang.ref.WeakReference

object CategorySelectionHelper {

    private val selectHashMap = hashMapOf<Int, OnCategorySelectListener>()
    private val fetchViewModeHashMap =
        hashMapOf<Int, Class<out BaseMatchesCategoryViewModel>>()

    /**
     * The containsKey check and the null fallback both end in the same throw, so callers get
     * either a class or an Exception, never null.
     */
    fun getFetchDataSource(type: Int): Class<out BaseMatchesCategoryViewModel> {
        if (fetchViewModeHashMap.containsKey(type)) {
            return fetchViewModeHashMap[type] ?: throw Exception("未发现可用数据源")
        } else {
            throw Exception("未发现可用数据源")
        }
    }

    /**
     * 跳转品牌-系列-型号界面
     * @param ctx 界面上下文
     * @param from 启动该界面的来源
     * @param clazz 品牌-系列-型号对应的数据源
     * @param selectListener 回调
     */
    fun jumpToCategorySelection(
        ctx: Context,
        from: CategoryEnum,
        clazz: Class<out BaseMatchesCategoryViewModel>,
        selectListener: OnCategorySelectListener
    ) {
        // A later jump with the same type replaces both entries, so only the latest caller
        // receives the result.
        selectHashMap[from.type] = selectListener
        fetchViewModeHashMap[from.type] = clazz

        val intent = Intent(ctx, CategorySelectionActivity::class.java)
        intent.putExtras(CategorySelectionActivity.setArgument(from.type))
        ctx.startActivity(intent)
    }

    fun setResult(
        act: BaseActivity,
        from: Int,
        productModel: ProductCommonModel
    ) {
        if (selectHashMap.containsKey(from)) {
            // The listener gets the activity only through a WeakReference and must handle it being
            // cleared.
            selectHashMap[from]?.onCategorySelect(
                WeakReference(act),
                productModel
            )
        } else {
            throw Exception("未发现可返回数据源")
        }
    }
}
