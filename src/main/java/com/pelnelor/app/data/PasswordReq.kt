/*
 * Holds a single password string as an immutable data value.
 */
package com.pelnelor.app.data

data class PasswordReq(val password: String)
