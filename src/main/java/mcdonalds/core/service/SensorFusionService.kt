/*
 * Fuses accelerometer, magnetometer and gyroscope readings into an orientation and reports it
 * through a callback while the observed lifecycle is resumed. Construction registers the service
 * with the lifecycle, so resume and pause register and unregister the sensor listener. Every
 * sensor event is written into one shared FusionState: accelerometer and magnetometer values are
 * copied in, and gyroscope samples are integrated into its rotation matrix. After each event the
 * state's output angles are converted from radians to degrees and handed to the callback.
 */
package mcdonalds.core.service

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import com.FusionCallback
import com.FusionState
import com.FusionState.Type
import com.Lifecycle
import com.LifecycleObserver
import com.OnLifecycleEvent

// Nanoseconds to seconds
private const val NS2S = 1e-9f

class SensorFusionService(
        lifeCycle: Lifecycle
        , private val sensorManager: SensorManager
        , private val fusionCallback: FusionCallback
) : LifecycleObserver, SensorEventListener {

    private val fusionState: FusionState = FusionState()

    init {
        // Observing the lifecycle here is what makes onResume and onPause run, so sensors are only
        // listened to between those events.
        lifeCycle.addObserver(this)
        Log.i("tag", "msg 0" + Type.FUSION)
        Log.i("tag", "msg 00000" + Type.ACC_MAG)
        Log.i("tag", "msg 3" + Type.FUSION)
        fusionState.outputAngles = fusionState.initialAngles
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Removes this listener from all three sensors at once, pairing with the registrations
        // made on resume.
        sensorManager.unregisterListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // All three sensors share this one listener, so onSensorChanged must branch on the sensor
        // type to tell the samples apart.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST)
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_FASTEST)
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_FASTEST)
    }


    override fun onSensorChanged(sensorEvent: SensorEvent) {
        when (sensorEvent.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                System.arraycopy(sensorEvent.values, 0, fusionState.accelerometer, 0, 3)
                fusionState.updateFromAccelerometerAndMagnetometer()
            }
            Sensor.TYPE_MAGNETIC_FIELD -> System.arraycopy(sensorEvent.values, 0, fusionState.magnetometer, 0, 3)
            Sensor.TYPE_GYROSCOPE -> {
                // Gyro samples are ignored until the state holds a non-null attitude, which is
                // used to seed the integration.
                fusionState.attitude?.let {
                    // initialisation of the gyroscope based rotation matrix
                    if (fusionState.needsInit) {
                        // Runs once: the attitude is turned into a matrix and folded into the gyro
                        // rotation matrix, then needsInit is cleared so later samples only add
                        // deltas.
                        val initMatrix: FloatArray = fusionState.toRotationMatrix(it)

                        val rotationVector = FloatArray(3)
                        SensorManager.getOrientation(initMatrix, rotationVector)

                        fusionState.rotationMatrix = fusionState.multiplyMatrices(fusionState.rotationMatrix, initMatrix)
                        fusionState.needsInit = false
                    }

                    // This timestep's delta rotation to be multiplied by the current rotation
                    // after computing it from the gyro sample data.
                    val deltaRotationVector = FloatArray(4)

                    // The first sample has no previous timestamp, so the delta vector stays all
                    // zeros and only the timestamp is recorded.
                    if (fusionState.lastTimestamp != 0L) {
                        // Build the delta rotation quaternion from the gyro sample
                        val dT: Float = (sensorEvent.timestamp - fusionState.lastTimestamp) * NS2S
                        System.arraycopy(sensorEvent.values, 0, fusionState.gyroscope, 0, 3)
                        val gyro = fusionState.gyroscope
                        val halfDT = dT / 2.0f

                        // Normalize the rotation axis if the angular speed is large enough
                        val axis = FloatArray(3)
                        val omegaMagnitude = Math.sqrt((gyro[2] * gyro[2] + (gyro[1] * gyro[1] + gyro[0] * gyro[0])).toDouble()).toFloat()
                        // Below this threshold the axis stays zero, avoiding division by a
                        // near-zero magnitude.
                        if (omegaMagnitude > 1e-9f) {
                            axis[0] = gyro[0] / omegaMagnitude
                            axis[1] = gyro[1] / omegaMagnitude
                            axis[2] = gyro[2] / omegaMagnitude
                        }

                        // Half the rotation angle over the step; for example 2 rad/s over 0.01 s
                        // gives 0.01 rad, so the quaternion is axis times sin(0.01) with cos(0.01)
                        // as its last element.
                        val thetaOverTwo = (omegaMagnitude * halfDT).toDouble()
                        val sinThetaOverTwo = Math.sin(thetaOverTwo).toFloat()
                        val cosThetaOverTwo = Math.cos(thetaOverTwo).toFloat()
                        deltaRotationVector[0] = axis[0] * sinThetaOverTwo
                        deltaRotationVector[1] = axis[1] * sinThetaOverTwo
                        deltaRotationVector[2] = sinThetaOverTwo * axis[2]
                        deltaRotationVector[3] = cosThetaOverTwo
                    }

                    fusionState.lastTimestamp = sensorEvent.timestamp

                    // Apply the delta rotation on the gyroscope based rotation matrix
                    val rotationMatrix = FloatArray(9)
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, deltaRotationVector)
                    // Multiplies this step's rotation into the accumulated gyro matrix, then
                    // extracts angles into the state's orientation array.
                    fusionState.rotationMatrix = fusionState.multiplyMatrices(fusionState.rotationMatrix, rotationMatrix)
                    SensorManager.getOrientation(fusionState.rotationMatrix, fusionState.orientation)
                }
            }
            else -> {
                // Any other sensor type is treated as an accelerometer reading.
                System.arraycopy(sensorEvent.values, 0, fusionState.accelerometer, 0, 3)
                fusionState.updateFromAccelerometerAndMagnetometer()
            }
        }

        fusionState.outputAngles.let {
            // Sent after every event; angles go from radians to degrees, for example 1.5708
            // becomes about 90, and elements 0, 2 and 1 are passed in that order.
            fusionCallback.onOrientation(it[0] * 180 / Math.PI, it[2] * 180 / Math.PI, it[1] * 180 / Math.PI)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
}
