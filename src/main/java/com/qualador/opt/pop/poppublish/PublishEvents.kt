package com.qualador.opt.pop.poppublish
