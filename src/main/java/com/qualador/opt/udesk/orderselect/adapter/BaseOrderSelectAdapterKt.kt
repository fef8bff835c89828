package com.qualador.opt.udesk.orderselect.adapter
