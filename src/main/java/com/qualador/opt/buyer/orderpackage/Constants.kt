package com.qualador.opt.buyer.orderpackage
