package com.qualador.opt.optpublic.tools.thirdpay
