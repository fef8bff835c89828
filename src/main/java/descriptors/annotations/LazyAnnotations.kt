/*
 * Exposes an owner's annotations as an rm.g_2. Each annotation goes through annotationCache, which
 * is built once at construction. A lookup by name asks the owner first and falls back to
 * an.c_2.a.a when the owner has no match or the mapping returns null. Iteration also appends one
 * such fallback lookup.
 */
package descriptors.annotations

import gn.a_2
import gn.d_2
import go.h_2
import ol.r_2

class LazyAnnotations(
  private val c: cn.g_2,
  private val annotationOwner: d_2,
  private val withExternal: Boolean = false
) : rm.g_2 {

  private val annotationCache: h_2<a_2, rm.c_2> = c.a().u()
    .d { annotation: a_2 -> an.c_2.a.e(annotation, c, withExternal) }

  override fun I(fqName: pn.c_2): Boolean = super.I(fqName)

  /**
   * Returns null only when the fallback returns null, whether the owner had no match or
   * annotationCache mapped the match to null.
   */
  override fun b(fqName: pn.c_2): rm.c_2? {
    val annotation = annotationOwner.b(fqName)

    val annotationDescriptor: rm.c_2? = if (annotation != null) {
      var descriptor: rm.c_2? = annotationCache.invoke(annotation)

      if (descriptor == null) {
        descriptor = an.c_2.a.a(fqName, annotationOwner, c)
      }

      descriptor
    } else {
      an.c_2.a.a(fqName, annotationOwner, c)
    }
    return annotationDescriptor
  }

  /**
   * The iterator is built from the owner's annotations, annotationCache and one fallback lookup
   * for nm.k_2.a_2.y.
   */
  override fun iterator(): Iterator<rm.c_2> {
    return so.k_2.p(
      so.k_2.z(
        so.k_2.w(
          r_2.W(annotationOwner.getAnnotations()),
          annotationCache
        ),
        an.c_2.a.a(nm.k_2.a_2.y, annotationOwner, c)
      )
    ).iterator()
  }

  /**
   * Counts as non-empty when the owner has annotations or E() is true.
   */
  override fun isEmpty(): Boolean {
    return annotationOwner.getAnnotations().isEmpty() && !annotationOwner.E()
  }
}
