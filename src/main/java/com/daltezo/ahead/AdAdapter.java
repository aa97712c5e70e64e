package com.daltezo.ahead;

/**
 * One ad source as the mediation layer sees it: its SDK name, its placement, load and destroy,
 * its waterfall priority and its eCPM (the network's own and the app's estimate).
 */
public interface AdAdapter {
    String sdkName();

    void load(String placementId);

    void destroy();

    void setPriority(String priority);

    String getPlacementId();

    double getRealEcpm();

    double getMyEcpm();

    void setMyEcpm(double ecpm);
}
