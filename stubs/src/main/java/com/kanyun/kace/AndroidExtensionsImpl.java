// Stand-in for the Kace runtime (com.kanyun.kace): cached findViewById for an owner that is an
// Activity, a Fragment (its current view), a View, or a Dialog. The cache is dropped whenever the
// owner's root view changes (e.g. a Fragment whose view was destroyed and recreated).
package com.kanyun.kace;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

public class AndroidExtensionsImpl implements AndroidExtensions {
    private final SparseArray<View> cache = new SparseArray<>();
    private Object cachedRoot;

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass) {
        Object root = rootOf(owner);
        if (root == null) return null;
        if (root != cachedRoot) {
            cache.clear();
            cachedRoot = root;
        }
        View view = cache.get(id);
        if (view == null) {
            view = find(root, id);
            if (view != null) cache.put(id, view);
        }
        return (T) view;
    }

    private static Object rootOf(Object owner) {
        if (owner instanceof Activity) {
            Activity a = (Activity) owner;
            return a.getWindow() == null ? null : a.getWindow().getDecorView();
        }
        if (owner instanceof Fragment) return ((Fragment) owner).getView();
        if (owner instanceof android.app.Fragment) return ((android.app.Fragment) owner).getView();
        if (owner instanceof View) return owner;
        if (owner instanceof Dialog) {
            Dialog d = (Dialog) owner;
            return d.getWindow() == null ? null : d.getWindow().getDecorView();
        }
        return null;
    }

    private static View find(Object root, int id) {
        return root instanceof View ? ((View) root).findViewById(id) : null;
    }
}
