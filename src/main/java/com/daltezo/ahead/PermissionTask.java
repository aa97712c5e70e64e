package com.daltezo.ahead;

import android.content.Context;
import android.content.Intent;

import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.PermissionUtil;

import java.util.List;
import java.util.Map;

/**
 * A repair run over the permissions given to PermissionManager.init: reads each one's state,
 * reports the share already opened (0-100), then opens the settings page of the first one still
 * closed.
 */
public class PermissionTask {
    public int type;
    public int status;
    public ListenerBinder.Listener listener;
    public ViewController controller;

    public PermissionTask(int type, int status) {
        this.type = type;
        this.status = status;
    }

    public void setListener(ListenerBinder.Listener listener) {
        this.listener = listener;
    }

    public void start(Context context, ViewController controller) {
        this.controller = controller;
        List<AutoPermission> permissions = PermissionManager.permissions;
        Map<Integer, Boolean> states = PermissionUtil.checkPermissions(context);
        int opened = 0;
        AutoPermission pending = null;
        for (AutoPermission permission : permissions) {
            if (Boolean.TRUE.equals(states.get(permission.getCode()))) {
                permission.setState(1);
                opened++;
            } else {
                permission.setState(3);
                if (pending == null) {
                    pending = permission;
                }
            }
        }
        status = pending == null ? 3 : 2;
        if (listener != null) {
            listener.onProgress(permissions.isEmpty() ? 100 : opened * 100 / permissions.size());
        }
        if (pending != null) {
            Intent intent = PermissionManager.getInstance().getSettingsIntent(pending.getCode());
            if (intent == null) {
                intent = PermissionManager.getInstance().getAppSettingsIntent();
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
