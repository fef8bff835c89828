package com.qualador.opt.buyer.selectreceiver.adapter
