// Stand-in for the Aliyun SLS Android producer (LogProducerClient): nothing is uploaded and the
// callback is never called. Added logs are kept in memory (the newest MAX_KEPT) so a test can read
// them with getLogsForTest.
package com.aliyun.sls.android.producer;

import java.util.ArrayList;
import java.util.List;

public class LogProducerClient {
    public static final int MAX_KEPT = 1000;

    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final List<Log> logs = new ArrayList<>();

    public LogProducerClient(LogProducerConfig config) throws LogProducerException {
        this(config, null);
    }

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config is required");
        }
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        if (log == null) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        synchronized (logs) {
            if (logs.size() >= MAX_KEPT) {
                logs.remove(0);
            }
            logs.add(log);
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    public void destroyLogProducer() {
        synchronized (logs) {
            logs.clear();
        }
    }

    public List<Log> getLogsForTest() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }
}
