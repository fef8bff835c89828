package com.qualador.opt.ahs_kernel.tracking
