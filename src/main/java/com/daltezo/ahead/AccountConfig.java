package com.daltezo.ahead;

/**
 * Whether the app offers withdrawing consent and leaving (the account deletion row in settings and
 * the disagree entry of the privacy page).
 */
public class AccountConfig {
    public static boolean accountDeletionEnabled = true;

    public static boolean isAccountDeletionEnabled() {
        return accountDeletionEnabled;
    }
}
