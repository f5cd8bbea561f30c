/*
 * Gives LamdaCallback a second name; both refer to one type.
 */
package com.welratec.app.repository.base

typealias ResponseCallback<T> = LamdaCallback<T>
