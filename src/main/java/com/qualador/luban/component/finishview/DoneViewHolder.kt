/*
 * Holds references to a finish screen's buttons, texts, image and a ViewStub for extra content, so
 * callers can set them up without repeated lookups.
 */
package com.qualador.luban.component.finishview

import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

class DoneViewHolder(
    val topTitleButton: Button,
    val firstButton: Button,
    val secondButton: Button,
    val titleTextView: TextView,
    val subTitleTextView: TextView,
    val finishImageView: ImageView,
    val extraStub: ViewStub
)
