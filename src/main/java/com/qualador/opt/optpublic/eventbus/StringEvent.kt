/*
 * Member-less singleton object, so every reference is one shared instance.
 */
package com.qualador.opt.optpublic.eventbus

object StringEvent
