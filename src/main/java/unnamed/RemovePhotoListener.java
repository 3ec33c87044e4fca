package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3198490.view.WeShopAlbumView;

/**
 * Removes the photo at a fixed position from the picks, then refreshes the count label and
 * grid.
 */
final class RemovePhotoListener implements OnClickListener {
    RemovePhotoListener(SelectedPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // For a type 1 photo, every gallery entry with the same id is unchecked.
        if (((AlbumItem) WeShopAlbumView.getSelectedPics(this.adapter.albumView).get(this.position)).type == 1) {
            // Clear the gallery check mark of the photo being removed
            for (int i = 0; i < WeShopAlbumView.getAlbum(this.adapter.albumView).photos.size(); i++) {
                if ((WeShopAlbumView.getAlbum(this.adapter.albumView).photos.get(i) + "")
                        .equals(((AlbumItem) WeShopAlbumView.getSelectedPics(this.adapter.albumView).get(position)).id)) {

                    WeShopAlbumView.getAlbum(this.adapter.albumView).selected.set(i, false);
                }
            }

            WeShopAlbumView.getGalleryAdapter(this.adapter.albumView).notifyDataSetChanged();
        }

        // Removal shifts later entries down by one.
        WeShopAlbumView.getSelectedPics(this.adapter.albumView).remove(this.position);
        // The count comes from the adapter, which is one less than the list size, and is shown out
        // of 9.
        WeShopAlbumView.setSelectedCount(adapter.albumView, this.adapter.getCount());
        WeShopAlbumView.getCountText(this.adapter.albumView).setText(this.adapter.getCount() + "/9");
        WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();

    }

    private SelectedPhotoAdapter adapter;
    final int position;
}
