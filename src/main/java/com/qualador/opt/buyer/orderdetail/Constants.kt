package com.qualador.opt.buyer.orderdetail
