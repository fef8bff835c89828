/*
 * Forwards androidx lifecycle events to a LifecycleListener, keeping one registration per listener
 * in a static map. addVideoLifecycle finds the owner for a view and drops any earlier registration
 * of the same listener. It then adds an observer that maps start, resume, pause and stop to the
 * listener and unregisters itself on destroy. removeVideoLifecycle undoes a registration by the
 * listener alone.
 */
package com.qualador.luban.playerview.lifecycle;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Registers a video view's LifecycleListener on the lifecycle of the fragment that holds the view,
 * or of its activity when it is in no fragment.
 */
public class LifecycleUtils {

    private static final Map<LifecycleListener, Registration> registrations = new WeakHashMap<>();

    private static class Registration {
        final Lifecycle lifecycle;
        final LifecycleEventObserver observer;

        Registration(Lifecycle lifecycle, LifecycleEventObserver observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
        }
    }

    public static void addVideoLifecycle(View view, LifecycleListener listener) {
        if (view == null || listener == null) return;
        LifecycleOwner owner = findOwner(view);
        // A view whose context chain holds no LifecycleOwner gets no registration.
        if (owner == null) return;
        // Removing first means the same listener registered twice never gets each event twice.
        removeVideoLifecycle(view, listener);
        LifecycleEventObserver observer = (source, event) -> {
            dispatch(listener, event);
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Only the listener identifies the registration, so no view is passed.
                removeVideoLifecycle(null, listener);
            }
        };
        registrations.put(listener, new Registration(owner.getLifecycle(), observer));
        // A newly added observer is brought up to the owner's current state, so adding while
        // resumed delivers onStart and onResume at once.
        owner.getLifecycle().addObserver(observer);
    }

    public static void removeVideoLifecycle(View view, LifecycleListener listener) {
        if (listener == null) return;
        Registration registration = registrations.remove(listener);
        if (registration != null) {
            registration.lifecycle.removeObserver(registration.observer);
        }
    }

    private static void dispatch(@NonNull LifecycleListener listener, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                listener.onStart();
                break;
            case ON_RESUME:
                listener.onResume();
                break;
            case ON_PAUSE:
                listener.onPause();
                break;
            case ON_STOP:
                listener.onStop();
                break;
            // ON_CREATE, ON_DESTROY and ON_ANY reach no listener method; onHiddenChanged is never
            // called from here.
            default:
                break;
        }
    }

    private static LifecycleOwner findOwner(View view) {
        try {
            Fragment fragment = FragmentManager.findFragment(view);
            // The fragment's view lifecycle is used, so the registration ends when that view is
            // destroyed.
            return fragment.getViewLifecycleOwner();
        } catch (IllegalStateException ignored) {
            // The view is in no fragment (or the fragment has no view yet): use the activity.
        }
        Context context = view.getContext();
        // Walks wrapped contexts down to the activity; a context that is not a ContextWrapper ends
        // the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof LifecycleOwner) {
                return (LifecycleOwner) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
