/*
 * On click, toggles the adapter's menu bar and starts the main activity with CLEAR_TOP and
 * SINGLE_TOP. An existing main instance is reused and the activities above it are closed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.main;

final class HomeClickListener implements View.OnClickListener {
	
	private MenuAdapter adapter;
	
	HomeClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view) {
		
        adapter.menuBar.toggle();
        
        Intent intent = new Intent(this.adapter.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        
        this.adapter.activity.startActivity(intent);
	}
}
