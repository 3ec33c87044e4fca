/*
 * Applies a finished page load to the full list view. It hides the loading indicator, then either
 * clears both item lists or keeps them. It appends the new content items or, if there are none,
 * the new image items, and binds or refreshes the matching adapter. Page 1 gets a fresh adapter,
 * while later pages reuse the one already on the list. Last, it updates the footer and clears the
 * busy flag that ListLoadTask set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CListFullView;

import java.util.ArrayList;

public final class ListDataUpdater implements Runnable {
    
    private CListFullView view;
    
    public ListDataUpdater(CListFullView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        
        CListFullView.getLoadingView(this.view).setVisibility(View.GONE);
        
        // When a clear is pending, both the feed and the photo lists are emptied, so the incoming
        // page replaces what was shown.
        if (CListFullView.isClearPending(this.view)) {
            CListFullView.getFeedItems(this.view).clear();
            CListFullView.getPhotoItems(this.view).clear();
        }
        
        else {
            
            // With a single page and a trailing MoreItemMarker, the current adapter is rebound to the
            // feed list before new items are appended.
            if (CListFullView.getFeedItems(this.view).size() > 0 &&
            		CListFullView.getFeedItems(this.view).get(CListFullView.getFeedItems(this.view).size() - 1) instanceof MoreItemMarker &&
            		CListFullView.getPageCount(this.view) == 1) {
            	
                ContentItemListAdapter adapter = (ContentItemListAdapter) CListFullView.getListView(this.view).getAdapter();
                adapter.items = CListFullView.getFeedItems(this.view);
                adapter.notifyDataSetChanged();
            }
            
            // The same rebinding is done for the photo list when it ends with a MoreImageMarker.
            if (CListFullView.getPhotoItems(this.view).size() > 0 &&
            		CListFullView.getPhotoItems(this.view).get(CListFullView.getPhotoItems(this.view).size() - 1) instanceof MoreImageMarker &&
            		CListFullView.getPageCount(this.view) == 1) {
            	
                ImageItemListAdapter adapter = (ImageItemListAdapter) CListFullView.getListView(this.view).getAdapter();
                adapter.items = CListFullView.getPhotoItems(this.view);
                adapter.notifyDataSetChanged();
            }
        }
        
        // Content items take precedence: images are appended only when the result holds no content
        // items, so one result never fills both lists.
        if (CListFullView.getLoadResult(this.view).items.size() > 0) {
            
        	for (ContentItem item : (ArrayList<ContentItem>) CListFullView.getLoadResult(this.view).items) {
        		CListFullView.getFeedItems(this.view).add(item);
            }
        	
        	// After page 1 the current adapter is reused. If the list holds another adapter type,
        	// the cast throws and the exception is swallowed. The list then keeps its old adapter,
        	// while the new items still sit in the feed list.
        	if (CListFullView.getPageIndex(this.view) > 1) {
        		try {
		                ContentItemListAdapter adapter = (ContentItemListAdapter) CListFullView.getListView(this.view).getAdapter();
		                adapter.items = CListFullView.getFeedItems(this.view);
		                adapter.notifyDataSetChanged();
        		}
        		
        		catch (Exception e) {
        			
        		}
            }
        	
            else {
            	
                // On page 1 a new adapter replaces whatever the list held, including the one-row
                // message adapter that ListLoadPostRunnable may have set.
                ContentItemListAdapter adapter = new ContentItemListAdapter(
                		this.view, CListFullView.getContext(this.view), CListFullView.getRowLayout(this.view), CListFullView.getFeedItems(this.view));
                CListFullView.getListView(this.view).setAdapter(adapter);
                // A tapped row opens its item, as in the channel's other lists.
                CListFullView.getListView(this.view).setOnItemClickListener(adapter);
            }
        }
        
        else if (CListFullView.getLoadResult(this.view).images.size() > 0) {
            
        	for (ImageItem item : (ArrayList<ImageItem>) CListFullView.getLoadResult(this.view).images) {
        		CListFullView.getPhotoItems(this.view).add(item);
            }
        	 
        	if (CListFullView.getPageIndex(this.view) > 1) {
        		try {
        			ImageItemListAdapter adapter = (ImageItemListAdapter) CListFullView.getListView(this.view).getAdapter();
                    adapter.items = CListFullView.getPhotoItems(this.view);
                    adapter.notifyDataSetChanged();
        		}
        		
        		catch (Exception e) {
        			
        		}
            }
        	
            else {
            	
                // Image results get the same page-1 treatment, but no row click handler is set.
                CListFullView.getListView(this.view).setAdapter(new ImageItemListAdapter(
                		this.view, CListFullView.getContext(this.view), CListFullView.getRowLayout(this.view), CListFullView.getPhotoItems(this.view)));
            }
        }
        
        // The footer is updated and the busy flag cleared only after the lists and adapters are
        // settled.
        CListFullView.updateFooter(this.view);
        CListFullView.setBusy(this.view, false);
    }
}
