/*
 * Immutable grouping of a numeric type and a name with a HomeTask and a TaskMissionMaterialTask.
 */
package com.welratec.app.model

import com.welratec.app.repository.model.HomeTask
import com.welratec.app.repository.model.TaskMissionMaterialTask

class SampleHomeTask(
    val type: Int,
    val name: String,
    val home: HomeTask,
    val task: TaskMissionMaterialTask
)
