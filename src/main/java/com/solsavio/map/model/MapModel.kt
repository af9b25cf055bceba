package com.solsavio.map.model

import java.io.Serializable

/**
 * 地图上选定的位置
 */
class MapModel(var latitude: Double, var longitude: Double, var address: String?) : Serializable
