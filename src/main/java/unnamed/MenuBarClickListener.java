package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.BaseMenuBar;

/**
 * Toggles the given menu bar on every click.
 */
public final class MenuBarClickListener implements View.OnClickListener {
    
    private BaseMenuBar menuBar;
    
    public MenuBarClickListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }
    
    @Override
    public final void onClick(View view) {
        this.menuBar.toggle();
    }
}
