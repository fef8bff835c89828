/*
 * Pairs a recommend item with whether the buyer role tag is shown for it.
 */
package com.qualador.opt.optpublic.home.main.message

import com.qualador.opt.optpublic.home.studycenter.model.RecommendItem

class RoleRecommendItem(val isBuyer: Boolean = false, val recommendItem: RecommendItem)
