/*
 * Holds a single required channel value for a logout request.
 */
package com.meldetra.aiboxing.http.entity

data class LogOutRequest(val channel: String)
