/*
 * Shows the debug fragment as the activity's only content, filling the whole window.
 */
package cn.soltetro.debug;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.soltetro.debug.fragment.DebugMainFragment;

/**
 * The debug screen: hosts DebugMainFragment.
 */
public class DebugActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it and adding again would stack a copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, DebugMainFragment.newInstance())
                    .commit();
        }
    }
}
