/*
 * Base adapter for menu rows that can be shown in reverse order, and that hands a row click to the
 * matching item. Subclasses create holders and fill them in bindItem, which receives an item index
 * rather than a row position.
 */
package belrinor

import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

public abstract class MenuAdapterBase<VH : RecyclerView.ViewHolder>(
        private val items: List<MenuItem2>
)
     : RecyclerView.Adapter<VH>()
{

    /**
     * Set by the popup before each show, and applied only after the rows are rebound.
     */
    open var reversed: Boolean = false
    var popup: PopupWindow? = null
    var itemClickListener: View.OnClickListener? = null

    private fun onItemClick(
            i: Int
            , view: View
    )
    {
        when
        {
            // Maps a row to an item when reversed: with 4 items, row 0 is item 3. The listener
            // gets the item's view, which may be null.
            this.reversed && this.itemClickListener != null -> this.itemClickListener?.onClick(this.items[this.itemCount - i - 1].view)
            this.reversed ->
            {
                val itemView = this.items[this.itemCount - i - 1].view
                itemView?.callOnClick()
            }
            this.itemClickListener != null -> this.itemClickListener?.onClick(this.items[i].view)
            else ->
            {
                val itemView = this.items[i].view
                itemView?.callOnClick()
            }
        }
        // Closes the popup after every click, whether or not anything handled it.
        this.popup?.dismiss()
    }


    override fun onBindViewHolder(holder: VH, position: Int)
    {
        holder.itemView.setOnClickListener {
            // position is captured at bind time, and the rebind before each show keeps it current.
            onItemClick(position, it)
        }

        if (this.reversed)
            bindItem(holder, this.itemCount - position - 1)
        else
            bindItem(holder, position)
    }

    public abstract fun bindItem(holder: VH, position: Int)

    override fun getItemCount() = this.items.size
}
