package com.qualador.opt.pop.product.detail.ui
