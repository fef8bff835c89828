package com.qualador.opt.optpublic.widget.recyclerview.core
