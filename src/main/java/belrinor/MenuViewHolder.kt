/*
 * Holder that only keeps the row view.
 */
package belrinor

import android.view.View

import androidx.recyclerview.widget.RecyclerView

public class MenuViewHolder(
    itemView: View
)
     : RecyclerView.ViewHolder(itemView)
{
}
