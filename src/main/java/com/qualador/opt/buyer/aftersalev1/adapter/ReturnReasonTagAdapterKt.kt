package com.qualador.opt.buyer.aftersalev1.adapter
