package com.qualador.opt.optpublic.widget
