/*
 * Location sent to web pages: longitude, latitude and altitude, with denied false unless it is
 * set.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

internal data class JSBLocationInfo(val longitude: Double,
                                    val latitude: Double,
                                    val altitude: Double,
                                    val denied: Boolean = false)
