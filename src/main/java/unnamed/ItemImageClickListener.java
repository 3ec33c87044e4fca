/*
 * Opens ImageViewDialogActivity for a detail row's main image, passing the image URL under
 * "SourceID". PersonDetailAdapter attaches it to rows that have a main image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.ImageViewDialogActivity;

final class ItemImageClickListener implements View.OnClickListener{
	private PersonDetailAdapter adapter;
	private DetailItem item;
	
	ItemImageClickListener(PersonDetailAdapter adapter, DetailItem item){
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.image.url);
        adapter.activity.startActivity(intent);
    }
}
