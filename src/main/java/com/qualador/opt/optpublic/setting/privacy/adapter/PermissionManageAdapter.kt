/*
 * Renders a permission-management list in a RecyclerView: a description header, one row per
 * permission showing whether it is granted, and a row with a manage button. getItemViewType maps
 * each entry's sealed subtype to view type 1, 2 or 3. onCreateViewHolder inflates the matching
 * binding for that view type, and onBindViewHolder casts both the holder and the entry back to the
 * paired types. Tapping a permission row or the button row opens the system's app-details settings
 * page for this app, where permissions are changed. Count, types and bound values are all read
 * from dataList at each call.
 */
package com.qualador.opt.optpublic.setting.privacy.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.account.databinding.ItemPermissionManageHeaderBinding
import com.qualador.opt.account.databinding.ItemPermissionManageItemBinding
import com.qualador.opt.account.databinding.ItemPermissionManageTailBinding
import com.qualador.opt.optpublic.setting.privacy.model.PermissionManageData
import com.qualador.opt.optpublic.setting.privacy.model.PermissionManageHeader
import com.qualador.opt.optpublic.setting.privacy.model.PermissionManageItem
import com.qualador.opt.optpublic.setting.privacy.model.PermissionManageTail

class PermissionManageAdapter(var dataList: List<PermissionManageData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These numbers match the itemType each model declares. With the sealed interface, the else
     * branch only ever receives PermissionManageItem.
     */
    override fun getItemViewType(position: Int): Int = when (dataList[position]) {
        is PermissionManageHeader -> 1
        is PermissionManageTail -> 3
        else -> 2
    }


    /**
     * The casts below hold because the holder's class was chosen from this same entry's type, so
     * header data always meets a HeaderVH, tail data a TailVH and item data an ItemVH.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        dataList[position].run {
            when (holder) {
                is HeaderVH -> holder.vb.apply {
                    tvDescription.text = (this@run as PermissionManageHeader).description
                }
                is TailVH -> holder.vb.apply {
                    btnManage.text = (this@run as PermissionManageTail).buttonText
                    // The listener is set on every bind because holders are recycled, and it
                    // covers the whole row, not just the button.
                    holder.itemView.setOnClickListener {
                        jump2systemManage(it.context)
                    }
                }
                else -> (holder as ItemVH).vb.apply {
                    (this@run as PermissionManageItem).apply {
                        tvTitle.text = title
                        tvDescription.text = rationale
                        buttonSet.apply {
                            // granted picks one of two label texts and colours: true gives the
                            // #9e9e9e label, false the #4A90E2 one.
                            text = if (granted) "已开启" else "去设置"
                            setTextColor(Color.parseColor(if (granted) "#9e9e9e" else "#4A90E2"))
                        }
                    }
                    holder.itemView.setOnClickListener {
                        jump2systemManage(it.context)
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            1 -> HeaderVH(
                ItemPermissionManageHeaderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ).root
            )
            3 -> TailVH(
                ItemPermissionManageTailBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ).root
            )
            else -> ItemVH(
                ItemPermissionManageItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ).root
            )
        }
    }

    /**
     * An empty dataList shows no rows.
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * Opens this app's details page in system settings, addressed by a package URI built from the
     * current package name.
     */
    private fun jump2systemManage(context: Context) {
        Intent().apply {
            // NEW_TASK lets startActivity succeed even when the view's context is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
        }.run {
            context.startActivity(this)
        }
    }

    /**
     * Each holder binds its already-inflated root once, so onBindViewHolder reuses the binding
     * instead of looking views up on every bind.
     */
    inner class HeaderVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vb = ItemPermissionManageHeaderBinding.bind(itemView)

    }

    inner class ItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vb = ItemPermissionManageItemBinding.bind(itemView)

    }

    inner class TailVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vb = ItemPermissionManageTailBinding.bind(itemView)
    }


}
