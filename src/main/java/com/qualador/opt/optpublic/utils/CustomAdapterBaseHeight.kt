/*
 * Declares a marker interface with no members for types to implement.
 */
package com.qualador.opt.optpublic.utils

interface CustomAdapterBaseHeight
