/*
 * Lazily created singleton that combines two inputs: the orientation sensor supplies heading,
 * pitch and roll, and OrientationEventListener supplies the screen rotation angle. It smooths the
 * heading, turns it for landscape screens and passes it to every registered OrientationCallback.
 * Both inputs are switched on when the first callback is added. They are switched off when the
 * last callback is removed or when stop() runs, and stop() also drops the singleton.
 * onOrientationChanged writes rotation and onSensorChanged reads it, so those two paths share
 * state.
 */
package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.SystemServices;

import java.util.ArrayList;
import java.util.List;

/**
 * 方向传感器监听的单例，统一向已注册的回调分发方向变化.
 */
public class OrientationSensorListener extends OrientationEventListener implements SensorEventListener {

    private Context context = null;
    /**
     * Holds no duplicate callbacks, and its size decides when the sensors are registered or
     * unregistered.
     */
    private List<OrientationCallback> listeners = new ArrayList<OrientationCallback>();
    /**
     * Starts at 0 and holds the last accepted heading, either a smoothed value or the raw value
     * after a large jump.
     */
    private float lastHeading;
    /**
     * Last non-negative angle from onOrientationChanged, 0 to 359 degrees; it stays 0 until the
     * first report arrives.
     */
    private int rotation;
    private static OrientationSensorListener instance = null;

    /**
     * Only the first call's context is used, and later calls return the existing instance whatever
     * they pass. Calling this with a null context before the instance exists throws
     * NullPointerException.
     */
    public static OrientationSensorListener getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationSensorListener(context.getApplicationContext());
        }

        return instance;
    }

    private OrientationSensorListener(Context context) {
        // SENSOR_DELAY_NORMAL sets the rate of the rotation angle updates only. The orientation
        // sensor is registered separately with SENSOR_DELAY_UI.
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }

    /**
     * All callbacks are dropped and both listeners are unregistered. The context is cleared last
     * because unregistering still needs it to reach SensorManager, and the stopped singleton is
     * released.
     */
    public void stop() {
        listeners.clear();
        try {
            // Any exception while unregistering is swallowed, so the context and singleton are
            // still cleared afterwards.
            disable();
            SensorManager sensorManager = (SensorManager) SystemServices.getSystemService(context, Context.SENSOR_SERVICE);
            List<Sensor> listSensor = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
            if (!listSensor.isEmpty()) {
                sensorManager.unregisterListener(this);
            }
        }catch (Exception e) {

        }
        context = null;
        // The next getInstance makes a new listener with a context.
        instance = null;
    }

    public void addListener(OrientationCallback listener) {
        // A duplicate add returns here, so the size check below fires only on a real change from
        // zero callbacks to one.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        } else {
            return;
        }
        if (listeners.size() == 1) {
            try {
                // Starts the rotation angle updates, then registers for the first orientation
                // sensor if the device has one. If registration throws, the callback stays listed
                // but receives nothing until all callbacks are removed and one is added again.
                enable();
                SensorManager sensorManager = (SensorManager) SystemServices.getSystemService(context, Context.SENSOR_SERVICE);
                List<Sensor> listSensor = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
                if (!listSensor.isEmpty()) {
                    sensorManager.registerListener(this, listSensor.get(0), SensorManager.SENSOR_DELAY_UI);
                }
            }catch (Exception e) {

            }
        }
    }

    public void removeListener(OrientationCallback listener) {
        // Removing a callback that is not listed returns without touching the sensors.
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        } else {
            return;
        }
        // Both inputs stop only when the last callback leaves. Any failure here is swallowed.
        if (listeners.isEmpty()) {
            try {
                disable();
                SensorManager sensorManager = (SensorManager) SystemServices.getSystemService(context, Context.SENSOR_SERVICE);
                List<Sensor> listSensor = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
                if (!listSensor.isEmpty()) {
                    sensorManager.unregisterListener(this);
                }
            }catch (Exception e) {

            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Azimuth 0~360, around Z, magnetic north is 0
            float heading = event.values[0];
            // Pitch -180~180, around X, horizon is 0, top +
            float pitch = event.values[1];
            // Roll -90~90, around Y, horizon is 0, right +
            float roll = event.values[2];

            // A heading of exactly 0 is dropped without updating lastHeading.
            if (heading == 0) {
                return;
            }
            // Example: lastHeading 100 and a reading of 110 differ by 10, so 105 is sent and
            // stored. A reading of 200 differs by 100, so 200 is stored and nothing is sent.
            // Readings of 355 and then 5 differ by 350 and count as a jump. Just after creation,
            // lastHeading 0 and a reading of 20 average to 10.
            float deltaAngle = Math.abs(lastHeading - heading);

            // stable processing or continuous changes 30°?
            if (deltaAngle > 30) {
                lastHeading = heading;
                return;
            } else {
                heading = (lastHeading + heading) / 2;
                lastHeading = heading;
            }

            boolean landscape = false;
            try {
                // If the configuration cannot be read, landscape stays false and the heading is
                // sent without rotation.
                landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            } catch (Exception e) {
            }

            int orientation = rotation;
            try {
                // Rotation in (45,135] adds 270, (135,225] adds 180 and (225,315) adds 90, each
                // modulo 360. Other angles leave the heading unchanged. Example: rotation 90 and
                // heading 100 give (100+270)%360 = 10. Pitch and roll are never smoothed or
                // rotated.
                if (landscape) {
                    if (orientation > 45 && orientation <= 135) {
                        heading = (heading + 270) % 360;
                    } else if (orientation > 135 && orientation <= 225) {
                        heading = (heading + 180) % 360;
                    } else if (orientation > 225 && orientation < 315) {
                        heading = (heading + 90) % 360;
                    }
                }

                // Callbacks iterate over a copy, so a callback that adds or removes listeners does
                // not cause ConcurrentModificationException.
                List<OrientationCallback> callbacks = new ArrayList<OrientationCallback>();
                callbacks.addAll(listeners);
                for (OrientationCallback callback : callbacks) {
                    // addListener accepts null, so null entries can exist and are skipped here.
                    if (callback == null) {
                        continue;
                    }
                    callback.onOrientation(heading, pitch, roll);
                }
            } catch (OutOfMemoryError ex) {

            } catch (ArrayIndexOutOfBoundsException ex) {

            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Negative values, such as ORIENTATION_UNKNOWN when the device lies flat, are ignored, so
        // the last known rotation stays in effect.
        if (orientation < 0) {
            return;
        }
        rotation = orientation;
    }
}
