/*
 * Starts the main activity and checks that each bottom-bar tab shows its page in flContainer and
 * marks that tab selected. It also checks that going back to the transfer tab shows HomeFragment
 * again. For each page it prints the texts visible on screen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cszy.sjklj.kjdhhb.R;

import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.ManagerFragment;

/** The start: the launcher opens on the transfer page and its bottom bar switches the three pages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchAndSwitchPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertPage(activity, HomeFragment.class, R.id.tvTransfer);
        activity.findViewById(R.id.tvFormat).performClick();
        assertPage(activity, FormatFragment.class, R.id.tvFormat);
        activity.findViewById(R.id.tvManager).performClick();
        assertPage(activity, ManagerFragment.class, R.id.tvManager);
        activity.findViewById(R.id.tvTransfer).performClick();
        assertPage(activity, HomeFragment.class, R.id.tvTransfer);
    }

    /** Checks the shown page and the selected tab, and prints what the screen shows. */
    private static void assertPage(MainActivity activity, Class<? extends Fragment> page, int tabId) {
        // The fragment in flContainer is the page shown, and its view must also be on screen, not
        // only attached.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        assertEquals(page, shown.getClass());
        assertTrue(shown.requireView().isShown());
        assertTrue(activity.findViewById(tabId).isSelected());
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        // This only prints; the output is for reading and is not checked.
        System.out.println("[screen] " + page.getSimpleName() + ":" + texts);
    }

    /**
     * Walks the view tree depth first, appending each non-empty TextView's text in tree order. A
     * hidden view ends the walk of its whole subtree, so pages that are not shown add nothing.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
