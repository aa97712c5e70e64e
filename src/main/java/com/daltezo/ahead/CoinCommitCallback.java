package com.daltezo.ahead;

/** The answer to a coin commit: the server's reply text, or why it failed. */
public interface CoinCommitCallback {
    void onSuccess(String s);

    void onFailure(String s);
}
