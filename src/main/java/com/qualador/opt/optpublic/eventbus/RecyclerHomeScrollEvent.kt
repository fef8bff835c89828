/*
 * Event holding one boolean, homeIsTop, fixed at construction time.
 */
package com.qualador.opt.optpublic.eventbus

class RecyclerHomeScrollEvent(val homeIsTop: Boolean)
