/*
 * Opens ImageViewDialogActivity for the image of a detail row's sub item, passing that image
 * string under "SourceID". PersonDetailAdapter attaches it only when that string is not empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.ImageViewDialogActivity;

final class ItemSubImageClickListener implements View.OnClickListener{
	private PersonDetailAdapter adapter;
	private SubItem subItem;
	
	ItemSubImageClickListener(PersonDetailAdapter adapter, SubItem subItem){
		this.adapter = adapter;
		this.subItem = subItem;
	}

	@Override
	public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity,  ImageViewDialogActivity.class);
        intent.putExtra("SourceID", subItem.image);
        adapter.activity.startActivity(intent);
    }
}
