/*
 * Describes a named event with three mutable nullable extra strings that default to empty.
 */
package com.tencent.aegis.core.events

data class AegisEvent(val name: String,
                      var ext1: String? = "",
                      var ext2: String? = "",
                      var ext3: String? = "")
