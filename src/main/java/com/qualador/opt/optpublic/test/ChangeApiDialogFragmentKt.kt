package com.qualador.opt.optpublic.test
