/*
 * Merges the latest load result into the gallery view's item lists and adapters. A refresh clears
 * both lists first, while an append drops any trailing more-marker left by the previous page. Tabs
 * are set up from the result header, then content items are appended if the result has any,
 * otherwise images. Page 1 installs a new adapter and later pages swap the list into the existing
 * one. The activity page is updated and the loading flag cleared last.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryUpdateTask implements Runnable {
	private CListGalleryView galleryView;

	public GalleryUpdateTask(CListGalleryView galleryView) {
		this.galleryView = galleryView;
	}

	@Override
	public final void run() {
		
		if (CListGalleryView.isRefresh(galleryView)) {
			CListGalleryView.getContentItems(galleryView).clear();
			CListGalleryView.getImageItems(galleryView).clear();
		}
		else {
			if ( CListGalleryView.getContentItems(galleryView).size()>0 ) { 
				// A more-marker at the end is removed before new items are appended, so they
				// follow the last real item. With a page count of 1 the adapter is notified
				// straight away.
				if (CListGalleryView.getContentItems(galleryView).get(CListGalleryView.getContentItems(galleryView).size()-1) instanceof MoreItemMarker) {
					CListGalleryView.getContentItems(galleryView).remove(CListGalleryView.getContentItems(galleryView).size()-1);
					
					if (CListGalleryView.getPageCount(galleryView)==1) {
						GalleryPagerAdapter adapter = (GalleryPagerAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
						adapter.items = CListGalleryView.getContentItems(galleryView);
						adapter.notifyDataSetChanged();
					}
				}
			}
			if ( CListGalleryView.getImageItems(galleryView).size()>0 ) { 
				if (CListGalleryView.getImageItems(galleryView).get(CListGalleryView.getImageItems(galleryView).size()-1) instanceof MoreImageMarker) {
					CListGalleryView.getImageItems(galleryView).remove(CListGalleryView.getImageItems(galleryView).size()-1);
					
					if (CListGalleryView.getPageCount(galleryView)==1) {
						GalleryImageAdapter adapter = (GalleryImageAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
						adapter.images = CListGalleryView.getImageItems(galleryView);
						adapter.notifyDataSetChanged();
					}					
				}
			}
		}
		
		// Checked after a refresh has cleared both lists, so a refresh always rebuilds the tabs
		// from scratch.
		if ( CListGalleryView.getContentItems(galleryView).size()<=0 && CListGalleryView.getImageItems(galleryView).size()<=0) {
			galleryView.initTabs( CListGalleryView.getResult(galleryView).header); // 第一次获得
		}
		else {
			CListGalleryView.updateTabs(galleryView, CListGalleryView.getResult(galleryView).header);
		}
		
		// Content items take precedence: images are added only when the result carries no content
		// items.
		if (CListGalleryView.getResult(galleryView).items.size() > 0) {
			for (ContentItem item: (ArrayList<ContentItem>) CListGalleryView.getResult(galleryView).items) {
				CListGalleryView.getContentItems(galleryView).add(item);
			}
			// Beyond page 1 only the list reference of the installed adapter is replaced, and any
			// exception there is ignored.
			if (CListGalleryView.getPage(galleryView) > 1) {
				try {
					GalleryPagerAdapter adapter = (GalleryPagerAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
					adapter.items = CListGalleryView.getContentItems(galleryView);
					adapter.notifyDataSetChanged();
				}
				catch(Exception ex) { }
			}
			else {
				CListGalleryView.getGallery(galleryView).setAdapter(new GalleryPagerAdapter(galleryView, CListGalleryView.getActivity(galleryView)) );
			}
		}
		else if (CListGalleryView.getResult(galleryView).images.size()>0) {
			for (ImageItem item: (ArrayList<ImageItem>) CListGalleryView.getResult(galleryView).images) {
				CListGalleryView.getImageItems(galleryView).add(item);
			}
			if (CListGalleryView.getPage(galleryView) > 1) {
				try {
					GalleryImageAdapter adapter = (GalleryImageAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
					adapter.images = CListGalleryView.getImageItems(galleryView);
					adapter.notifyDataSetChanged();
				}
				catch(Exception ex) { }
			}
			else {
				CListGalleryView.getGallery(galleryView).setAdapter(new GalleryImageAdapter(galleryView, CListGalleryView.getActivity(galleryView)) );
			}					
		}
		
		CListGalleryView.getActivity(galleryView).updatePage(CListGalleryView.getResult(galleryView));

		// Clearing the flag last lets the selection listener request another page only after this
		// merge has finished.
		CListGalleryView.setLoading(galleryView,false);
	}
}
