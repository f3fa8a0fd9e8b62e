// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation), not served by the registry: the members this app calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/** Back presses go to onBackPressedSupport(), whose default is the normal back handling. */
public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // The press goes straight to the activity. Fragmentation would first offer it to the top
        // SupportFragment's onBackPressedSupport.
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
