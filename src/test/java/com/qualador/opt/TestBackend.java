package com.qualador.opt;

import com.qualador.framelibrary.utils.SharedPreUtils;
import com.qualador.opt.backend.BackendStandIn;
import java.io.IOException;

/**
 * One backend stand-in for the whole test run, and the setting that points the app at it: the app
 * builds its API client once per process, with the base URL it reads first.
 */
public final class TestBackend {
    private static BackendStandIn backend;

    private TestBackend() {
    }

    public static synchronized BackendStandIn get() throws IOException {
        if (backend == null) backend = new BackendStandIn().start();
        SharedPreUtils.INSTANCE.saveString("OPT_API_URL", backend.url());
        return backend;
    }
}
