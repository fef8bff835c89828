package com.qualador.opt.seller.order.productdetails.adapter
