package com.qualador.opt.pop.delivery.ui.activities
