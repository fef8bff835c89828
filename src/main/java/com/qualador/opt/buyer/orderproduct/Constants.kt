package com.qualador.opt.buyer.orderproduct
