package com.qualador.opt.seller.order.orderlist.ui
