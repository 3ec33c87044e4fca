/*
 * Holds a four-column grid over a nearly opaque dark background and starts hidden. toggle chooses
 * between a slide down and out and a slide up and in from the visible flag, and it hands the menu
 * bar to the animation listener it attaches.
 */
package cn.ralrotra.client3198490.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.MenuAdapter;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;

/**
 * The menu that slides up from the bottom of a screen: a grid of ActionItems (MenuAdapter;
 * types 100 home, 101 options, 102 the screen's own action, 105 exit, any other type launches
 * the item). toggle shows or hides it with a slide; a toggle while it slides is ignored.
 */
public class BaseMenuBar extends LinearLayout {

	/** The screen's own action, behind the menu's type 102 entry. */
	public interface ActionHandler {
		void onAction();
	}

	private final GridView grid;
	private ImageLoader imageLoader;
	private ActionHandler actionHandler;
	private boolean visible;
	private boolean animating;

	public BaseMenuBar(Activity activity, ArrayList items, String title) {
		super(activity);
		setOrientation(VERTICAL);
		// Alpha 0xee keeps the background slightly see-through.
		setBackgroundColor(0xee222222);
		// Each menu bar has its own image loader, which the grid's adapter can reach through
		// getImageLoader.
		imageLoader = new ImageLoader(activity);
		grid = new GridView(activity);
		grid.setNumColumns(4);
		grid.setAdapter(new MenuAdapter(this, activity, items, title));
		addView(grid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setVisibility(View.GONE);
	}

	public static ActionHandler getActionHandler(BaseMenuBar menuBar) {
		return menuBar.actionHandler;
	}

	public static ActionHandler setActionHandler(BaseMenuBar menuBar, ActionHandler handler) {
		menuBar.actionHandler = handler;
		return handler;
	}

	public static ImageLoader getImageLoader(BaseMenuBar menuBar) {
		return menuBar.imageLoader;
	}

	public static boolean setAnimating(BaseMenuBar menuBar, boolean animating) {
		menuBar.animating = animating;
		return animating;
	}

	/**
	 * setVisible keeps the flag and the view's visibility in step; toggle reads visible and
	 * animating but never writes either, leaving that to these setters.
	 */
	public static boolean setVisible(BaseMenuBar menuBar, boolean visible) {
		menuBar.visible = visible;
		menuBar.setVisibility(visible ? View.VISIBLE : View.GONE);
		return visible;
	}

	public static boolean isVisible(BaseMenuBar menuBar) {
		return menuBar.visible;
	}

	/** Slides the menu in, or out when it shows. */
	public void toggle() {
		if (animating) {
			return;
		}
		Animation animation;
		if (visible) {
			// Hiding moves the menu from its place down by one full height of itself.
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
			animation.setAnimationListener(new MenuHideAnimationListener(this));
		} else {
			// The menu is made visible before the slide in, which runs from one height below up to
			// its place; a GONE view would show no animation.
			setVisibility(View.VISIBLE);
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
			animation.setAnimationListener(new MenuShowAnimationListener(this));
		}
		// Both slides take 250 ms.
		animation.setDuration(250);
		startAnimation(animation);
	}
}
