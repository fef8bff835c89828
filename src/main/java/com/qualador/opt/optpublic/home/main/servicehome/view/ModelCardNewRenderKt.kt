package com.qualador.opt.optpublic.home.main.servicehome.view
