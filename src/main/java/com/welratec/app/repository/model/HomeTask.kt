/*
 * Mutable record of a task's times, status and material tasks; no field has a default, so callers
 * must pass all eleven.
 */
package com.welratec.app.repository.model

data class HomeTask(var endTime:Long?, var estimatedTimeRequired:Long?, var finishTime:Long?, var id:Int?,
                    var missionId:Int?, var name:String?, var startTime:Long?, var status:Int?, var taskCompletionStatus:String?,
                    var taskMissionMaterialTaskList:List<TaskMissionMaterialTask>?,var isClose:Boolean)
