// Stand-in for the showcase library's queue (not served): shows its overlays one after the other,
// each once the one before is dismissed.
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

import me.toptas.fancyshowcase.FancyShowCaseView;

public class ShowcaseSequence {
    private final Queue<FancyShowCaseView> queue = new LinkedList<>();

    public ShowcaseSequence add(FancyShowCaseView view) {
        queue.add(view);
        return this;
    }

    public void show() {
        FancyShowCaseView next = queue.poll();
        if (next != null) {
            next.show(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
        }
    }
}
