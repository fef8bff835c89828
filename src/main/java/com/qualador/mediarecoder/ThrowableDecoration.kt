/*
 * Throwable whose message is msg plus the cause's message, so a missing cause gives "msg null".
 */
package com.qualador.mediarecoder

class ThrowableDecoration(val msg : String,val throwable:Throwable?):Throwable(msg+" "+throwable?.message,throwable)
