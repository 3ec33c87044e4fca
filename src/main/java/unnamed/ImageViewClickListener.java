/*
 * Opens ImageViewDialogActivity from the ActionView's activity when clicked, passing the source's
 * id as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.ImageViewDialogActivity;
import cn.ralrotra.client3198490.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {
    
    private ActionView actionView;
    private SourceInfo sourceInfo;
    
    public ImageViewClickListener(ActionView actionView, SourceInfo sourceInfo) {
    	this.actionView = actionView;
        this.sourceInfo = sourceInfo;
    }
    
    @Override
    public final void onClick(View view) {
        
        Intent intent = new Intent(ActionView.getActivity(this.actionView), ImageViewDialogActivity.class);
        // Only the source id goes into the intent; the rest of the SourceInfo stays with this
        // listener.
        intent.putExtra("SourceID", this.sourceInfo.sourceId);
        ActionView.getActivity(this.actionView).startActivity(intent);
    }
}
