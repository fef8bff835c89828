package com.qualador.luban.button
