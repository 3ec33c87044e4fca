/*
 * Toggles a grid photo in or out of the album view's picks when it is tapped. The check mark's
 * visibility decides the direction. The album's selected flags, the picks list and its adapter,
 * the count label and the stored count are then updated to match.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopAlbumView;

final class PhotoClickListener implements View.OnClickListener{
	private PhotoGridAdapter adapter;
	private PhotoViewHolder holder;
	private int position, photoId;
	
	PhotoClickListener(PhotoGridAdapter adapter, PhotoViewHolder holder, int position, int photoId){
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.photoId = photoId;
	}
	
	@Override
	public final void onClick(View view) {
        // The check mark's visibility is the selection state. GONE or INVISIBLE means not
        // picked.
        if(holder.check.getVisibility() == View.GONE || holder.check.getVisibility() == View.INVISIBLE) {
            // The picks list holds one entry more than the picks counted, so a size of 10 means 9
            // chosen, the "/9" limit. At that size a tap only plays the limit hint animation.
            if(WeShopAlbumView.getSelectedPics(adapter.albumView).size() >= 10) {
                // 已达到数量上限
                WeShopAlbumView.getLimitHintView(adapter.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(adapter.albumView));
            } else {
                holder.check.setVisibility(View.VISIBLE);
                holder.check.startAnimation(WeShopAlbumView.getCheckAnimation(adapter.albumView));
                // The selected flags are indexed by grid position, the same index getView reads to
                // restore the check mark.
                WeShopAlbumView.getAlbum(adapter.albumView).selected.set(position, true);
                AlbumItem item = new AlbumItem();
                // The ID is stored as a string, and removal compares against the same string form.
                item.id = photoId + "";
                item.type = 1;
                item.status = 0;
                WeShopAlbumView.getSelectedPics(adapter.albumView).add(0, item);
                WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
            }
        } else {
            holder.check.setVisibility(View.GONE);
            WeShopAlbumView.getAlbum(adapter.albumView).selected.set(position, false);
            int index = 0;

            // The scan checks indices 0 to size minus 2 and stops at the first match. For example,
            // with a list [A, B, X], only A and B are compared.
            while(true) {
                int lastIndex = WeShopAlbumView.getSelectedPics(adapter.albumView).size() - 1;
                if(index >= lastIndex) {
                    break;
                }

                String selectedId = ((AlbumItem)WeShopAlbumView.getSelectedPics(adapter.albumView).get(index)).id;
                if(selectedId.equals(photoId + "")) {
                    WeShopAlbumView.getSelectedPics(adapter.albumView).remove(index);
                    break;
                }

                ++index;
            }
            WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
        }
        // The label and the stored count both use size minus one for the extra entry.
        WeShopAlbumView.getCountText(adapter.albumView).setText(WeShopAlbumView.getSelectedPics(adapter.albumView).size() - 1 + "/9");
        WeShopAlbumView.setSelectedCount(adapter.albumView, WeShopAlbumView.getSelectedPics(adapter.albumView).size() - 1);
	}
}
