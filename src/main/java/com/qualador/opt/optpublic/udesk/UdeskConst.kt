package com.qualador.opt.optpublic.udesk
