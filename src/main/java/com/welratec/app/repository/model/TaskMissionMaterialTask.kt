package com.welratec.app.repository.model

/**
 * Every field is nullable, so callers must handle any absent value.
 */
data class TaskMissionMaterialTask(
    var answer: String?,
    var correctAnswer: String?,
    var createTime: String?,
    var distinction: String?,/*答案结果分析*/
    var duration: Int?,/*素材时长*/
    var fileSize: String?,
    var fileUrl: String?,/*播放地址  文字  音频  视频*/
    var id: Int?,
    var isCorrect: Int?,/*0对    1错  2未答题*/
    var isMustAnswer: Int?,/*是否必答*//*谜题问答*/
    var missionId: Int?,
    var name: String?,
    var optionDate: String?,/*内容  选择题的内容*//*谜题问答*/
    var otherId: Int?,
    var place: String?,/*地点*/
    var puzzleQuestionChoiceList: List<PuzzleQuestionChoice>?,/*谜题问答*/
    var questionId: Int?,/*问题id*/
    var questionTypes: String?,/*问题类型  3正确不正确、 4看答案題 、5选择答案题、6评分题、7播放时长*/
    var relationship: String?,/*关系人列表*/
    var remark: String?,
    var sort: Int?,
    var title: String?,
    var topic: String?,/*问题题目*/
    var topicScore: Int?,/*积分*/
    var topicTime: Int?,/*回答时间限制  按秒捐*/
    var type: String?,/*素材类型  文字，图片，分享文字，声音*/
    var userAnswer: String?,/*用户答案*/
) {
    /**
     * Playback state is declared in the body, so equals, hashCode, copy and toString ignore it;
     * transient keeps it out of serializers that skip transient fields.
     */
    @Transient
    var isPlaying: Boolean = false
    @Transient
    var playPosition: Int = 0

    // 音频总时长（毫秒）
    @Transient
    var audioDuration: Long = 0

}
