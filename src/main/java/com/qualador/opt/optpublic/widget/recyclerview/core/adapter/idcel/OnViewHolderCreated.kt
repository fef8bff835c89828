/*
 * Function type called with a newly created PjtViewHolder, returning nothing.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.adapter.idcel

import com.qualador.opt.optpublic.widget.recyclerview.core.PjtViewHolder

typealias OnViewHolderCreated = ((PjtViewHolder) -> Unit)
