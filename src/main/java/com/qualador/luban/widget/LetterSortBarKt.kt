package com.qualador.luban.widget
