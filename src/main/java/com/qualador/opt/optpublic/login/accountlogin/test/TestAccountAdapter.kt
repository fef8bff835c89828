/*
 * Backs a filterable dropdown of test accounts. originalAccounts holds the full data, and the
 * inner AccountFilter builds a narrowed list. publishResults swaps that list into filterAccounts,
 * which getCount, getItem and getView read. Each row shows the account and, when there is one, the
 * name.
 */
package com.qualador.opt.optpublic.login.accountlogin.test

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.qualador.opt.account.R

class TestAccountAdapter: BaseAdapter, Filterable {

    var originalAccounts: List<TestAccount>
    /**
     * This starts as the same list object as originalAccounts, so every account is shown before
     * any filter runs.
     */
    private var filterAccounts: List<TestAccount> = mutableListOf()

    constructor(originalAccounts: List<TestAccount>) : super() {
        this.originalAccounts = originalAccounts
        this.filterAccounts = this.originalAccounts
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var rowView = convertView
        // A row is inflated only when no recycled view is passed in. Its TextViews are kept in a
        // ViewHolder tag, so reuse skips findViewById.
        if (null == rowView) {
            holder = ViewHolder()
            rowView = LayoutInflater.from(parent.context).inflate(R.layout.item_test_account, parent, false)
            holder.tvAccount = rowView.findViewById(R.id.tv_account) as TextView?
            holder.tvName = rowView.findViewById(R.id.tv_name) as TextView?
            rowView.tag = holder
        } else {
            holder = rowView.tag as ViewHolder
        }
        val testAccount = getItem(position)
        holder.tvAccount?.text = testAccount?.account
        // An empty or null name shows nothing. Otherwise a name such as abc shows as （abc） in
        // full-width brackets.
        holder.tvName?.text = if (testAccount?.name.isNullOrEmpty()) "" else "（${testAccount?.name}）"
        return rowView!!
    }

    override fun getItem(position: Int): TestAccount? {
        return filterAccounts[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return filterAccounts.size
    }

    override fun getFilter(): Filter {
        return AccountFilter()
    }

    inner class AccountFilter: Filter() {
        /**
         * Picking an item puts its account, not its name, into the input.
         */
        override fun convertResultToString(resultValue: Any?): CharSequence {
            return (resultValue as TestAccount).account
        }

        override fun performFiltering(prefix: CharSequence?): FilterResults {
            val results = Filter.FilterResults()
            // An empty prefix returns a copy of every account, taken while holding the shared
            // lock.
            if (null == prefix || prefix.isEmpty()) {
                synchronized(mSync) {
                    val list: ArrayList<TestAccount> = ArrayList(originalAccounts) // 原始数据
                    results.values = list
                    results.count = list.size
                }

            } else {
                val values = originalAccounts // 原始数据

                val count = values.size
                val newValues = ArrayList<TestAccount>()

                for (i in 0 until count) {
                    val account = values[i]
                    // The typed text may match anywhere in the account, and case counts. For input
                    // 38, account 13800 matches and 12345 does not.
                    if (account.account.contains(prefix, ignoreCase = false)) {
                        newValues.add(account)
                    }
                }
                results.values = newValues
                results.count = newValues.size
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A null result empties the list. A zero count invalidates the data so observers learn
            // nothing is left; any other count makes them redraw.
            filterAccounts = if (results == null) ArrayList<TestAccount>() else results.values as MutableList<TestAccount>
            if ((results?.count ?: 0) > 0) {
                notifyDataSetChanged()  // 通知数据发生了改变
            } else {
                notifyDataSetInvalidated()  // 通知数据失效
            }
        }
    }

    class ViewHolder {
        var tvAccount: TextView? = null
        var tvName: TextView? = null
    }

    companion object {
        /**
         * One lock object shared by every adapter instance, used when copying the full list.
         */
        val mSync = Object()
    }
}
