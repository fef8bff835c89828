/*
 * Reads range support and length from the first value of exact-key response headers. Accept-Ranges
 * needs a non-empty value other than none, and a missing or non-numeric Content-Length gives -1.
 */
package com.qualador.opt.optpublic.utils

class URLHeaderMap(val map: Map<String,List<String>>){

    fun supportRange():Boolean{
        val first = map["Accept-Ranges"]?.firstOrNull()
        return first.isNullOrEmpty().not() && first != "none"
    }

    fun contentLength():Long{
        return (map["Content-Length"]?.firstOrNull() ?:"").toLongOrNull() ?: -1
    }

}
