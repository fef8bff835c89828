/*
 * Gives ViewModelProvider a StepViewModel built with the fixed step, whatever class it asks for,
 * cast unchecked to T.
 */
package com.qualador.opt.gradingv2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GradingModelFactory(val step: Int): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StepViewModel(step) as T
    }
}
