package com.qualador.opt.optpublic.setting.personinfo
