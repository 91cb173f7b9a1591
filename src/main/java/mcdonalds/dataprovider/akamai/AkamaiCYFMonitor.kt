package mcdonalds.dataprovider.akamai

/**
 * The bot-detection monitor of the ME client: the sensor data sent in the X-acf-sensor-data header.
 */
interface AkamaiCYFMonitor {
    fun getSensorData(): String
}
