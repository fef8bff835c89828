// Stand-in for the Aliyun SLS Android producer: endpoint / project / logstore and credentials,
// only stored (no native producer, no network).
package com.aliyun.sls.android.producer;

import android.content.Context;

public class LogProducerConfig {
    private final String endpoint;
    private final String project;
    private final String logstore;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore) throws LogProducerException {
        if (endpoint == null || project == null || logstore == null) {
            throw new LogProducerException("endpoint, project and logstore are required");
        }
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
    }

    public void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public String getEndpoint() { return endpoint; }
    public String getProject() { return project; }
    public String getLogstore() { return logstore; }
    public String getAccessKeyId() { return accessKeyId; }
    public String getSecurityToken() { return securityToken; }
}
