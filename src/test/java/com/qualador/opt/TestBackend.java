package com.qualador.opt;

import com.qualador.framelibrary.utils.SharedPreUtils;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.optpublic.web.WebApi;
import java.io.IOException;

/**
 * One backend stand-in for the whole test run, and the settings that point the app (API and H5 pages) at it: the app
 * builds its API client once per process, with the base URL it reads first.
 */
public final class TestBackend {
    private static BackendStandIn backend;

    private TestBackend() {
    }

    public static synchronized BackendStandIn get() throws IOException {
        if (backend == null) backend = new BackendStandIn().start();
        SharedPreUtils.INSTANCE.saveString("OPT_API_URL", backend.url());
        WebApi.setBaseUrl(backend.url());
        return backend;
    }
}
