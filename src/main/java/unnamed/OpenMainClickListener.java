/*
 * Menu click handler that returns to the main activity from the image viewer's menu.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.main;

final class OpenMainClickListener implements View.OnClickListener {

    OpenMainClickListener(ImageViewerMenuAdapter adapter) {
        this.adapter = adapter;
    }

    private ImageViewerMenuAdapter adapter;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, main.class);
        // CLEAR_TOP removes activities above an existing main instance, and SINGLE_TOP reuses that
        // instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }

}
