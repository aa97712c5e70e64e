package com.test.rommatch.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltezo.ahead.BaseRecyclerAdapter;
import com.daltezo.ahead.PermissionAdapter;
import com.daltezo.ahead.PermissionEvent;
import com.daltezo.ahead.PermissionGuideHelper;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The guide's list: one row per permission with its state, read again each time the page shows. A
 * tap opens the row's settings page; once all are opened the guide says so (PermissionEvent 1) and closes.
 */
public class PermissionListFragment extends Fragment {
    public ArrayList<AutoPermission> permissions;
    public PermissionAdapter adapter;
    public PermissionGuideHelper helper;
    public boolean auto;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission_list, container, false);
        permissions = ((PermissionListActivity) getActivity()).getPermissions();
        adapter = new PermissionAdapter(permissions, false);
        RecyclerView recyclerView = view.findViewById(R.id.permission_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        helper = new PermissionGuideHelper(adapter, this, new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new PermissionEvent(1));
                getActivity().finish();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View v, int position) {
                helper.startPermissionSetting(permissions.get(position));
            }
        });
        auto = getActivity().getIntent().getBooleanExtra("auto", false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        helper.onResume(permissions);
        helper.refreshStatus(permissions);
        if (auto) {
            auto = false;
            helper.openFirstPending(permissions);
        }
    }
}
