package com.qualador.framelibrary.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Calls the listener whenever any accelerometer axis exceeds 20 m/s². onResume and onPause must be
 * paired, so the listener is not left registered.
 */
public class ShakeUtils implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }


    private SensorManager mSensorManager = null;
    private ShakeUtils.OnShakeListener mOnShakeListener = null;

    public ShakeUtils(Context context) {
        super();
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void onResume() {
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void onPause() {
        mSensorManager.unregisterListener(this);
    }

    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        //values[0]:X轴，values[1]：Y轴，values[2]：Z轴
        float[] values = event.values;

        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // Gravity alone is about 9.8 m/s², so a device at rest never reaches 20. Every event
            // over the limit fires again, so one shake can call onShake several times.
            if ((Math.abs(values[0]) > 20 || Math.abs(values[1]) > 20 || Math
                    .abs(values[2]) > 20)) {
                System.out.println("sensor value ==  " + values[0] + " " + values[1] + " " + values[2]);
                if (mOnShakeListener != null) {
                    mOnShakeListener.onShake();
                }
            }
        }
    }

    public void setOnShakeListener(ShakeUtils.OnShakeListener listener) {
        mOnShakeListener = listener;
    }
}
