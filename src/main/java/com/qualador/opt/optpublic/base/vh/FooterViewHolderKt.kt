package com.qualador.opt.optpublic.base.vh
