package com.qualador.opt.optpublic.setting.msgsubscribe
