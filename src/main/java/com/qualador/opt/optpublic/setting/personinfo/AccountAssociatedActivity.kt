/*
 * Lists the third-party accounts associated with this user in a RecyclerView and lets each bound
 * one be unbound after a confirmation dialog. loadAccounts replaces the activity-owned accounts
 * list with the data from bindList and notifies the adapter. unbind confirms, calls bindRemove and
 * reloads the list on success. The adapter reads accounts directly, so the list must only change
 * together with a notify call.
 */
package com.qualador.opt.optpublic.setting.personinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.account.databinding.ActivityAccountAssociatedBinding
import com.qualador.opt.account.databinding.ItemAccountAssociatedListBinding
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.setting.personinfo.model.AccountBindResp
import com.qualador.opt.optpublic.showAskDialog

/**
 * Associated accounts (ARouter /account/associated): the third-party accounts bound to this
 * merchant, each unbound after a confirm. The list is reloaded after an unbinding.
 */
class AccountAssociatedActivity : BaseActivity() {

    /**
     * AndroidViewModelFactory.create builds a plain instance that this lazy holds. The instance is
     * not kept in the activity's ViewModelStore, so it is not retained across recreation.
     */
    private val accountSecurityViewModel: AccountSecurityViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(AccountSecurityViewModel::class.java)
    }

    /**
     * The adapter reads this list directly, and it is changed only inside loadAccounts.
     */
    private val accounts = mutableListOf<AccountBindResp>()
    private val adapter = AccountAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAccountAssociatedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("关联账号")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        loadAccounts()
    }

    private fun loadAccounts() {
        showProgressLoading()
        // Null data empties the list. The whole list is replaced and fully notified, so every row,
        // including the divider state, is rebound.
        accountSecurityViewModel.bindList().observe(this, safeResultObserver {
            accounts.clear()
            accounts.addAll(it.data.orEmpty())
            adapter.notifyDataSetChanged()
        })
    }

    private fun unbind(account: AccountBindResp) {
        // A missing nickname shows empty quotes. A null id or sourceCode is sent as 0 or as an
        // empty string.
        showAskDialog(msg = "确定解除与“${account.nickName ?: ""}”的关联吗？", clickConfirm = {
            showProgressLoading()
            // A refusal shows the server's message (handleError) and keeps the list.
            accountSecurityViewModel.bindRemove(account.id ?: 0, account.sourceCode ?: "")
                .observe(this, safeResultObserver { loadAccounts() })
        })
    }

    private inner class AccountAdapter : RecyclerView.Adapter<AccountHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            AccountHolder(ItemAccountAssociatedListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = accounts.size

        override fun onBindViewHolder(holder: AccountHolder, position: Int) {
            val account = accounts[position]
            val binding = holder.binding
            binding.itemTvName.text = account.nickName
            binding.itemTvFrom.text = account.source
            binding.itemTvAction.text = "解除关联"
            // The unbind action is shown only when isBind is exactly true. Null or false hides it.
            binding.itemTvAction.visibility = if (account.isBind == true) View.VISIBLE else View.GONE
            binding.itemTvAction.setOnClickListener { unbind(account) }
            // The divider is hidden on the last row only.
            binding.viewLineFoot.visibility = if (position == accounts.size - 1) View.GONE else View.VISIBLE
        }
    }

    private class AccountHolder(val binding: ItemAccountAssociatedListBinding) : RecyclerView.ViewHolder(binding.root)
}
