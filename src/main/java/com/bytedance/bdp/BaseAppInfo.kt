/*
 * Describes a running app's metadata as a set of read-only properties that subclasses supply, and
 * turns most of them into one JSONObject. Most properties are abstract; this class gives defaults
 * for a few, such as an icon read from the mutable appMeta, an empty ad array, and a null source
 * page and extra config. toJson calls the property getters in a fixed order, so subclass getters
 * run each time the JSON is built. A trace id is created lazily by a shared generator that joins a
 * random UUID prefix to the clock.
 */
package com.bytedance.bdp

import java.util.UUID

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import sdk.base.api.context.app.meta.config.ExtraConfig

abstract class BaseAppInfo() {
    val isGame: Boolean
        get() = type == 9

    abstract val appId: String
    abstract val appName: String
    abstract val version: String
    abstract val versionState: Int
    abstract val versionCode: Long
    abstract val versionType: String
    abstract val type: Int
    abstract val appUrls: JSONArray
    abstract val bdpLog: String

    open val appIcon: String
        get() {
            // Any non-null value stored under "icon" in the extra data is converted with toString;
            // a null appMeta, a null extra or a missing key all give an empty string.
            val iconUrl: String? = appMeta?.extra?.get("icon")?.toString()
            return iconUrl ?: ""
        }

    abstract val appDesc: String

    abstract val privacyPolicyUrl: String
    abstract val launchFrom: String
    abstract val location: String
    abstract val bizLocation: String
    abstract val schema: String

    open val adArray: JSONArray
        get() = JSONArray()
    abstract val adParams: JSONObject
    abstract val ttId: String
    abstract val shareTicket: String
    abstract val shareLevel: Int
    abstract val scene: String
    abstract val subScene: String
    val sourcePage: String?
        get() = null
    abstract val session: String
    abstract val isDebugMode: Boolean
    abstract val adSiteVersionFromMeta: String
    abstract val domains: String
    abstract val defaultUrl: String
    abstract val authPass: Int
    abstract val roomId: String
    abstract val md5: String
    var appMeta: AppMeta? = null
    val extraConfig: ExtraConfig?
        get() = null
    /**
     * lazy accepts the generator because it is a () -> String; one shared generator serves every
     * BaseAppInfo, but each object computes its own id on the first read and keeps it.
     */
    protected val traceId by lazy(TraceIdGenerator.instance)

    /**
     * If a put throws JSONException, the stack trace is printed and the object is returned with
     * only the keys added before the failure; exceptions of other types thrown by subclass getters
     * are not caught here.
     */
    open fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put("appId", this.appId)
            json.put("appName", this.appName)
            json.put("appIcon", this.appIcon)
            json.put("privacyPolicyUrl", this.privacyPolicyUrl)
            json.put("type", this.type)
            json.put("appUrls", this.appUrls)
            json.put("bdpLog", this.bdpLog)
            json.put("version", this.version)
            json.put("versionState", this.versionState)
            json.put("versionCode", this.versionCode)
            json.put("versionType", this.versionType)
            json.put("launchFrom", this.launchFrom)
            json.put("location", this.location)
            json.put("bizLocation", this.bizLocation)
            json.put("session", this.session)
            json.put("adArray", this.adArray)
            json.put("adParams", this.adParams)
            json.put("ttId", this.ttId)
            json.put("shareTicket", this.shareTicket)
            json.put("shareLevel", this.shareLevel)
            json.put("scene", this.scene)
            json.put("subScene", this.subScene)
            json.put("adSiteVersionFromMeta", this.adSiteVersionFromMeta)
            json.put("domains", this.domains)
            json.put("defaultUrl", this.defaultUrl)
            json.put("authPass", this.authPass)
            json.put("roomId", this.roomId)
            json.put("session", this.session)
            json.put("md5", this.md5)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    class TraceIdGenerator : () -> String {

        // first six characters of a random UUID followed by the current time in milliseconds
        override fun invoke(): String {
            val id = UUID.randomUUID().toString().substring(0, 6)
            return id + System.currentTimeMillis()
        }

        companion object {
            val instance: TraceIdGenerator = TraceIdGenerator()
        }
    }

    companion object
}
