/*
 * Posted by ContentLoader when a page load returns an unsuccessful status; on the handler's thread
 * it passes that status to the view's showResultError along with the host activity.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class LoadResultPoster implements Runnable {

    private ContentLoader outer;
    private LoadResult result;
    private String text;

    LoadResultPoster(ContentLoader outer, LoadResult result, String text) {
        this.outer = outer;
        this.result = result;
        this.text = text;
    }

    public final void run() {
        outer.view.showResultError(CListGridImgTxtView.getHostActivity(outer.view), result);
        ArrayList rows = new ArrayList();
        HashMap row = new HashMap();
        row.put("text", text);
        rows.add(row);
    }
}
