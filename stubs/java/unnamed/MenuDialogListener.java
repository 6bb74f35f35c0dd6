// Stand-in for the bottom-sheet menu library's listener (not served).
package unnamed;

import android.view.MenuItem;

public interface MenuDialogListener {
    void onMenuShown(MenuDialog dialog, Object tag);

    void onMenuDismissed(MenuDialog dialog, Object tag, int dismissEvent);

    void onMenuItemSelected(MenuDialog dialog, MenuItem item, Object tag);
}
