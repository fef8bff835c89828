/*
 * Field-less event class; instances compare by identity only.
 */
package com.qualador.opt.optpublic.eventbus

class PswChangedEvent
