package com.qualador.opt.buyer.aftersalev2
