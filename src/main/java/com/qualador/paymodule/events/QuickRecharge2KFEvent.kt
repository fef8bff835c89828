/*
 * An event with no payload, so only its delivery carries meaning.
 */
package com.qualador.paymodule.events

class QuickRecharge2KFEvent
