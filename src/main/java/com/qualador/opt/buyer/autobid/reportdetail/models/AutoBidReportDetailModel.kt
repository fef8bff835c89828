package com.qualador.opt.buyer.autobid.reportdetail.models
