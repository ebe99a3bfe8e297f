/*
 * Carries the phone number and password for one login request.
 */
package com.pelnelor.app.data

data class LoginReq(val phone: String, val password: String)
