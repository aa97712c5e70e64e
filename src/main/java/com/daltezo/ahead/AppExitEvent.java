package com.daltezo.ahead;

/**
 * Posted from the exit dialog and the exit ad: either asks the main screen to finish, or names the
 * tab it should show instead (-1 leaves the current tab).
 */
public class AppExitEvent {
    public boolean exit;
    public int tabIndex = -1;

    public void setExitApp(boolean exit) {
        this.exit = exit;
    }

    /** The exit dialog's result type is the tab to show. */
    public void setType(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
