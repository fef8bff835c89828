package com.qualador.opt.optpublic.categoryfilter.widget.level
