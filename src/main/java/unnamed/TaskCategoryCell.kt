/*
 * Binds one task category row: its icon, its title, a more button and a nested vertical list of
 * the category's activities. Each bind builds a new data-binder helper for the inner RecyclerView.
 * The helper's request callback answers at once with the category's activityList, and nextPage
 * starts that load. TaskDetailCell draws the detail rows and gets the screen name and the detail
 * click and bind callbacks passed in here.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.databinding.TaskCategoryCellBinding
import com.qualador.opt.optpublic.widget.dealtask.net.TaskCategoryModel
import com.qualador.opt.optpublic.widget.dealtask.net.TaskDetailModel
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerDataBinderHelper
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerviewDataBinderHelperBuilder
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.IBaseViewBindingCell
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.PjtViewBindingViewHolder

class TaskCategoryCell(private val screenName: String,
    private val onCategoryMoreClick: ((View, TaskCategoryModel, Int) -> Unit)?,
    private val onDetailClick: ((View, TaskDetailModel, Int) -> Unit)?,
    private val onDetailBind: ((View, TaskDetailModel) -> Unit)?) :
    IBaseViewBindingCell<TaskCategoryModel> {

    /**
     * Reassigned on every onBindingCell, so it holds the helper for whichever item this cell
     * instance bound last.
     */
    private lateinit var dataBinderHelper: RecyclerDataBinderHelper<Unit, TaskDetailModel, Unit>

    override fun onBindingCell(viewHolder: PjtViewBindingViewHolder,
        item: TaskCategoryModel, position: Int) {

        (viewHolder.viewBinding as TaskCategoryCellBinding).apply {
            taskRecyclerview.layoutManager = LinearLayoutManager(viewHolder.context)
            val builder = RecyclerviewDataBinderHelperBuilder<Unit, TaskDetailModel, Unit>()
            builder.recyclerView = taskRecyclerview
            builder.buildList {
                pageSize = -1
                buildAdapter {

                    viewBindingCellManager.registerViewHolderCreator(TaskDetailModel::class.java,
                        TaskDetailCell(screenName, onDetailClick, onDetailBind))
                }
                // The whole activityList comes back as one successful result, with no network
                // call, and the request arguments are ignored.
                buildCallbackRequest { _, _, body ->
                    body(Result.success(item.activityList))
                }
            }
            dataBinderHelper = builder.build()

            more.setOnClickListener {
                onMoreClick(item, position, it)
            }
            icon.setImageResource(item.imageResId)
            // activityTagName wins; name is shown only when the tag name is null.
            title.text = item.activityTagName ?: item.name
            // Runs after build() so the helper exists; it starts the load that the request
            // callback above answers.
            dataBinderHelper.nextPage()
        }
    }

    private fun onMoreClick(item: TaskCategoryModel, position: Int, view: View) {
        onCategoryMoreClick?.invoke(view, item, position)
    }

    override fun onCreateCell(layoutInflater: LayoutInflater,
        parent: ViewGroup, attachToRoot: Boolean): ViewBinding {
        // Always inflates with attachToRoot false, whatever the parameter says, and leaves
        // attaching to the RecyclerView.
        return TaskCategoryCellBinding.inflate(layoutInflater, parent, false)
    }
}
