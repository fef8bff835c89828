/*
 * Collects test logins for the current API mode from two sources and merges them for display. One
 * source is a bundled JSON asset; the other is a SharedPreferences file for that mode, which
 * saveNewAccount also writes to. Outside test mode getAllAccounts returns an empty set and
 * saveNewAccount writes nothing.
 */
package com.qualador.opt.optpublic.login.accountlogin.test

import android.content.Context
import androidx.core.content.edit

import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.core.ApiMode
import com.google.gson.Gson

import java.io.BufferedReader
import java.io.InputStreamReader

class TestAccountLoader {

    val context: Context
    private val gson = Gson()

    constructor(context: Context) {
        this.context = context
    }

    private fun loadFromAssets(): List<TestAccount> {
        val list = mutableListOf<TestAccount>()
        val str = StringBuilder()
        val am = context.assets
        // Any failure to open, read or parse the asset is only logged. The list is then returned
        // with whatever was added before the failure, normally nothing.
        try {
            val bur = BufferedReader(InputStreamReader(am.open("test_account_json"), "utf-8"))
            bur.use { _ ->
                var line: String?
                while (bur.readLine().also {
                            line = it
                        } != null) {
                    str.append(line)
                }
            }
            val data = gson.fromJson(str.toString(), AssetsJsonAccount::class.java)
            // Only the list that matches the current API mode is taken.
            when(ApiConstant.getApiModeEnum()){
                ApiMode.DEV -> list.addAll(data.dev)
                ApiMode.FAT -> list.addAll(data.fat)
                ApiMode.UAT -> list.addAll(data.uat)
                ApiMode.TEST -> list.addAll(data.test)
                ApiMode.PRODUCT -> list.addAll(data.product)
                ApiMode.PREVIEW_PRODUCT -> list.addAll(data.preview_product)
            }
        } catch (ex: Exception) {
            LogUtils.e(ex.message)
        }
        return list
    }

    private fun loadFromSp(): List<TestAccount> {
        val apiMode = ApiConstant.getApiModeEnum()
        // There is one preferences file per mode, named from modeName plus _test_account, so each
        // environment keeps its accounts apart.
        val sp = context.getSharedPreferences("${apiMode.modeName}_test_account", Context.MODE_PRIVATE)
        val all = sp.all
        val list = mutableListOf<TestAccount>()

        all.entries.forEach { entry ->
            val value = entry.value
            if (value is String) {
                // Keys are the name and the account joined by an underscore, as saveNewAccount
                // writes them. Key abc_138 with value pw gives name abc, account 138 and password
                // pw. Keys without an underscore are skipped.
                val keyStrList = entry.key.split("_")
                // keyStr = "$name_$account"
                if (keyStrList.size >= 2) {
                    list.add(TestAccount(keyStrList[0], keyStrList[1], value))
                }
            }
        }
        return list
    }

    fun getAllAccounts(): MutableSet<TestAccount> {
        if (!ApiConstant.isTestMode()) {
            return mutableSetOf()
        }
        val set = mutableSetOf<TestAccount>()
        val assetsAccounts = loadFromAssets()
        // Preference accounts are added before asset ones. Equality is by account and add keeps
        // the first entry, so a saved entry wins over an asset entry with the same account.
        val spAccounts = loadFromSp()
        spAccounts.forEach {
            set.add(it)
        }
        assetsAccounts.forEach {
            set.add(it)
        }
        return set
    }

    fun saveNewAccount(account: String, password: String, name: String) {
        if (!ApiConstant.isTestMode()) {
            return
        }
        val apiMode = ApiConstant.getApiModeEnum()
        // Nothing is saved when the account or password is empty, or when the mode is PRODUCT.
        if (account.isEmpty() || password.isEmpty() || apiMode == ApiMode.PRODUCT) {
            return
        }
        val sp = context.getSharedPreferences("${apiMode.modeName}_test_account", Context.MODE_PRIVATE)
        sp.edit {
            putString("${name}_$account", password)
        }
    }

    companion object {

    }
}
