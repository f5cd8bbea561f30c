/*
 * Selectable text item with an id, unchecked when created through CheckedModel.
 */
package com.welratec.app.model

class CheckedText(var text: String, var id: String) : CheckedModel() {

}
