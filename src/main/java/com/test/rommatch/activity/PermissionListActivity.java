package com.test.rommatch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.daltezo.ahead.PermissionManager;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission guide: the list of the ROM's permissions (PermissionListFragment, in the layout).
 * With "auto" set, the settings page of the first closed one opens at once.
 */
public class PermissionListActivity extends AppCompatActivity {
    public ArrayList<AutoPermission> permissions;

    public static void start(Activity activity, List<AutoPermission> permissions, boolean auto) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putExtra("permissions", new ArrayList<>(permissions));
        intent.putExtra("auto", auto);
        activity.startActivity(intent);
    }

    public ArrayList<AutoPermission> getPermissions() {
        return permissions;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = (ArrayList<AutoPermission>) getIntent().getSerializableExtra("permissions");
        PermissionManager.getInstance().init(this, permissions);
        setContentView(R.layout.activity_permission_list);
    }
}
