/*
 * Records browsing sessions in MMKV as one JSON document per operator, and derives reporting
 * figures from that document. saveBrowseTime reads the document, finds or adds the entry for the
 * browsed id and the session for the unique id, stamps a start or end time, and writes the whole
 * document back. getBrowseNumber and getBrowseInfo read the same key and add up each entry's
 * session durations. A session only gets a duration when a start call is followed by an end call
 * with the same unique id.
 */
package com.welratec.app.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.welratec.app.repository.model.BrowseEntity
import com.welratec.app.repository.model.BrowseList
import com.welratec.app.repository.model.BuryEntity
import com.welratec.app.repository.model.TimeEntity
import com.google.gson.reflect.TypeToken

object BuryUtils {

    /**
     * 保存浏览时间
     * @param userId 操作人的id
     * @param browseId 被浏览人的id
     * @param key 保存用户的key，需要以（browse_time_start 或者 browse_time_end 或者其他的作为区分）
     * @param uniqueId 单次浏览记录的唯一标识
     */
    fun saveBrowseTime(userId: String, browseId: String, key: String, uniqueId: String) {
        //保存集合总key(通过userId保存)
        val totalSaveKey = getSaveKey(userId)
        //获取当前json字符串
        val totalBrowseJson = MMKVUtils.getString(totalSaveKey, "")
        // A null parse result falls back to a new BrowseEntity below; any exception skips the
        // write entirely.
        try {
            //要保存的类
            val browseEntity = GsonUtils.fromJson<BrowseEntity?>(
                totalBrowseJson,
                object : TypeToken<BrowseEntity?>() {}.type
            )
            //现在的时间
            val nowMills = TimeUtils.getNowMills()
            //开始时间（如果是开始才记录开始）
            val startTime = if ("browse_time_start" == key) nowMills else 0L
            //结束时间（如果是结束才记录结束）
            val endTime = if ("browse_time_start" == key) 0L else nowMills
            //读取BrowseEntity
            val currentBrowseEntity = browseEntity ?: BrowseEntity()
            //list
            if (currentBrowseEntity.browseList == null) {
                currentBrowseEntity.browseList = arrayListOf()
            }
            //从集合查找
            var browseItem = currentBrowseEntity.browseList?.find {
                it.browseId == browseId
            }
            if (browseItem == null) {
                browseItem = BrowseList(browseId, arrayListOf())
                //新增一条
                currentBrowseEntity.browseList?.add(browseItem)
            }
            //再查看时间集合
            if (browseItem.timeList == null) {
                browseItem.timeList = arrayListOf()
            }
            //存在了当前存储方式
            val timeItem = browseItem.timeList?.find {
                it.uniqueId == uniqueId
            }
            // Example: a start at 10000 ms, then an end at 13500 ms with the same uniqueId, gives
            // endTime 13500 and sumTime 3500. A second end call is ignored, because endTime is no
            // longer 0.
            if (timeItem == null) {
                // If the first call is an end, the session is stored with startTime 0, so later
                // end calls never fill it in. Its sumTime stays 0 until a start call resets it.
                browseItem.timeList?.add(TimeEntity(uniqueId, startTime, endTime))
            } else {
                if ("browse_time_start" == key) {//当前是开始时间的话， 就要重置为新的时间（避免没有正常结束）
                    // Restarting an existing session discards its earlier end and duration; a
                    // repeated start just moves startTime forward.
                    timeItem.startTime = startTime
                    timeItem.endTime = 0
                    timeItem.sumTime = 0
                } else if (timeItem.startTime != 0L && timeItem.endTime == 0L) {
                    //当时间为结束时间的时候，当存在开始时间，同时结束时间还未存储时，就能存储了（其他的不儿能存储）
                    timeItem.endTime = endTime
                    //存储最后的总结时间
                    timeItem.sumTime = timeItem.endTime - timeItem.startTime
                }
            }

            //然后再保存
            MMKVUtils.putString(totalSaveKey, GsonUtils.toJson(currentBrowseEntity))
        } catch (e: Exception) {
            // On any failure the stored JSON is left unchanged.
            e.printStackTrace()
        }
    }

    /**
     * 根据userId获取保存的key
     */
    fun getSaveKey(userId: String): String {
        // Every function here derives its MMKV key from userId this way, so the records of
        // different operators never share storage.
        return "browse_time_list_$userId"
    }

    /**
     * 统计浏览次数
     */
    fun getBrowseNumber(userId: String): Int {
        //保存集合总key
        val totalSaveKey = getSaveKey(userId)
        //获取当前json字符串
        var browseNumberCount = 0
        val totalBrowseJson = MMKVUtils.getString(totalSaveKey, "")
        // Nothing saved yet means zero browsed users.
        if (totalBrowseJson.isNullOrEmpty()) {
            return browseNumberCount
        }
        try {
            val browseEntity = GsonUtils.fromJson<BrowseEntity?>(
                totalBrowseJson,
                object : TypeToken<BrowseEntity?>() {}.type
            )

            // A browsed user is counted if the total of their sessions reaches 1000 ms, as in
            // getBrowseInfo. Two 600 ms sessions are counted because their 1200 ms total
            // reaches 1000.
            if (!browseEntity?.browseList.isNullOrEmpty()) {
                //用户相加
                browseNumberCount = browseEntity.browseList?.count {
                    //总时长要高于1秒
                    (it.timeList?.sumOf {item->
                        item.sumTime
                    } ?: 0L) >= 1000
                } ?: 0
            }

        } catch (e: Exception) {
            // A parsing failure leaves the count at 0.
            e.printStackTrace()
        }
        //返回浏览数
        return browseNumberCount
    }

    /**
     * 返回需要埋点的部分数据
     */
    fun getBrowseInfo(userId: String): ArrayList<BuryEntity> {
        //保存集合总key
        val totalSaveKey = getSaveKey(userId)
        //获取当前json字符串
        val totalBrowseJson = MMKVUtils.getString(totalSaveKey, "")
        if (totalBrowseJson.isNullOrEmpty()) {
            return arrayListOf()
        }
        val result = arrayListOf<BuryEntity>()
        try {
            val browseEntity = GsonUtils.fromJson<BrowseEntity?>(
                totalBrowseJson,
                object : TypeToken<BrowseEntity?>() {}.type
            )

            // Entries with no sessions are skipped, and a browsed id is reported only when its
            // summed durations reach 1000 ms.
            if (!browseEntity?.browseList.isNullOrEmpty()) {
                //用户相加
                browseEntity.browseList?.forEach {
                    if (!it.timeList.isNullOrEmpty()) {
                        //累计个人的浏览总时间
                        val sum = it.timeList!!.sumOf { it.sumTime }
                        //累积最后一次的浏览时间
                        val lastTime = it.timeList?.filter {
                            it.endTime > 0
                        }?.maxOfOrNull {
                            it.endTime
                        } ?: 0

                        //个人不少于1秒的才保存
                        if (sum >= 1000) {
                            result.add(BuryEntity(it.browseId, sum,lastTime))
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Items added before a failure stay in the returned list.
            e.printStackTrace()
        }
        return result
    }

    fun clearBrowse(userId: String) {
        //保存集合总key
        val totalSaveKey = getSaveKey(userId)
        // Removes every stored session for this operator, so later counts and reports start from
        // zero.
        MMKVUtils.remove(totalSaveKey)
    }


}
