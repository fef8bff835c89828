/*
 * Shows the user's saved receivers in a list, lets them pick one, delete one after a confirmation
 * dialog, or open the add screen, and hands the pick back to the calling screen. Each onResume
 * calls refresh, which loads the list through ReceiverViewModel, replaces the adapter data and
 * calls afterRefreshData to switch between the list and the add button. The adapter's two
 * callbacks route taps to selectReceiverInfo and deleteReceiver. Confirm puts the adapter's
 * current selection into a RESULT_OK intent and finishes.
 */
package com.qualador.opt.buyer.selectreceiver

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.selectreceiver.adapter.ReceiverInfoAdapter
import com.qualador.opt.buyer.selectreceiver.model.DeleteReq
import com.qualador.opt.buyer.selectreceiver.model.ReceiverInfo
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.alert.AlertButton
import com.qualador.opt.optpublic.base.alert.AlertWindowData
import com.qualador.opt.optpublic.base.alert.show
import com.qualador.opt.optpublic.sensor.SensorSet
import kotlinx.android.synthetic.main.activity_select_receiver.*

class SelectReceiverActivity : BaseActivity() {

    companion object

    // getIntExtra returns -1 when the caller passed no id, so this is never null; it keeps the id
    // received at launch.
    private val selectReceiverId : Int? by lazy {
        intent.getIntExtra("select_receiver_id",-1)
    }
    // NewInstanceFactory builds a plain new instance the first time this is read, rather than one
    // kept in a ViewModelStore.
    private val viewModel :ReceiverViewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(ReceiverViewModel::class.java)
    }
    // Starts empty and is filled by refresh; the first callback handles selection, the second
    // deletion, each given the tapped receiver and its position.
    private val mAdapter : ReceiverInfoAdapter by lazy {
        ReceiverInfoAdapter(mutableListOf(),selectReceiverId,{receiver,position->
            selectReceiverInfo(receiver,position)
        },{receiver,position->
            SensorSet.trackSelectReceiverDel(recycler_view)
            deleteReceiver(receiver,position)
        })
    }

    private fun deleteReceiver(receiver:ReceiverInfo, position:Int){
        val windowData = AlertWindowData(message = "是否删除提货人【身份证${receiver.contactsIdentification}】的信息?",
                positiveButton = AlertButton(buttonText = "删除",isPositive = true,callback = {
                    showProgressLoading()
                    viewModel.deleteConsigneeInfo(DeleteReq(receiver.id)).observe(this,safeResultObserver(block = {
                        if(it.data==true){
                            showToast("已删除")
                            // On success the row is removed locally without a new query, and
                            // afterRefreshData shows the add button if that was the last row.
                            mAdapter.data.removeAt(position)
                            mAdapter.notifyDataSetChanged()
                            afterRefreshData()
                        }else{
                            showToast("删除失败")
                        }
                    }))
                }),negativeButton = AlertButton(buttonText = "取消",isPositive = false))
        windowData.show(this)
    }

    private fun selectReceiverInfo(receiver : ReceiverInfo,position: Int){
        // The adapter holds the selection; redrawing every row clears the previous highlight.
        mAdapter.selectReceiverId = receiver.id
        mAdapter.notifyDataSetChanged()
        // Compares with the id received at launch: launched with 5, tapping 5 disables confirm and
        // tapping 7 enables it.
        btn_confirm.isEnabled = selectReceiverId != receiver.id
    }

    fun afterRefreshData(){
        // 判断如果当前列表没有数据就直接显示添加提货人的按钮
        if(mAdapter.itemCount==0){
            btn_add_receiver.visibility = View.VISIBLE
            refresh_layout.visibility = View.GONE
        }else{
            btn_add_receiver.visibility = View.GONE
            refresh_layout.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_receiver)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = mAdapter

        btn_add_receiver.setOnClickListener {
            SensorSet.trackSelectReceiverAdd(it)
            addNewReceiver()
        }
        refresh_layout.setOnRefreshListener {
            refresh()       // 加载数据
        }
        //  提交选择到上一个页面
        btn_confirm.setOnClickListener {
            SensorSet.trackSelectReceiverConfirm(it)
            val data = Intent()
            data.putExtra("result",mAdapter.getSelectReceiver())
            setResult(Activity.RESULT_OK,data)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_select_receiver,menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menu_add->{
                // With no toolbar only the tracking is skipped; the add screen still opens.
                getPjtToolbar()?.let { SensorSet.trackSelectReceiverToolbarAdd(it) }
                addNewReceiver()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a receiver added on the add screen shows up after returning.
        refresh()
    }
    fun refresh(){
        // Posting waits until the layout is attached so the refreshing spinner can show; both the
        // success and error paths stop it and call afterRefreshData.
        refresh_layout.post{
            refresh_layout.isRefreshing =true
            viewModel.queryConsigneeInfo().observe(this,safeResultObserver(errorBlock = {
                handleError(it)
                refresh_layout.isRefreshing =false
                afterRefreshData()
            },block = {
                refresh_layout.isRefreshing =false
                mAdapter.data = it.data.toMutableList()
                mAdapter.notifyDataSetChanged()
                afterRefreshData()
            }))
        }
    }
    private fun addNewReceiver(){
        // No result is awaited here; the refresh in onResume picks up any new receiver.
        AddReceiverActivity.start(this)
    }
}
