// Stand-in for the Kace runtime (com.kanyun.kace): marker for classes that get cached view lookups,
// usually implemented by delegation: `class F : Fragment(), AndroidExtensions by AndroidExtensionsImpl()`.
package com.kanyun.kace;

public interface AndroidExtensions extends AndroidExtensionsBase {
}
