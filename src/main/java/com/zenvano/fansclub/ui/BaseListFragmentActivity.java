/*
 * Activity that hosts one main fragment, created by the subclass through createMainFragment,
 * inside the container_fragment view. The one-argument constructor uses the shared
 * activity_base_list_fragment layout with home-as-up enabled.
 */
package com.zenvano.fansclub.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenvano.fansclub.R;

/**
 * 在容器中只放置一个主fragment的activity基类
 */
public abstract class BaseListFragmentActivity extends BaseActivity {

    @BindView(R.id.container_fragment)
    ViewGroup containerFragment;
    protected Fragment mainFragment;

    public BaseListFragmentActivity(int toolbarResId) {
        super(R.layout.activity_base_list_fragment, toolbarResId, true);
    }

    public BaseListFragmentActivity(int layoutResId, int toolbarResId, boolean homeAsUpEnabled) {
        super(layoutResId, toolbarResId, homeAsUpEnabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // 先按tag查找已有的主fragment，找不到时由子类创建并添加到容器中
        if (mainFragment == null) {
            // After a recreation the FragmentManager has already restored the fragment under this
            // tag, so reusing it avoids adding a second copy.
            mainFragment = getSupportFragmentManager().findFragmentByTag("main_list_fragment");

            if (mainFragment == null) {
                mainFragment = createMainFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.container_fragment, mainFragment,
                        "main_list_fragment");
                // commit only schedules the transaction, so the field keeps the new fragment for
                // later onStart calls that could not yet find it by tag.
                transaction.commit();
            }
        }
    }

    protected abstract Fragment createMainFragment();

}
