package com.qualador.opt.pop.poppublish.detail.v
