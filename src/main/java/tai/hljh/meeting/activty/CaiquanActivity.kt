/*
 * A rock-paper-scissors screen. Tapping start runs the image's frame animation and a background
 * loop that vibrates every 600 ms, and a strong shake picked up by the accelerometer ends the
 * round. The shared running flag ties these parts together: the click sets it, the loop polls it,
 * and the sensor callback or onDestroy clears it so that the loop exits.
 */
package tai.hljh.meeting.activty

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Vibrator
import android.widget.FrameLayout
import android.widget.ImageView

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import tai.hljh.meeting.R
import tai.hljh.meeting.ad.AdActivity

class CaiquanActivity : AdActivity(), SensorEventListener {
    private var animation: AnimationDrawable? = null
    /**
     * Assigned in initViews and used by onDestroy, so initViews must run first.
     */
    private lateinit var sensorManager: SensorManager
    //定义是否在旋转的状态
    private var running = false
    override fun getLayoutId(): Int = R.layout.activity_caiquan

    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topbar).o().setOnClickListener {
            finish()
        }
        findViewById<QMUITopBarLayout>(R.id.topbar).u("猜拳决定")
        animation = findViewById<ImageView>(R.id.ivAnimation).background as AnimationDrawable
        findViewById<QMUIAlphaTextView>(R.id.btnStart).setOnClickListener {
            // This guard, together with disabling the button, stops a second tap from starting a
            // second vibration loop while a round is running.
            if (!running) {
                running = true
                findViewById<QMUIAlphaTextView>(R.id.btnStart).isEnabled = false
                findViewById<QMUIAlphaTextView>(R.id.btnStart).text = "摇一摇停止"
                animation!!.start()
                // The loop posts vibrate to the button's message queue, so each vibration is
                // requested on the main thread. Each cycle is a 300 ms buzz followed by a 600 ms
                // sleep.
                Thread {
                    while (running) {
                        findViewById<QMUIAlphaTextView>(R.id.btnStart).post {
                            vibrate()
                        }
                        //进行休眠0.6秒
                        Thread.sleep(600)
                    }
                }.start()
            }
        }
        //初始化sensorManager监听器
        // 初始化mSensorManager
        // 获得SensorManager对象
        sensorManager = (getSystemService(Context.SENSOR_SERVICE) as SensorManager).apply {
            // The listener stays registered for the activity's whole lifetime, and onSensorChanged
            // ignores events while no round is running.
            registerListener(this@CaiquanActivity, this.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
        }
        showBanner(findViewById<FrameLayout>(R.id.bannerView), findViewById<FrameLayout>(R.id.bannerView2))
    }

    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(300)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is registered in initViews, so it is removed here to stop sensor callbacks
        // once the activity is gone; clearing the flag ends a running round's vibration loop.
        sensorManager.unregisterListener(this)
        running = false
    }

    override fun onSensorChanged(event: SensorEvent?) {
        //获取传感器的类型
        val sensorType = event!!.sensor.type
        //获取三个方向值
        val values = event.values

        if (sensorType == Sensor.TYPE_ACCELEROMETER && running) {
            // Gravity alone gives about 9.8 on one axis, so a phone held still never stops the
            // round. A sharp shake reading -21 on x passes this check because of abs.
            if (Math.abs(values[0]) > 20 || Math.abs(values[1]) > 20 || Math.abs(values[2]) > 20) {
                // Clearing the flag makes the background loop exit at its next check, after its
                // current sleep ends.
                running = false
                findViewById<QMUIAlphaTextView>(R.id.btnStart).isEnabled = true
                findViewById<QMUIAlphaTextView>(R.id.btnStart).text = "开始"
                animation!!.stop()
            }
        }
    }
}
