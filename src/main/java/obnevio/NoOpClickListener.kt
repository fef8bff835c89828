package obnevio

import android.view.View

// Swallows clicks on the sheet itself.
internal object NoOpClickListener : View.OnClickListener {
  /**
   * Empty on purpose: registering it is what makes the view consume taps.
   */
  override fun onClick(view: View?) {}
}
