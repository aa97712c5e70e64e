package com.daltezo.ahead;

import java.util.Map;

public class ResponseData {
    public String placementId;
    public String channel;
    public String packageName;
    public String appVersion;
    public String signature;
    public String deviceId;
    public String nonce;
    public String requestId;
    public String sessionToken;
    public String region;
    public int count;
    public int[] sizes;
    public int pageIndex;


    public String title;
    public Map<Integer, String> titlesById;
    public Map<Integer, String> subtitlesById;
    public Map<Integer, String> descriptionsById;
    public String description;
    public Map<Integer, String> labelsById;
    public String landingPage;
    public String reportUrl;
    public String clickUrl;
    public Map<Integer, String> tagsById;
    public String imageUrl;
    public String downloadUrl;
    public Map<String, String> extras;
    public String userAgent;
    public String appKey;
    public String callbackUrl;


    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }


    public Map<Integer, String> getTitlesById() {
        return titlesById;
    }

    public void setTitlesById(Map<Integer, String> titlesById) {
        this.titlesById = titlesById;
    }

    public Map<Integer, String> getTagsById() {
        return tagsById;
    }

    public void setTagsById(Map<Integer, String> tagsById) {
        this.tagsById = tagsById;
    }

    public Map<Integer, String> getDescriptionsById() {
        return descriptionsById;
    }

    public void setDescriptionsById(Map<Integer, String> descriptionsById) {
        this.descriptionsById = descriptionsById;
    }

    public Map<Integer, String> getLabelsById() {
        return labelsById;
    }

    public void setLabelsById(Map<Integer, String> labelsById) {
        this.labelsById = labelsById;
    }

    public Map<Integer, String> getSubtitlesById() {
        return subtitlesById;
    }

    public void setSubtitlesById(Map<Integer, String> subtitlesById) {
        this.subtitlesById = subtitlesById;
    }


    public void setSizes(int[] sizes) {
        this.sizes = sizes;
    }

    public int[] getSizes() {
        return sizes;
    }



    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }


    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void reserveString(String reserve){

    }

    public void reserveInt(int reServedIntValue){

    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public Map getExtras() {
        return extras;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }
}
