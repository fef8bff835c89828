// Stand-in for Tencent Aegis (com.tencent.aegis.core.http.entity.IsInWhiteListResponse), missing
// from the partial copy in src/main/java: Gson target of the whitelist answer
// {"result":{"isInWhiteList":true|false}}. Missing parts read as "not in the whitelist".
package com.tencent.aegis.core.http.entity;

public class IsInWhiteListResponse {
    private Result result;

    public IsInWhiteListResponse() {
    }

    public IsInWhiteListResponse(Result result) {
        this.result = result;
    }

    /** Never null: a missing "result" reads as not in the whitelist. */
    public Result getResult() {
        return result == null ? new Result() : result;
    }

    public static class Result {
        private boolean isInWhiteList;

        public Result() {
        }

        public Result(boolean isInWhiteList) {
            this.isInWhiteList = isInWhiteList;
        }

        public boolean isInWhiteList() {
            return isInWhiteList;
        }
    }
}
