/*
 * Accelerometer listener for the shake view. start registers it at UI rate and stop unregisters
 * it. Each reading whose total acceleration exceeds 2.5 times gravity calls onShake.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ralrotra.client3198490.view.CShakeView;

/**
 * Tells the shake view when the phone is shaken, while started.
 */
public final class ShakeDetector implements SensorEventListener {
	private CShakeView shakeView;
	private SensorManager sensorManager;

	public ShakeDetector(CShakeView shakeView) {
		this.shakeView = shakeView;
		sensorManager = (SensorManager) shakeView.getContext().getSystemService(Context.SENSOR_SERVICE);
	}

	public void start() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		// Unregisters this listener from every sensor, so no further onShake calls come until
		// start runs again.
		sensorManager.unregisterListener(this);
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// More than 2.5 g counts as a shake.
		if (Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > 2.5) {
			// Every reading over the threshold calls onShake, so one shake can trigger it several
			// times in a row.
			shakeView.onShake();
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
