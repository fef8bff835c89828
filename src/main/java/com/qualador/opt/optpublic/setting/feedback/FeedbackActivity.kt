/*
 * Hosts the feedback form: it attaches the presenter, receives the fixed type list, lets the user
 * pick a type from a dialog, and submits the chosen type id with the entered text from the menu
 * action. currentTypeId tracks the label shown in tv_feedback_type. After a successful submit, a
 * confirmation dialog closes the screen; errors go to handleError.
 */
package com.qualador.opt.optpublic.setting.feedback

import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.account.R
import com.qualador.opt.optpublic.base.BaseActivity

class FeedbackActivity : BaseActivity(), FeedBackContract.View, View.OnClickListener {
    private val presenter: FeedBackPresenter by lazy { FeedBackPresenter() }
    private var feedbackTypes = SparseArray<String>()
    /**
     * Stays -1 until a type list arrives, and is sent as is if a submit happens before any type is
     * set.
     */
    private var currentTypeId = -1

    private fun showFeedBackTypeListDialog() {
        // This guard keeps the lazy dialog from being built from an empty list.
        if (feedbackTypes.size() > 0) {
            feedbackDialog.show()
        }
    }

    /**
     * Built once, on first show, from the types present at that moment; later calls to
     * feedBackTypeLoaded do not change its items.
     */
    private val feedbackDialog by lazy {
        val typeList = Array<CharSequence>(feedbackTypes.size()) { index -> feedbackTypes.valueAt(index) }
        AlertDialog.Builder(this)
            .setTitle(R.string.feedback_type)
            .setItems(typeList) { _, which ->
                findViewById<TextView>(R.id.tv_feedback_type).text = typeList[which]
                // which is a list position, so keyAt maps it back to the type id; with ids 1 to 7,
                // picking position 2 sets id 3.
                currentTypeId = feedbackTypes.keyAt(which)
            }
            .create()
    }

    override fun feedBackSubmitSucceed() {
        AlertDialog.Builder(this)
            .setMessage(R.string.feedback_succeed_tips)
            .setPositiveButton(R.string.ok) { _, _ -> finish() }
            .show()
    }

    override fun feedBackTypeLoaded(types: SparseArray<String>) {
        this.feedbackTypes = types
        // Preselects the first entry, id 1 with the current list, so a type is set without opening
        // the dialog.
        if (types.size() > 0) {
            findViewById<TextView>(R.id.tv_feedback_type).text = feedbackTypes.valueAt(0)
            currentTypeId = feedbackTypes.keyAt(0)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_feedback_type -> {
                showFeedBackTypeListDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        findViewById<TextView>(R.id.tv_feedback_type).setOnClickListener(this)
        // attachView must come before onStart, because onStart pushes the type list straight to
        // the view.
        presenter.attachView(this)
        presenter.onStart()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.menu_submit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_submit) {
            when {
                // Validation checks the label that is shown, not currentTypeId.
                findViewById<TextView>(R.id.tv_feedback_type).text.toString().isBlank() -> toastMsg(getString(R.string.pls_choose_feedback_type))
                findViewById<EditText>(R.id.et_feedback_content).text.toString().isBlank() -> toastMsg(getString(R.string.pls_input_feedback_content))
                else -> {
                    val content = findViewById<EditText>(R.id.et_feedback_content).text.toString()
                    // No attachment number is given here, so the presenter sends an empty one.
                    presenter.feedBackSubmit(FeedBackReqModel(feedbackType = currentTypeId, feedbackDescription = content))
                }
            }
            // Returning true marks the submit item as handled, so the superclass is not asked.
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun hideLoading() {
        this.hideProgressLoading()
    }

    override fun netWorkError(e: Throwable) {
        this.handleError(e)
    }

    override fun showLoading() {
        this.showProgressLoading()
    }

    override fun toastMsg(s: String?) {
        ToastUtils.showToast(s)
    }
}
