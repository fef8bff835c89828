// Stand-in for the Kace runtime (com.kanyun.kace): the view-lookup contract that Kace-transformed
// Activities / Fragments / Views / Dialogs implement; lookups are cached per owner.
package com.kanyun.kace;

import android.view.View;

public interface AndroidExtensionsBase {
    /** Finds the view with this id under {@code owner} (Activity, Fragment, View or Dialog), cached. */
    <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass);
}
