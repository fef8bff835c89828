package util

import java.util.UUID

/**
 * Generates the device id kept by Chromosome: a random UUID without dashes.
 */
class UuidGenerator private constructor() {

    fun generate(): String = UUID.randomUUID().toString().replace("-", "")

    companion object {
        val generator = UuidGenerator()
    }
}
