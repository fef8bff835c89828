/*
 * Empty class that declares no members and no behavior.
 */
package com.qualador.opt.optpublic.base.toolbar

class CommonToolbarConfigKt
