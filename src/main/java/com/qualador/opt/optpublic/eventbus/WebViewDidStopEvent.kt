/*
 * Event holding a single nullable url string, fixed at construction.
 */
package com.qualador.opt.optpublic.eventbus

class WebViewDidStopEvent(val url: String?)
