/*
 * Mutable record of titled content with category, cover, times and creator; all twelve nullable
 * fields lack defaults and must be passed.
 */
package com.welratec.app.repository.model

data class KnowledgeEntity(var categoryId:Int?, var categoryName:String?,var content:String?,
                           var coverUrl:String?, var createTime:String?, var id:Int?, var pageView:String?, var releaseTime:String?, var status:Int?,
                           var title:String?, var creatorAvatar:String?, var creatorName:String?)
