package com.example.skn.framework.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen: onCreate runs initVar() (extras, fields), init() (content view, views) and
 * initData() (requests), in that order. Permission results go to EasyPermissions, which calls
 * onPermissionsGranted/onPermissionsDenied here and on the fragments that implement its callbacks.
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /** the open screens, finished together by AppUtil.destroyApp() */
    private static final List<BaseActivity> ACTIVITIES = new ArrayList<>();

    protected BaseActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        ACTIVITIES.add(this);
        initVar();
        init();
        initData();
    }

    protected abstract void initVar();

    protected abstract void init();

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        super.onDestroy();
    }

    /** Finishes every open screen (AppUtil.destroyApp). */
    public static void finishAll() {
        for (BaseActivity activity : new ArrayList<>(ACTIVITIES)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        ACTIVITIES.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // fragments ask through their activity (EasyPermissions.requestPermissions(mActivity, ...)),
        // so the ones that implement the callbacks get the result from here as well
        List<Object> receivers = new ArrayList<>();
        receivers.add(this);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EasyPermissions.PermissionCallbacks) {
                receivers.add(fragment);
            }
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers.toArray());
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
