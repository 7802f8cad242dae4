/** Stand-in for the unserved Fragmentation library: AppCompatActivity that loads a root fragment through the support FragmentManager. */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
    /** Adds the root fragment to the container (not on the back stack, so Back leaves the activity). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }
}
