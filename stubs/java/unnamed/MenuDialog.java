// Stand-in for the bottom-sheet menu library (not served): a dialog listing the menu's items;
// a tap hands the item to the listener and closes the dialog.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;

public class MenuDialog {
    public static final int DISMISS_EVENT_ITEM_SELECTED = 0;
    public static final int DISMISS_EVENT_MANUAL = 1;

    private final AlertDialog dialog;
    private int dismissEvent = DISMISS_EVENT_MANUAL;

    private MenuDialog(final Builder builder) {
        CharSequence[] titles = new CharSequence[builder.menu.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = builder.menu.getItem(i).getTitle();
        }
        dialog = new AlertDialog.Builder(builder.activity)
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dismissEvent = DISMISS_EVENT_ITEM_SELECTED;
                        builder.listener.onMenuItemSelected(MenuDialog.this, builder.menu.getItem(which), null);
                    }
                })
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                builder.listener.onMenuDismissed(MenuDialog.this, null, dismissEvent);
            }
        });
    }

    public static class Builder {
        private final Activity activity;
        private Menu menu;
        private MenuDialogListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMenu(Menu menu) {
            this.menu = menu;
            return this;
        }

        public Builder setListener(MenuDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public MenuDialog show() {
            MenuDialog menuDialog = new MenuDialog(this);
            menuDialog.dialog.show();
            listener.onMenuShown(menuDialog, null);
            return menuDialog;
        }
    }
}
