package com.qualador.luban.component.goodsoverviewbar
