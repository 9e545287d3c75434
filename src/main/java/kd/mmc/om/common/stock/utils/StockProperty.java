/*
 * Declares an empty class with no fields or methods.
 */
package kd.mmc.om.common.stock.utils;

public class StockProperty {
}
