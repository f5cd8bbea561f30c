/*
 * Page query that defaults to page 1, size 10, RELEASE sort and status "1".
 */
package com.welratec.app.repository.params

class KnowledgeParams {
    var pageNo: Int = 1
    var pageSize: Int = 10
    var categoryId: String = ""
    var sortType: String = "RELEASE"
    var status: String = "1"
    var title: String = ""
}
