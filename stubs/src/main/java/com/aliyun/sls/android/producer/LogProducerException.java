// Stand-in for the Aliyun SLS Android producer: error creating a config or client.
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {
    public LogProducerException(String message) {
        super(message);
    }
}
