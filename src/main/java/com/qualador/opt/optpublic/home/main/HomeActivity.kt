package com.qualador.opt.optpublic.home.main

/**
 * Top-level mutable flag, shared across the whole process and initially false.
 */
var isOneKeyLoginExc = false
