package com.qualador.opt.p.accurategrading.event

/**
 * @description 精准报价完成
 **/
object AccurateFinishEvent
