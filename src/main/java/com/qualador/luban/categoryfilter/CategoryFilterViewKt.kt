package com.qualador.luban.categoryfilter
