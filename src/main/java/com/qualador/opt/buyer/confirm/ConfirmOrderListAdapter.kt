package com.qualador.opt.buyer.confirm
