/*
 * Shows a hint, a title line and a hidden open button, and listens for shakes through a
 * ShakeDetector that ShakeViewHelper starts. onShake starts ShakeLoadTask on a worker thread
 * unless a draw is already running. showResult reads the stored shakeResult and either fills the
 * title and shows the button or runs ShakeErrorDialogRunnable. The detector is stopped when the
 * view leaves the window.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.ActionItem;
import unnamed.LoadResult;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeHolder;
import unnamed.ShakeLoadTask;
import unnamed.ShakeViewHelper;

/**
 * Shake the phone to draw an action from the server: what was drawn shows with a button that
 * opens it; nothing drawn (or an error) shows a dialog, and shaking again draws again.
 */
public class CShakeView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private LoadResult shakeResult;
	private ShakeDetector shakeDetector;
	private ShakeHolder holder;
	/**
	 * Keeps draws from overlapping: onShake sets it, and showResult or setLoading clears it.
	 */
	private boolean loading;
	/**
	 * Created on the thread that builds the view, so the worker task can post its result back to
	 * that thread.
	 */
	private Handler handler = new Handler();

	public CShakeView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		TextView hint = new TextView(activity);
		hint.setText(R.string.shake_hint);
		hint.setTextSize(20);
		hint.setGravity(Gravity.CENTER);
		addView(hint);
		// The holder keeps the title and the button that showResult changes later.
		holder = new ShakeHolder(this);
		holder.title = new TextView(activity);
		holder.title.setTextSize(18);
		holder.title.setGravity(Gravity.CENTER);
		addView(holder.title);
		holder.button = new Button(activity);
		holder.button.setText(R.string.shake_open);
		holder.button.setVisibility(GONE);
		addView(holder.button);
		shakeDetector = new ShakeDetector(this);
		// Shake detection starts only after the views it will update exist.
		new ShakeViewHelper(this).startShake();
	}

	/** A shake: draws an action, unless a draw is running. */
	public void onShake() {
		if (loading) {
			return;
		}
		loading = true;
		new Thread(new ShakeLoadTask(this)).start();
	}

	/** What the server answered: what was drawn, or the dialog. */
	public void showResult() {
		// Cleared first, so a later shake can draw again even when this result ends in the dialog.
		loading = false;
		// A failed status and a success with no actions both end in the dialog; otherwise only the
		// first action's title is shown.
		if (!shakeResult.success || shakeResult.actions.size() == 0) {
			new ShakeErrorDialogRunnable(this).run();
			return;
		}
		holder.title.setText(shakeResult.message + "\n" + shakeResult.actions.get(0).title);
		holder.button.setVisibility(VISIBLE);
		// The click listener comes from the holder and is set again after every successful draw.
		holder.button.setOnClickListener(holder.clickListener());
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stopping the detector here means no more shakes arrive once the view is off screen.
		shakeDetector.stop();
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static ActionItem getAction(CShakeView view) {
		return view.action;
	}

	public static Handler getHandler(CShakeView view) {
		return view.handler;
	}

	public static LoadResult getShakeResult(CShakeView view) {
		return view.shakeResult;
	}

	public static LoadResult setShakeResult(CShakeView view, LoadResult shakeResult) {
		return view.shakeResult = shakeResult;
	}

	public static boolean setLoading(CShakeView view, boolean loading) {
		return view.loading = loading;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}
}
