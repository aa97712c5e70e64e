package com.daltezo.ahead;

import java.util.Properties;

public class RequestParams {
    public String tag;
    public String name;
    public String path;
    public int statusCode;
    public int retryCount;
    public long timestamp;
    public Properties headers;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public Properties getHeaders() {
        return headers;
    }

    public void putHeader(String key, String value) {
        if (headers == null) {
            headers = new Properties();
        }
        headers.setProperty(key, value);
    }

    public void reportError(String errorMessage) {
    }

    public void onProgress(int progress) {
    }
}
