package com.qualador.opt.optpublic.home.buyerhome.search
