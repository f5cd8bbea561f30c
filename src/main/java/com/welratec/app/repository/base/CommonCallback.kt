/*
 * Declares an empty generic callback interface that has no members.
 */
package com.welratec.app.repository.base

interface CommonCallback<T>
