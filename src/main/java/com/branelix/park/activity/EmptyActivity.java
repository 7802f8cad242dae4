/*
 * Hosts a single fragment chosen by a name passed in the launching intent. startUI puts the name
 * under fragmentName. start then installs the Fragmentation library before loading the matching
 * fragment into vRootFragment.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.content.Intent;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivityV2;
import com.branelix.park.fragment.DeveloperFragment;
import com.branelix.park.fragment.ParkPointOwerListFragment;
import com.branelix.park.view.order.RecodeListFragment;

import me.yokeyword.fragmentation.Fragmentation;

/**
 * Describe:空白activity  Fragment容器 适合情况:1-在一个页面只用一个fragment
 * 初始化Fragmentition
 * LoadFragment
 */
public class EmptyActivity extends BaseActivityV2 {
    public static void startUI(Context context, String fragmentName) {
        Intent intent = new Intent(context, EmptyActivity.class);
        intent.putExtra("fragmentName", fragmentName);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_empty;
    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void start() {
        //初始化Fragmentition
        initFragmentition();
        // "1" loads RecodeListFragment, "2" loads ParkPointOwerListFragment, and "DeveloperMode"
        // loads DeveloperFragment. Any other name matches no case and leaves the container empty.
        String fragmentName = getIntent().getStringExtra("fragmentName");
        switch (fragmentName) {
            case "1":
                loadRootFragment(R.id.vRootFragment, new RecodeListFragment());
                break;
            case "2":
                loadRootFragment(R.id.vRootFragment, new ParkPointOwerListFragment());
                break;
            case "DeveloperMode":
                loadRootFragment(R.id.vRootFragment, new DeveloperFragment());
                break;
        }
    }

    /**
     * 初始化Fragmentition
     */
    private void initFragmentition() {
        // Installs Fragmentation's global settings with debugging off. This runs at the start of
        // start, before any fragment is loaded.
        Fragmentation.builder()
                .stackViewMode(0)
                .debug(false)
                .install();
    }
}
