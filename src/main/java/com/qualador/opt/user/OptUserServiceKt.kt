package com.qualador.opt.user
