/*
 * Builds a ViewModelProvider for the fragment whose factory seeds each SavedStateHandle with the
 * fragment's arguments; requireActivity throws if the fragment is detached.
 */
package com.qualador.opt.optpublic.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

fun Fragment.savedStateProvider(): ViewModelProvider {
    return ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this, arguments))
}
