/*
 * Supplies the per-row animation steps for a RecyclerView item animator built on BaseItemAnimator:
 * removed rows slide right by their own width, added rows fade in from transparent, and change
 * animations do nothing. The init, end and cancel hooks reset alpha and translationX on the item
 * view, so a view that RecyclerView reuses is not left shifted or invisible.
 */
package com.qualador.opt.pop.product.productlist.extras

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.optpublic.common.animator.adapter.BaseItemAnimator

class MatchItemAnimator : BaseItemAnimator() {

    override fun setRemoveAnimation(
        holder: RecyclerView.ViewHolder?,
        animator: ViewPropertyAnimatorCompat?
    ) {
        // Moves the row right by its full width, e.g. a 1080 px wide row ends at translationX
        // 1080; removeAnimationEnd puts it back to 0.
        animator!!.translationX(holder!!.itemView.width.toFloat())
    }

    override fun setAddAnimation(
        holder: RecyclerView.ViewHolder?,
        animator: ViewPropertyAnimatorCompat?
    ) {
        animator!!.alpha(1f)
    }

    override fun setOldChangeAnimation(
        holder: RecyclerView.ViewHolder?,
        animator: ViewPropertyAnimatorCompat?
    ) {

    }

    override fun setNewChangeAnimation(
        holder: RecyclerView.ViewHolder?,
        animator: ViewPropertyAnimatorCompat?
    ) {

    }

    override fun oldChangeAnimationEnd(holder: RecyclerView.ViewHolder?) {
    }

    override fun newChangeAnimationEnd(holder: RecyclerView.ViewHolder?) {
    }

    override fun removeAnimationEnd(holder: RecyclerView.ViewHolder?) {
        ViewCompat.setTranslationX(holder!!.itemView, 0f)
    }

    override fun addAnimationCancel(holder: RecyclerView.ViewHolder?) {
        ViewCompat.setAlpha(holder!!.itemView, 1f)
    }

    override fun addAnimationInit(holder: RecyclerView.ViewHolder?) {
        // Starting at alpha 0 gives the alpha(1f) in setAddAnimation something to fade from.
        ViewCompat.setAlpha(holder!!.itemView, 0f)
    }

    override fun newChangeAnimationInit(holder: RecyclerView.ViewHolder?) {
    }
}
