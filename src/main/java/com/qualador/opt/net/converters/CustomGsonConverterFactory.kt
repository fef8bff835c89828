/*
 * Serves as Retrofit's converter in both directions: request bodies go to the stock Gson
 * converter, while response bodies are read here. Each response is parsed once into a JsonElement
 * and mapped to the requested type. If the JSON is an object, its business code is checked. A
 * BaseResponse result also receives the Gson instance and the raw object. The private constructor
 * leaves create as the only way to build one.
 */
package com.qualador.opt.net.converters

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.net.BaseResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson converter that keeps the raw JSON object on a BaseResponse (for BaseResponse.get) and
 * reports failing business codes to the listener.
 */
class CustomGsonConverterFactory private constructor(
    private val gson: Gson,
    private val onApiFail: OnApiCodeFailListener?
) : Converter.Factory() {

    /**
     * Used only for request bodies.
     */
    private val delegate = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // A converter is returned for every type, so Retrofit never consults factories added after
        // this one for response bodies.
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                // body.use closes the body once it is read. The whole text is held in memory
                // before parsing.
                val element = JsonParser.parseString(it.string())
                val value: Any? = gson.fromJson(element, type)
                if (element.isJsonObject) {
                    val origin: JsonObject = element.asJsonObject
                    if (value is BaseResponse<*>) {
                        value.gson = gson
                        value.origin = origin
                    }
                    val codeElement = origin.get("code")
                    if (codeElement != null && codeElement.isJsonPrimitive) {
                        // The listener fires for each failing code, but the mapped value is still
                        // returned, so the caller also receives the failed response.
                        val code = codeElement.asInt
                        if (!ErrorCodeCheck.succeed(code)) {
                            // A missing or non-primitive resultMessage is reported as an empty
                            // message.
                            val message = origin.get("resultMessage")
                                ?.takeIf { m -> m.isJsonPrimitive }?.asString ?: ""
                            onApiFail?.onApiFail(code, message)
                        }
                    }
                }
                value
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    companion object {
        @JvmStatic
        fun create(gson: Gson, onApiFail: OnApiCodeFailListener? = null): CustomGsonConverterFactory {
            return CustomGsonConverterFactory(gson, onApiFail)
        }
    }
}
