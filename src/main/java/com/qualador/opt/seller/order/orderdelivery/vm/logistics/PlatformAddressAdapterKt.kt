package com.qualador.opt.seller.order.orderdelivery.vm.logistics
