package com.qualador.opt.gradingv2.viewmodel

import com.google.gson.reflect.TypeToken

/**
 * @describe 快检草稿预选快检
 */
class DraftPreSelectInfoTypeToken2: TypeToken<List<Int>>()
