package com.qualador.opt.net.model.aftersale
