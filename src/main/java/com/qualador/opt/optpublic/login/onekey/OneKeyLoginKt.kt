package com.qualador.opt.optpublic.login.onekey
