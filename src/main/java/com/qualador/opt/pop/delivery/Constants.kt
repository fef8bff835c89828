package com.qualador.opt.pop.delivery
