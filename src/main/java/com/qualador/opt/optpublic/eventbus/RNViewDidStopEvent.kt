/*
 * Event holding two nullable strings, a modules key and component name.
 */
package com.qualador.opt.optpublic.eventbus

class RNViewDidStopEvent(val modulesKey: String?, val componentName: String?)
