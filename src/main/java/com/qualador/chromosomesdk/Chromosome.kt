/*
 * Builds a signed, shuffled request token for a URL from a stored device identifier, an emulator
 * check result, an encoded payload and a timestamp. chromosome is the entry point: it makes a
 * random 32-char secret and passes it to buildSignedParams as the signing key. It then splices 16
 * pieces of that secret into the signed text in a shuffled order and appends what is needed to
 * undo the splice. Both methods catch any exception, log it and return an empty string.
 */
package com.qualador.chromosomesdk

import android.content.Context
import android.util.Base64
import android.util.Log
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import util.ChromosomeCodec
import util.SimulatorDetector
import util.UuidGenerator

object Chromosome {
    /**
     * Returns "sign|hash". The sign covers a query string of the fields, keyed by userToken. The
     * hash covers the same values plus the token, joined by underscores.
     */
    fun buildSignedParams(userToken: String, urlStr: String, context: Context): String {
        try {
            val content = StringBuilder()
            val signContent = StringBuilder()
            val sdkVersion = "1.7.1a"
            val time = System.currentTimeMillis()
            val sharedPref = context.getSharedPreferences("com.qualador.chromosomesdk", Context.MODE_PRIVATE)
            val sim = SimulatorDetector.detector.detect(context)
            Log.d("simulator", sim)
            // A missing or empty stored id is replaced by a fresh one saved with apply(), so later
            // calls reuse the same id; the value is also left in de.
            de = sharedPref.getString("chromosome_de", "")
            if (de == null || de!!.isEmpty()) {
                de = UuidGenerator.generator.generate()
                with(sharedPref.edit()) {
                    putString("chromosome_de", de)
                    apply()
                }
            }
            var ua = ChromosomeCodec.payload()
            var bytes = ua.toByteArray(ChromosomeCodec.charset())
            // Appends one '0' per byte short of a multiple of 3. For example, 10 bytes gives 2
            // zeros, which makes 12 bytes when each zero is one byte.
            if (bytes.size % 3 != 0) {
                val count = 3 - bytes.size % 3
                for (i in 1..count) {
                    ua += "0"
                }
            }
            bytes = ua.toByteArray(Charsets.UTF_8)
            val base64Str = String(bytes, ChromosomeCodec.charset())
            val encoder = Base64.encodeToString(base64Str.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            ua = encoder.replace("\n", "")
            // encodedPath is null when urlStr does not parse, and the string templates below then
            // write the text "null" for curl.
            val curl = urlStr.toHttpUrlOrNull()?.encodedPath
            content.append("sdkVersion=$sdkVersion&")
                .append("deviceType=android&")
                .append("identifyCode=$de&")
                .append("ua=${ua}&")
                .append("timestamp=$time&")
                .append("curl=$curl&")
                .append("sim=$sim")

            val sign = ChromosomeCodec.sign(content.toString(), userToken)
            signContent.append("${sdkVersion}_android")
                .append("_${de}_${ua}_${time}_${userToken}_${curl}_${sim}")
            val finalSign = ChromosomeCodec.hash(signContent.toString())
            return "$sign|${finalSign}"
        } catch (e: Exception) {
            Log.e("chromosome error", e.localizedMessage ?: "null")
            e.printStackTrace()
        }
        return ""
    }

    fun chromosome(context: Context, url: String): String {
        try {
            // 32位随机密钥
            val randomSecret = ChromosomeCodec.randomString(32)
            // 将随机密钥分成16段
            val rsParts = ChromosomeCodec.split(randomSecret, 2)
            var signedParams = buildSignedParams(randomSecret, url, context) + "|android|1.7.1a"
            // The length is taken before zero padding and is appended at the very end, so the
            // padding can be dropped again.
            val length = signedParams.length
            val intArray = IntArray(16)
            var sb = StringBuilder()
            // For example, a length of 100 gives 100 % 3 = 1, so 2 zeros are added, making 102
            // chars, or 34 three-char parts.
            if (length % 3 != 0) {
                val count = 3 - length % 3
                for (i in 1..count) {
                    sb.append("0")
                }
                signedParams += sb.toString()
            }
            var paramParts = ChromosomeCodec.split(signedParams, 3)
            for (i in intArray.indices) {
                intArray[i] = i
            }
            // After shuffling, intArray is a permutation of 0..15. extraParts[i] is secret piece
            // intArray[i]. Each index is written as one hex digit, so finalSecretIndex has 16
            // chars.
            ChromosomeCodec.shuffle(intArray)
            val extraParts = Array(16) { rsParts[intArray.get(it)] }
            sb = StringBuilder()
            for (i in 0..15) {
                sb.append(Integer.toHexString(intArray[i]))
            }
            val finalSecretIndex = sb.toString()
            sb = StringBuilder()
            // Short input is padded with "000" parts up to rsParts.size. Then each of the first 16
            // param parts is followed by one secret piece.
            if (paramParts.size < rsParts.size) {
                // pad the parameter segments up to the number of secret segments
                val count = rsParts.size - paramParts.size
                for (i in 1..count) {
                    paramParts = paramParts.plus("000")
                }
                for (i in 0..15) {
                    sb.append(paramParts[i])
                    sb.append(extraParts[i])
                }
            } else {
                // Otherwise, each of the first 16 param parts gets a secret piece after it, and
                // any later parts are appended unchanged.
                for (i in paramParts.indices) {
                    if (i <= 15) {
                        val part = paramParts[i]
                        sb.append(part)
                        sb.append(extraParts[i])
                    } else {
                        val s = paramParts[i]
                        sb.append(s)
                    }
                }
            }
            val lengthRs = randomSecret.length
            // Result layout: the interleaved text, then "$32$", the 16-digit index string, "$",
            // and the unpadded length.
            return sb.append("$").append("$lengthRs").append("$").append(finalSecretIndex).append("$").append(length).toString()
        } catch (e: Exception) {
            Log.e("chromosome error", e.localizedMessage ?: "null")
            e.printStackTrace()
        }
        return ""
    }

    @JvmField
    var de: String? = null
}
