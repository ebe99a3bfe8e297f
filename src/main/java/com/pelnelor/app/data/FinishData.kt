/*
 * Task completion result: reward earned and the balance afterwards.
 */
package com.pelnelor.app.data

data class FinishData(val reward: Double, val balance: Double)
