/*
 * Agreement fetched by code; its content and update time may be null.
 */
package com.pelnelor.app.data

data class Agreement(val code: String, val content: String?, val updatedAt: String?)
