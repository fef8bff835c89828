// Stand-in for Tencent MSEPay (com.tencent.msepay.sdk.model.PayResult): status, message and data
// of a payment-SDK answer.
package com.tencent.msepay.sdk.model;

import org.json.JSONObject;

public class PayResult {
    public enum Status {
        success(0),
        fail(-1),
        cancel(-2);

        private final int code;

        Status(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private Status status;
    private String message;
    private JSONObject data;

    public PayResult(Status status, String message, JSONObject data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public JSONObject getData() { return data; }
    public void setData(JSONObject data) { this.data = data; }

    @Override
    public String toString() {
        return "PayResult{status=" + status + ", message=" + message + ", data=" + data + "}";
    }
}
