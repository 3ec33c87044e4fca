/*
 * Opens ImageViewDialogActivity for the detail item's own image and passes its URL as the
 * "SourceID" extra. DetailPageBinder attaches it to the big image view only when that URL is
 * non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.ImageViewDialogActivity;

final class ImageSourceClickListener
  implements View.OnClickListener
{
  private DetailPageBinder binder;
  private DetailItem item;

  ImageSourceClickListener(DetailPageBinder binder, DetailItem item)
  {
    this.binder = binder;
    this.item = item;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.binder.activity, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.image.url);
    this.binder.activity.startActivity(intent);
  }
}
