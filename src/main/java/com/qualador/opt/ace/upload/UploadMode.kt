/*
 * Sealed base for the upload modes; subclasses set the startUp flag.
 */
package com.qualador.opt.ace.upload

sealed class UploadMode(val startUp: Boolean)
