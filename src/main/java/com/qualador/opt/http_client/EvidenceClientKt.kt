package com.qualador.opt.http_client
