/*
 * Tracks one repair prompt: its type, status and collected tasks, and picks string and drawable
 * resource ids from static tables keyed by task code. Resources are chosen in a set order: a
 * blocked prompt uses the 999 entry, then types 43 and 47 get their own resources, and otherwise
 * the first task's type is looked up, with 0 when it is unknown. Status 3 counts as settled and
 * switches icons to the done set.
 */
package com.daltezo.ahead;

import com.test.rommatch.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairPromptState {
    public int type;
    public int status;
    public List<RepairTask> tasks = new ArrayList<>();
    public boolean pending;
    public boolean blocked;

    public static final Map<Integer, Integer> textByCode = new HashMap<>();
    public static final Map<Integer, Integer> iconByCode = new HashMap<>();
    public static final Map<Integer, Integer> doneIconByCode = new HashMap<>();
    public static final Map<Integer, Integer> nextCodeByCode = new HashMap<>();

    static {
        textByCode.put(1, R.string.repair_call_text);
        textByCode.put(2, R.string.repair_notice_text);
        textByCode.put(31, R.string.repair_ring_text);
        textByCode.put(32, R.string.repair_lock_screen_text);
        textByCode.put(3, R.string.repair_keep_text);
        textByCode.put(999, R.string.repair_exchange_text);
        textByCode.put(100, R.string.repair_start_bg_activity_text);
        textByCode.put(10, R.string.repair_allow_notification_text);

        iconByCode.put(1, R.drawable.repair_call);
        iconByCode.put(2, R.drawable.repair_notice);
        iconByCode.put(31, R.drawable.repair_ring);
        iconByCode.put(32, R.drawable.repair_locking);
        iconByCode.put(3, R.drawable.repair_keep);
        iconByCode.put(999, R.drawable.repair_exchange);
        iconByCode.put(100, R.drawable.repair_keep);
        iconByCode.put(10, R.drawable.repair_notice);

        doneIconByCode.put(1, R.drawable.repair_call_done);
        doneIconByCode.put(2, R.drawable.repair_notice_done);
        doneIconByCode.put(31, R.drawable.repair_ring_done);
        doneIconByCode.put(32, R.drawable.repair_locking_done);
        doneIconByCode.put(3, R.drawable.repair_keep_done);
        doneIconByCode.put(999, R.drawable.repair_exchange_done);
        doneIconByCode.put(100, R.drawable.repair_keep_done);
        doneIconByCode.put(10, R.drawable.repair_notice_done);

        nextCodeByCode.put(1, 2);
        nextCodeByCode.put(2, 4);
        nextCodeByCode.put(10, 8);
        nextCodeByCode.put(31, 3);
        nextCodeByCode.put(3, 5);
        nextCodeByCode.put(32, 6);
        nextCodeByCode.put(100, 7);
        nextCodeByCode.put(999, 1);
    }

    public RepairTask firstTask() {
        // Returns null when no task has been added, which makes getTaskType return 0.
        return tasks.size() > 0 ? tasks.get(0) : null;
    }

    public boolean isSettled() {
        return status == 3;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTaskType() {
        // 0 is not a key in any table, so with no tasks the resource getters return 0.
        return firstTask() != null ? firstTask().getType() : 0;
    }

    public int getTextRes() {
        if (blocked) {
            // Unboxing works because 999 has an entry in every table.
            return textByCode.get(999);
        }
        // types 43 and 47 use fixed resources instead of the task's entry
        if (type == 43) {
            return R.string.repair_read_notification_text;
        }
        if (type == 47) {
            return R.string.repair_lock_screen_text;
        }
        // containsKey is checked first because unboxing the null from a missing key would throw
        // NullPointerException. Example: first task type 31 gives R.string.repair_ring_text, while
        // type 5 has no entry and gives 0.
        return textByCode.containsKey(getTaskType()) ? textByCode.get(getTaskType()) : 0;
    }

    public int getIconRes() {
        // Status 3 selects the done drawables; any other status selects the normal ones.
        return status == 3 ? getIconRes(doneIconByCode) : getIconRes(iconByCode);
    }

    public final int getIconRes(Map<Integer, Integer> map) {
        if (blocked) {
            return map.get(999);
        }
        if (type == 43) {
            // The map is compared by identity, so only the static doneIconByCode itself yields
            // done icons here.
            return map == doneIconByCode ? R.drawable.repair_notice_done : R.drawable.repair_notice;
        }
        if (type == 47) {
            return map == doneIconByCode ? R.drawable.repair_locking_done : R.drawable.repair_locking;
        }
        return map.containsKey(getTaskType()) ? map.get(getTaskType()) : 0;
    }

    /**
     * The first update, while status is 0, takes the given status. Later updates with any status
     * other than 3 force status 2 and keep the task, while status 3 is dropped along with its
     * task. type is overwritten on every call. Example: update(t, 1, a) then update(t, 3, b)
     * leaves status 1 with only task a.
     */
    public void update(int type, int status, RepairTask task) {
        this.type = type;
        if (this.status == 0) {
            this.status = status;
            this.tasks.add(task);
        } else if (status != 3) {
            this.status = 2;
            this.tasks.add(task);
        }
    }

    public void addTask(RepairTask task) {
        this.tasks.add(task);
    }
}
