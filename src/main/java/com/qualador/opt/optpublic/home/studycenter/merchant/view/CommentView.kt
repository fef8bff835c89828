/*
 * Shows a useful/unuseful vote pair for one article and sends the reader's vote through
 * CommentViewModel. setData supplies the article id and the current vote, and attach supplies the
 * activity that observes each request's result. Each button toggles its own choice: pressing the
 * button that is already chosen clears the vote, and otherwise it casts that button's vote. When
 * the result arrives, setUseful stores the new state and swaps both icons.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.databinding.ViewCommentLayoutBinding
import com.qualador.opt.optpublic.home.studycenter.model.CommentReq
import com.qualador.opt.optpublic.home.studycenter.model.Useful

class CommentView  @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null // AttributeSet是一个接口
) : FrameLayout(context, set) {
    lateinit var activity:BaseActivity
    val viewModel by lazy {
        // Scoped to the hosting activity, so the cast fails with ClassCastException if the context
        // is not a BaseActivity; this first happens on the first click.
        ViewModelProvider(context as BaseActivity).get(CommentViewModel::class.java)
    }
    private val viewBinding by lazy {
        // Read in init, so the layout is inflated and added to this view during construction.
        ViewCommentLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var articleId:Int=0
    private var useful:Int=Useful.DEFAULT.type
    init {
        viewBinding.useful.setOnClickListener {
            // 未调用 attach 时不响应点击
            if(!this::activity.isInitialized){
                return@setOnClickListener
            }
            // For example, if the stored vote is USEFUL, a click sends CommentReq(articleId,
            // null), and the view then returns to DEFAULT.
            val reqUseful=if(useful==Useful.USEFUL.type){
                Useful.DEFAULT
            }else{
                Useful.USEFUL
            }
            // True marks a useful vote, and null clears the vote.
            val req:CommentReq= CommentReq(articleId,if(reqUseful==Useful.USEFUL){true}else{null})
            viewModel.comment(req).observe(activity, activity.safeResultObserver {
                // The toast needs both a true result and a newly set vote, but setUseful runs
                // whatever the value of it.data.
                if(it.data&&reqUseful==Useful.USEFUL){
                    ToastUtils.showToast("感谢您的鼓励，我们会继续努力的～")
                }
                setUseful(reqUseful.type)
            })
        }
        viewBinding.unuseful.setOnClickListener {
            if(!this::activity.isInitialized){
                return@setOnClickListener
            }
            val reqUseful=if(useful==Useful.UN_USEFUL.type){
                Useful.DEFAULT
            }else{
                Useful.UN_USEFUL
            }
            // False marks an unuseful vote, and null clears the vote.
            val req:CommentReq= CommentReq(articleId,if(reqUseful==Useful.UN_USEFUL){false}else{null})
            viewModel.comment(req).observe(activity, activity.safeResultObserver {
                if(it.data&&reqUseful==Useful.UN_USEFUL){
                    ToastUtils.showToast("谢谢您的反馈")
                }
                setUseful(reqUseful.type)
            })
        }
    }
    fun attach(activity:BaseActivity){
        this.activity=activity
    }

    /**
     * A value that matches none of the three types is still stored, but the icons are left as they
     * were.
     */
    internal fun setUseful(useful:Int){
        this.useful=useful
        if(useful==Useful.DEFAULT.type){
            viewBinding.usefulIcon.setImageResource(R.drawable.useful_icon)
            viewBinding.unusefulIcon.setImageResource(R.drawable.unuseable_icon)
        }else if(useful==Useful.USEFUL.type){
            viewBinding.usefulIcon.setImageResource(R.drawable.usefule_selected_icon)
            viewBinding.unusefulIcon.setImageResource(R.drawable.unuseable_icon)
        }else if(useful==Useful.UN_USEFUL.type){
            viewBinding.usefulIcon.setImageResource(R.drawable.useful_icon)
            viewBinding.unusefulIcon.setImageResource(R.drawable.unuseful_selected_icon)
        }
    }
    fun setData(articleId:Int,useful:Int){
        this.articleId=articleId
        this.useful=useful
        setUseful(useful)
    }
}
