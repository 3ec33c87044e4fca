package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.LoadResult;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeHolder;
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
	private boolean loading;
	private Handler handler = new Handler();

	/** Tells the view when the phone is shaken, while started. */
	public static class ShakeDetector implements SensorEventListener {
		private CShakeView view;
		private SensorManager sensorManager;

		ShakeDetector(CShakeView view) {
			this.view = view;
			sensorManager = (SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE);
		}

		public void start() {
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_UI);
		}

		public void stop() {
			sensorManager.unregisterListener(this);
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0], y = event.values[1], z = event.values[2];
			// More than 2.5 g counts as a shake.
			if (Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > 2.5) {
				view.onShake();
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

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
		new ShakeViewHelper(this).startShake();
	}

	/** A shake: draws an action, unless a draw is running. */
	void onShake() {
		if (loading) {
			return;
		}
		loading = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					shakeResult = ApiClient.loadShake(activity, action);
					handler.post(new Runnable() {
						@Override
						public void run() {
							showResult();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					loading = false;
					handler.post(new ShakeErrorDialogRunnable(CShakeView.this));
				}
			}
		}).start();
	}

	private void showResult() {
		loading = false;
		if (!shakeResult.success || shakeResult.actions.size() == 0) {
			new ShakeErrorDialogRunnable(this).run();
			return;
		}
		holder.title.setText(shakeResult.message + "\n" + shakeResult.actions.get(0).title);
		holder.button.setVisibility(VISIBLE);
		holder.button.setOnClickListener(holder.clickListener());
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		shakeDetector.stop();
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static LoadResult getShakeResult(CShakeView view) {
		return view.shakeResult;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}
}
