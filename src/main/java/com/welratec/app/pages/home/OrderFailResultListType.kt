/*
 * Captures the generic List<OrderFailResult> type so that Gson can deserialize a JSON array into
 * it.
 */
package com.welratec.app.pages.home

import com.welratec.app.repository.model.OrderFailResult
import com.google.gson.reflect.TypeToken

internal class OrderFailResultListType : TypeToken<List<OrderFailResult>>()
