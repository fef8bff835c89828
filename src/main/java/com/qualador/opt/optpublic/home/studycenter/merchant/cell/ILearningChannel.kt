package com.qualador.opt.optpublic.home.studycenter.merchant.cell

/**
 * A row of the merchant learning home list.
 */
interface ILearningChannel
