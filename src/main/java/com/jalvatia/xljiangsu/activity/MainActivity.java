/*
 * Runs the main screen as a RadioGroup of tabs over one container. A checked button's position
 * picks the fragment at that index. showTab then runs one transaction that adds, shows or hides
 * fragments by their "tab"+index tag. The button order in the layout must match the array order.
 */
package com.jalvatia.xljiangsu.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvatia.xljiangsu.R;
import com.jalvatia.xljiangsu.fragment.GuankongFragment;
import com.jalvatia.xljiangsu.fragment.IndexFragment;
import com.jalvatia.xljiangsu.fragment.MeFragment;
import com.jalvatia.xljiangsu.fragment.ServiceFragment;

/**
 * The launcher: a tab bar over one content area. Each tab's fragment is added the first time its
 * tab is chosen and is then only shown or hidden, so its initData() runs once.
 */
public class MainActivity extends Activity {
    /**
     * The array index is the tab position and the tag suffix. Here, 0 is the first tab and 6 is
     * MeFragment, which tests open as tab 6. After the activity is recreated, fragments restored
     * by the manager are found by tag first, so these new instances are used only for tabs not yet
     * added.
     */
    private final Fragment[] fragments = {
            new IndexFragment(),
            new GuankongFragment(),
            new com.jalvatia.xl567sjbzq.fragment.GuankongFragment(),
            new com.melrovia.dxqtj.fragment.IndexFragment(),
            new com.melrovia.dxqtj.fragment.IndexFragment1(),
            new ServiceFragment(),
            new MeFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.tabs);
        // The listener is attached before the first button is checked, so that initial check runs
        // showTab(0) and fills the screen.
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked button's id into its position among the group's children. This
                // assumes every tab button is a direct child.
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        ((RadioButton) tabs.getChildAt(0)).setChecked(true);
    }

    /**
     * Example: the first call with 0 adds tab0. Choosing tab 2 then hides tab0 and adds tab2.
     * Returning to 0 shows tab0 and hides tab2. Tabs never chosen stay unadded.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment added = getFragmentManager().findFragmentByTag("tab" + i);
            if (added == null && i == index) {
                transaction.add(R.id.content, fragments[i], "tab" + i);
            } else if (added != null && i == index) {
                transaction.show(added);
            } else if (added != null) {
                transaction.hide(added);
            }
        }
        transaction.commit();
    }
}
