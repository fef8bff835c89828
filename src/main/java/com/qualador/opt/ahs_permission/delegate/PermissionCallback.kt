/*
 * Declares a marker interface with no members.
 */
package com.qualador.opt.ahs_permission.delegate

interface PermissionCallback
