package com.raldabex.qrcodescanner

import android.content.Context
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView

/** The scan frame of the ZXing barcode view (id zxing_viewfinder_view). */
class QrCodeViewFinderView(context: Context, attrs: AttributeSet?) : ViewfinderView(context, attrs)
