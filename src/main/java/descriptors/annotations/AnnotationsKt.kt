/*
 * Wraps the receiver and the given owner in a LazyAnnotations, with withExternal left at false.
 */
package descriptors.annotations

import gn.d_2

fun cn.g_2.createAnnotations(annotationsOwner: d_2): rm.g_2 {
  return LazyAnnotations(this, annotationsOwner)
}
