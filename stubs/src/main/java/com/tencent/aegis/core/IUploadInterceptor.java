// Stand-in for Tencent Aegis (com.tencent.aegis.core.IUploadInterceptor), missing from the partial
// copy in src/main/java: one step of an upload chain; it gets the previous step's requests and
// returns the ones the next step should see.
package com.tencent.aegis.core;

import java.util.List;

public interface IUploadInterceptor<T> {
    List<T> process(List<T> request);
}
