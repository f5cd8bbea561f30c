/*
 * Wraps calls on the injected WelraTecApi for app configuration, behaviour tracking and
 * order/warning info. Each call goes through ApiService's runApi: an Api block builds and sends
 * the request, and a Success block passes its result to the caller's callback. Both
 * createBehaviorsPoint overloads build BehaviorsParams lists stamped with the device id and the
 * cached user id. One turns browse records into duration events, and the other sends a single
 * named event timestamped now.
 */
package com.welratec.app.repository.presenter

import com.blankj.utilcode.util.TimeUtils
import com.welratec.app.repository.api.WelraTecApi
import com.welratec.app.repository.base.ApiService
import com.welratec.app.repository.model.BuryEntity
import com.welratec.app.repository.model.ConfigDate
import com.welratec.app.repository.model.Empty
import com.welratec.app.repository.model.PaymentInfo
import com.welratec.app.utils.UserCache
import com.welratec.common.DeviceUtil
import com.welratec.common.data.BehaviorsParams
import top.garvovio.http.InjectApi

class CommonPresenter :ApiService(){
    /**
     * This is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException, and every method depends on injection having run.
     */
    @InjectApi
    lateinit var api: WelraTecApi
    fun getConfig(callback:(result:ConfigDate)->Unit){ runApi {
            Api{
                api.getConfig()
            }
            Success{
                callback(it)
            }
        }
    }

    fun createBehaviorsPoint(sourceList:ArrayList<BuryEntity>,callback:(result:Boolean)->Unit){ runApi {
            Api{
                // Each BuryEntity becomes one DURATION event on HOMEPAGE, and an empty sourceList
                // sends an empty list. userId is sent exactly as cached, without the "0"
                // substitution the other overload makes.
                val list =sourceList.map {
                    BehaviorsParams(
                        deviceId =   DeviceUtil.getDeviceId(),
                        duration =   it.sumTime,
                        eventType = "DURATION",
                        eventTime =  it.endTime,
                        pageId  =    "HOMEPAGE",
                        otherId  =  it.browseId,
                        userId = UserCache.userId
                    )
                }
                api.createBehaviorsPoint(list)
            }
            Success{
                callback(it)
            }
        }
    }


    fun createBehaviorsPoint(eventType:String,pageId :String,otherId :String?=null,callback:((result:Boolean)->Unit)?=null){ runApi {
            Api{
                // a user that is not logged in is reported as "0"
                api.createBehaviorsPoint(arrayListOf(BehaviorsParams(
                    deviceId = DeviceUtil.getDeviceId(),
                    eventType = eventType,eventTime = TimeUtils.getNowMills(),pageId = pageId,
                    otherId = otherId, userId = UserCache.userId.let { if(it.isEmpty()) "0" else it  }
                )))
            }
            Success{
                // Because of the safe call, the default null callback simply drops the result.
                callback?.invoke(it)
            }
        }
    }

    fun getOrderAndWarnInfo(params:Empty,callback:(result:PaymentInfo)->Unit){ runApi {
            Api{
                api.getOrderAndWarnInfo(params)
            }
            Success{
                callback(it)
            }
        }
    }


}
