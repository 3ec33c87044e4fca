/*
 * Opens the album screen when an item in the detail page's gallery is tapped, handing it every
 * image of the page's current detail item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3198490.AlbumActivity;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class WeShopAlbumItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopDetailPageView pageView;

    public WeShopAlbumItemClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // The whole image list goes over as a String array; the tapped position and id are not
        // passed.
        intent.putExtra("piclist", WeShopDetailPageView.getDetail(pageView).item.images.toArray(new String[0]));
        WeShopDetailPageView.getActivity(pageView).startActivity(intent);
    }
}
