/*
 * Binds each menu entry's text into a row inflated from opt_spread_menu_item, whose root is cast
 * to TextView.
 */
package belrinor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.rensalia.button.R

public class MenuAdapter(
        private val items: List<MenuItem2>
)
     : MenuAdapterBase<MenuViewHolder>(items)
{


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder
    {
        var inflater = LayoutInflater.from(parent.context)
        var result = inflater.inflate(R.layout.opt_spread_menu_item, parent, false);
        return MenuViewHolder(result)
    }

    /**
     * position is already an item index, mapped by the base class when the rows are reversed.
     */
    override fun bindItem ( holder: MenuViewHolder, position: Int)
    {
        (holder.itemView as TextView).text = items[position].text
    }

}
