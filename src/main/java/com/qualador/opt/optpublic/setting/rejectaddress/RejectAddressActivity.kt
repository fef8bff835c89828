package com.qualador.opt.optpublic.setting.rejectaddress
