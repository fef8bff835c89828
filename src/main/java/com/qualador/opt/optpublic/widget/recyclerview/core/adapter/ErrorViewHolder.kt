/*
 * Makes a PjtViewHolder for error rows, using a blank View from the parent's context when no view
 * is given.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.adapter

import android.view.View
import android.view.ViewGroup
import com.qualador.opt.optpublic.widget.recyclerview.core.PjtViewHolder

class ErrorViewHolder(parent: ViewGroup?, view: View = View(parent?.context)) : PjtViewHolder(view)
