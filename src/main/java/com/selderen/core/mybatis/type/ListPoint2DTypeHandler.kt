/*
 * Binds List<Point2D.Double> values through JsonTypeHandlerImpl, with its type parameter fixed to
 * that list type.
 */
package com.selderen.core.mybatis.type

import com.selderen.core.mybatis.JsonTypeHandlerImpl
import java.awt.geom.Point2D

class ListPoint2DTypeHandler : JsonTypeHandlerImpl<List<Point2D.Double>>()
