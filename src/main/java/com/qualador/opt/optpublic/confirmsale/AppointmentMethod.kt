/*
 * Integer codes for appointment methods.
 */
package com.qualador.opt.optpublic.confirmsale

enum class AppointmentMethod(val type: Int) {
    NO_APPOINTMENT(1),
    CHANGE_APPOINTMENT(2),
    RETURN_APPOINTMENT(3),

    ;

    companion object {
        /**
         * first throws NoSuchElementException when no constant has the given type, for example
         * parse(4).
         */
        fun parse(type: Int): AppointmentMethod {
            return values().first { it.type == type }
        }
    }
}
