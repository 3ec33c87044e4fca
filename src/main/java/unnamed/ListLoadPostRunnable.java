/*
 * Shows a failed list load. The view first displays the load status, then its list gets a one-row
 * TextListAdapter holding the status message. ListLoadTask posts this through the view's handler.
 */
package unnamed;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListLoadPostRunnable implements Runnable {
	
	private ListLoadTask outer;
	private LoadResult status;
	private String text;
	
	ListLoadPostRunnable(ListLoadTask outer, LoadResult status, String text) {
		this.outer = outer;
		this.status = status;
		this.text = text;
	}
	
	@Override
    public final void run() {
		
		this.outer.view.showStatus(this.status);
		
		// The single row is a map whose "text" key is bound to the R.id.child view of the row
		// layout.
		ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", this.text);
        list.add(map);
        TextListAdapter adapter = new TextListAdapter(CListFullView.getContext(this.outer.view), 
        		list, 
        		2130903103, 
        		new String[] { "text" }, 
        		new int[] { R.id.child });
        CListFullView.getListView(this.outer.view).setAdapter(adapter);
	}
}
