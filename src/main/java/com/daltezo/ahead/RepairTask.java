package com.daltezo.ahead;

/**
 * One step of a repair prompt: the code of the permission to set.
 */
public class RepairTask {
    public int type;

    public RepairTask(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
