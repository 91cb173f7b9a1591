/*
 * Splits the globe into a grid of tiles named "x,y" and finds the tiles around a position for
 * geofence monitoring. Every row has the same latitude height, geoTileSize. A row's tile width in
 * longitude is scaled by 1/cos of that row's latitude, so the number of columns changes from row
 * to row. Left and right neighbours wrap across longitude ±180. geoTileSize starts at 0.0 and must
 * be set before any call, since every calculation divides by it.
 */
package mcdonalds.dataprovider.me.geofence

import kotlin.math.roundToInt

internal abstract class GeoTilesManager {
  companion object {

    // Tile height in degrees of latitude
    var geoTileSize: Double = 0.0

    private fun calculateTileXLength(yAxe: Int): Double {
      // The row's centre latitude is yAxe * geoTileSize, so with size 1.0, row 60 gives 1/cos(60°)
      // = 2.0 degrees.
      return geoTileSize / Math.cos(Math.toRadians(yAxe * geoTileSize))
    }

    private fun calculateXMax(yAxe: Int): Int {
      // Highest column index in the row: with 2.0-degree tiles, 360/2 - 1 = 179, so the columns
      // run 0..179.
      return ((360.0 / calculateTileXLength(yAxe)) - 1).roundToInt()
    }

    private fun calculateXLeft(xAxe: Int, yAxe: Int): Int {
      // Column 0 wraps to the row's last column.
      return if (xAxe == 0) calculateXMax(yAxe) else xAxe-1
    }

    private fun calculateXRight(xAxe: Int, yAxe: Int): Int {
      return if (xAxe == calculateXMax(yAxe)) 0 else xAxe+1
    }

    fun calculateTileId(latitude: Double, longitude: Double): String {
      return getTileInString(getTileIdLatLong(latitude, longitude))
    }

    fun getTileIdLatLong(latitude: Double, longitude: Double): Pair<Int, Int> {
      // Rows are rounded, not floored, so row 0 covers -size/2..size/2; columns are counted from
      // longitude -180.
      val tileYVal = (latitude / geoTileSize).roundToInt()
      val calculatedTileX = Math.floor((longitude+180)/ calculateTileXLength(tileYVal))
          .toInt()
      // Longitude 180 with 2.0-degree tiles gives column 180, which is clamped to 179.
      val tileXVal = if (calculatedTileX > calculateXMax(tileYVal)) calculateXMax(
          tileYVal) else calculatedTileX

      return Pair(tileXVal, tileYVal)
    }

    // The tile of the position with its neighbours; the rows below and above are
    // only added while the position's row is inside the latitude limit.
    fun getTileIdsToMonitor(latitude: Double, longitude: Double): List<String> {
      // Highest row index allowed near latitude 75: with size 1.0, ceil(74.5 / 1) = 75.
      val maxYAxe = Math.ceil((75f - (geoTileSize / 2)) / geoTileSize).toInt()
      val tileList = ArrayList<String>(9)
      val center = getTileIdLatLong(latitude, longitude)

      // West edge of the centre tile; the last column is stretched to 180 so that its midpoint
      // stays inside it.
      val xNearLon = (center.first * calculateTileXLength(center.second)) -180
      val xFarLon = if (center.first >= calculateXMax(center.second)) 180.0 else xNearLon + calculateTileXLength(
          center.second)
      // Rows above and below have other tile widths, so they are found from the centre tile's
      // midpoint and not from the raw longitude.
      val averageLon= (xNearLon + xFarLon)/2
      val top = getTileIdLatLong(latitude + geoTileSize, averageLon)
      val bottom = getTileIdLatLong(latitude - geoTileSize, averageLon)

      if (center.second > -maxYAxe) {
        tileList.add(getTileInString(Pair(calculateXLeft(bottom.first, bottom.second), bottom.second)))
        tileList.add(getTileInString(bottom))
        tileList.add(getTileInString(Pair(calculateXRight(bottom.first, bottom.second), bottom.second)))
      }

      tileList.add(getTileInString(Pair(calculateXLeft(center.first, center.second), center.second)))
      tileList.add(getTileInString(center))
      tileList.add(getTileInString(Pair(calculateXRight(center.first, center.second), center.second)))

      if (center.second < maxYAxe) {
        tileList.add(getTileInString(Pair(calculateXLeft(top.first, top.second), top.second)))
        tileList.add(getTileInString(top))
        tileList.add(getTileInString(Pair(calculateXRight(top.first, top.second), top.second)))
      }

      return tileList
    }

    /**
     * (12, -3) becomes "12,-3".
     */
    fun getTileInString(pairId: Pair<Int, Int>): String {
      return "${pairId.first},${pairId.second}"
    }
  }
}
