/*
 * Watches the accelerometer and opens the "dev" route in a new task when the device is shaken hard
 * enough. One instance lives in the companion and keeps the first Context passed in. onResume
 * calls start, which looks up the sensor service and registers this object at game rate; onPause
 * calls stop. stop expects start to have run, because it dereferences sensorManager with !!. Each
 * accepted sample is compared with the previous accepted one to estimate speed.
 */
package com.vs.tibet.selfdrivingtour.debug

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.vs.android.vs_common.framework.ktxmvvm.ILifeCycleComponent
import com.vs.tibet.selfdrivingtour.router.RouterHelper
import kotlin.math.sqrt

class SensorManagerHelper private constructor(private val context: Context) : SensorEventListener,
    ILifeCycleComponent {

    private val UPTATE_INTERVAL_TIME = 50 //两次检测的最小间隔（毫秒）
    /**
     * Compared against the scaled speed computed in onSensorChanged, not against raw sensor units.
     */
    private val SPEED_SHRESHOLD = 5000 //摇动速度阈值

    private var sensor: Sensor? = null
    private var sensorManager: SensorManager? = null
    /**
     * Zero before the first accepted sample, so the first interval is the whole epoch time and the
     * resulting speed is tiny.
     */
    private var lastUpdateTime: Long = 0

    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()
    private var lastZ: Float = 0.toFloat()

    private var onShakeListener: OnShakeListener? = null

    interface OnShakeListener {
        fun onShake()
    }

    /**
     * These four callbacks only call the interface defaults; sensor work is tied to onResume and
     * onPause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate() {
        super.onCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        super.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        stop()
    }

    override fun onResume() {
        super.onResume()
        start()
    }

    // 开始
    fun start() {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        if (sensorManager != null) {
            sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        }
        // If there is no accelerometer, nothing is registered and no events arrive.
        if (sensor != null) {
            sensorManager!!.registerListener(
                this,
                sensor,
                SensorManager.SENSOR_DELAY_GAME
            )
        }
    }

    // 停止检测
    fun stop() {
        sensorManager!!.unregisterListener(this)
    }

    fun setOnShakeListener(listener: OnShakeListener) {
        onShakeListener = listener
    }

    override fun onSensorChanged(event: SensorEvent) {
        val currentUpdateTime = System.currentTimeMillis()
        val timeInterval = currentUpdateTime - lastUpdateTime
        // Samples under 50 ms after the last accepted one are dropped without updating lastX/Y/Z,
        // so each delta spans at least that interval.
        if (timeInterval < UPTATE_INTERVAL_TIME) return
        lastUpdateTime = currentUpdateTime

        // 传感器信息改变时执行该方法
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        val deltaX = x - lastX
        val deltaY = y - lastY
        val deltaZ = z - lastZ

        lastX = x
        lastY = y
        lastZ = z

        // Delta magnitude per millisecond, times 10000. Example: a change of 25 over 50 ms gives
        // 25 / 50 * 10000 = 5000, which reaches the threshold; 3 over 50 ms gives 600.
        val speed = sqrt(
            (deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ).toDouble()
        ) / timeInterval * 10000
        // 达到速度阀值，打开调试页
        if (speed >= SPEED_SHRESHOLD) {
            val request = DefaultUriRequest(context, RouterHelper.getUri(listOf("dev")))
            // The route opens on each sample that passes the threshold; the new-task flag lets it
            // start from a non-Activity context.
            request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Router.startUri(request)
        }
    }

    override fun onAccuracyChanged(
        sensor: Sensor,
        accuracy: Int
    ) {
        // 当传感器精度改变时执行该方法
    }

    companion object {
        var instance: SensorManagerHelper? = null

        /**
         * Not synchronized; later calls return the existing instance and ignore their context
         * argument.
         */
        fun getInstance(context: Context): SensorManagerHelper {
            if (instance == null) {
                instance = SensorManagerHelper(context)
            }
            return instance!!
        }
    }

}
