/*
 * Marker interface with no members; tags data classes as trackable events.
 */
package com.qualador.opt.ahs_kernel.tracking

interface ITrackEvent
