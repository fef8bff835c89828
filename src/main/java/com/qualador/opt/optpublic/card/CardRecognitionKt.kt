package com.qualador.opt.optpublic.card
