/*
 * Immutable event message that holds only the id of the video it concerns.
 */
package com.qualador.opt.opt_evidence.eventbus

class VideoDeleteEvent (val videoId: String)
