// Stand-in for Tencent Aegis (com.tencent.aegis.core.http.HttpClient), missing from the partial
// copy in src/main/java: the shared OkHttpClient. No network: every call fails at once with an
// IOException before any connection is made, so Aegis' own onFailure paths run (whitelist OUT,
// uploads dropped or cached).
package com.tencent.aegis.core.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class HttpClient {
    public static final String MESSAGE_OFFLINE = "network disabled (Aegis stand-in HttpClient)";

    public static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    throw new IOException(MESSAGE_OFFLINE);
                }
            })
            .build();

    private HttpClient() {
    }
}
