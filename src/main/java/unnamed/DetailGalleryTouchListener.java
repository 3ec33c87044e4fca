package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class DetailGalleryTouchListener
    implements TouchListener
{

    private WeShopDetailPageView detailView;

    public DetailGalleryTouchListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onTouch(MotionEvent event)
    {
        // Called on every touch, before the touchable check, whatever picture the gallery shows.
        WeShopDetailPageView.getActivity(detailView).onScreenTouched();
        // While the gallery shows any picture but the first, the sliding menu ignores touches.
        // With no gallery, or at position 0, the menu is touchable again.
        if(WeShopDetailPageView.hasPictureGallery(detailView) && WeShopDetailPageView.getGallery(detailView).getSelectedItemPosition() != 0)
            WeShopDetailPageView.getActivity(detailView).pageLayout.setTouchable(false);
        else
            WeShopDetailPageView.getActivity(detailView).pageLayout.setTouchable(true);
    }
}
