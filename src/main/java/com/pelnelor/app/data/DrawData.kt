/*
 * Draw result: the amount won and the balance after it.
 */
package com.pelnelor.app.data

data class DrawData(val amount: Double, val balance: Double)
