package com.qualador.luban.component.qualityreport
