/*
 * Pairs a real name with an ID card number in one value.
 */
package com.pelnelor.app.data

data class RealNameReq(val realName: String, val idCard: String)
