/*
 * Marker service type under which the evidence module is registered.
 */
package com.qualador.opt.opt_evidence

import com.qualador.libservice.IService

interface EvidenceService : IService
