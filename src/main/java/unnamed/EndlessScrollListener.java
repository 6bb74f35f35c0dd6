/*
 * On each scroll event, reports whether the list has reached its fifteenth item, so subclasses can
 * change behaviour once the user scrolls that far.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    LinearLayoutManager layoutManager;


    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only a fully visible item counts, so a half-shown row does not. NO_POSITION, as in an
        // empty list, fires neither callback.
        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

        // Position 14 is the fifteenth item. A last fully visible position of 14 or more calls
        // onNearEnd, and 13 calls onNotNearEnd. Either one fires again on every scroll event, so
        // handlers must tolerate repeats.
        if (lastVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem >= 14)
            onNearEnd();
        else if (lastVisibleItem != RecyclerView.NO_POSITION)
            onNotNearEnd();
    }

    public abstract void onNearEnd();

    public abstract void onNotNearEnd();
}
