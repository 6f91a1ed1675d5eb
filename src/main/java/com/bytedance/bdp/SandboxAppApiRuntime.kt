/*
 * Routes an app's API calls by name to a new handler object, and lets a chain of pre-handlers
 * answer a call before that handler runs. The runtime builds a default chain of three
 * pre-handlers, registerPreHandlers can place a custom chain in front of it, and customPreHandler
 * holds whichever head is current. handleApiInvoke picks a handler, attaches the call info, asks
 * the current chain, and falls back to the handler itself. Handled results whose callback data is
 * a failure are logged and reported to AppMonitor with the app's info, while names without a
 * handler return not handled.
 */
package com.bytedance.bdp

import sdk.base.api.AbsApiHandler
import sdk.base.api.AccessApiHandler
import sdk.base.api.AdTrackUrlsApiHandler
import sdk.base.api.ApiInfos
import sdk.base.api.ApiInvokeInfo
import sdk.base.api.ApiInvokeResult
import sdk.base.api.ApiPreHandler
import sdk.base.api.ApiRuntime
import sdk.base.api.AppLogger
import sdk.base.api.CancelDxppAdApiHandler
import sdk.base.api.CheckAppInstallApiHandler
import sdk.base.api.CheckFollowAwemeStateApiHandler
import sdk.base.api.CopyFileApiHandler
import sdk.base.api.CreateDownloadTaskApiHandler
import sdk.base.api.CreateRequestTaskApiHandler
import sdk.base.api.CreateSocketTaskApiHandler
import sdk.base.api.CreateUploadTaskApiHandler
import sdk.base.api.DxppAdApiHandler
import sdk.base.api.GetAppInfoApiHandler
import sdk.base.api.GetExtConfigApiHandler
import sdk.base.api.GetFileInfoApiHandler
import sdk.base.api.GetHostInfoApiHandler
import sdk.base.api.GetRenderEnvApiHandler
import sdk.base.api.GetSavedFileInfoApiHandler
import sdk.base.api.GetSavedFileListApiHandler
import sdk.base.api.HostLoginApiHandler
import sdk.base.api.JoinChatGroupApiHandler
import sdk.base.api.LaunchAppDirectlyApiHandler
import sdk.base.api.MkdirApiHandler
import sdk.base.api.OpenAdLandPageLinksApiHandler
import sdk.base.api.OpenAwemeUserProfileApiHandler
import sdk.base.api.OpenSchemaApiHandler
import sdk.base.api.OperateDownloadTaskApiHandler
import sdk.base.api.OperateRequestTaskApiHandler
import sdk.base.api.OperateSocketTaskApiHandler
import sdk.base.api.OperateUploadTaskApiHandler
import sdk.base.api.ProtocolPathToAbsPathApiHandler
import sdk.base.api.ReadFileApiHandler
import sdk.base.api.ReaddirApiHandler
import sdk.base.api.RemoveSavedFileApiHandler
import sdk.base.api.RenameApiHandler
import sdk.base.api.RequestSubscribeMessageApiHandler
import sdk.base.api.RequestWXH5PaymentApiHandler
import sdk.base.api.RmdirApiHandler
import sdk.base.api.SaveFileApiHandler
import sdk.base.api.ScanCodeApiHandler
import sdk.base.api.SendAdLogApiHandler
import sdk.base.api.SendLogV3ApiHandler
import sdk.base.api.SetMenuButtonVisibilityApiHandler
import sdk.base.api.ShowMorePanelApiHandler
import sdk.base.api.StatApiHandler
import sdk.base.api.SubscribeAppAdApiHandler
import sdk.base.api.TrailingApiPreHandler
import sdk.base.api.UnlinkApiHandler
import sdk.base.api.UnsubscribeAppAdApiHandler
import sdk.base.api.UnzipApiHandler
import sdk.base.api.WriteFileApiHandler
import sdk.base.api.context.BaseAppContext
import sdk.base.api.context.app.AppContext
import sdk.base.api.context.app.util.JsonBuilder

/**
 * The context is kept as appContext and returned by getContext; every handler and pre-handler
 * created here receives this runtime as its first argument.
 */
class SandboxAppApiRuntime(context: AppContext) : ApiRuntime {
    val appContext: AppContext = context

    val logTag = "SandboxAppApiRuntime"

    // every handler is appended to the chain headed by the first one
    val preHandlerChain by lazy {
        // The first element serves as the accumulator, and the lambda returns it unchanged, so
        // reduce yields the leading handler itself as the chain head. This runs during
        // construction, because the initializer of customPreHandler reads defaultPreHandler.
        arrayOf(LeadingApiPreHandler(this), MiddleApiPreHandler(this), TrailingApiPreHandler(this)).reduce { acc, bdpApiPreHandler -> acc.appendHandler(bdpApiPreHandler); acc }
    }

    /**
     * Because this getter reads the lazy chain, it returns the same head object on every call.
     */
    val defaultPreHandler: ApiPreHandler get() = preHandlerChain

    /**
     * Starting at the default head means pre-handling runs even if registerPreHandlers is never
     * called; if this is set to null, handleApiInvoke skips pre-handling entirely.
     */
    var customPreHandler: ApiPreHandler? = defaultPreHandler

    // custom handlers are chained in front of the default chain
    fun registerPreHandlers(customizeApiPreHandlers: Array<out ApiPreHandler>) {
        // The first custom handler becomes the head, and each later one is passed to that head's
        // appendHandler; the default chain head is appended last. An empty array makes
        // reduceOrNull return null, so customPreHandler is left unchanged. Each non-empty call
        // sets customPreHandler to a new head and does not extend a custom chain registered
        // earlier.
        customizeApiPreHandlers.reduceOrNull { acc, bdpApiPreHandler -> acc.appendHandler(bdpApiPreHandler); acc }
            ?.let {
                it.appendHandler(preHandlerChain)
                customPreHandler = it
            }
    }

    override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
        // A new handler is built on every call. Sync and async names such as readFile and
        // readFileSync share one handler class and differ only in the ApiInfos constant, and the
        // same holds for the inner request, download and upload tasks and for openInnerSchema. A
        // name not listed here, including one that differs only in case, gives null.
        val apiHandler: AbsApiHandler? = when (apiInvokeInfo.apiName) {
            // files
            "getFileInfo" -> GetFileInfoApiHandler(this, ApiInfos.GET_FILE_INFO)
            "getSavedFileList" -> GetSavedFileListApiHandler(this, ApiInfos.GET_SAVED_FILE_LIST)
            "getSavedFileInfo" -> GetSavedFileInfoApiHandler(this, ApiInfos.GET_SAVED_FILE_INFO)
            "removeSavedFile" -> RemoveSavedFileApiHandler(this, ApiInfos.REMOVE_SAVED_FILE)
            // 订阅消息
            "requestSubscribeMessage" -> RequestSubscribeMessageApiHandler(this, ApiInfos.REQUEST_SUBSCRIBE_MESSAGE)
            // schema
            "openSchema" -> OpenSchemaApiHandler(this, ApiInfos.OPEN_SCHEMA)
            "openInnerSchema" -> OpenSchemaApiHandler(this, ApiInfos.OPEN_INNER_SCHEMA)
            // group
            "joinChatGroup" -> JoinChatGroupApiHandler(this, ApiInfos.JOIN_CHAT_GROUP)
            // aweme
            "checkFollowAwemeState" -> CheckFollowAwemeStateApiHandler(this, ApiInfos.CHECK_FOLLOW_AWEME_STATE)
            "openAwemeUserProfile" -> OpenAwemeUserProfileApiHandler(this, ApiInfos.OPEN_AWEME_USER_PROFILE)
            // ad
            "getExtConfig" -> GetExtConfigApiHandler(this, ApiInfos.GET_EXT_CONFIG)
            "getExtConfigSync" -> GetExtConfigApiHandler(this, ApiInfos.GET_EXT_CONFIG_SYNC)

            "subscribeAppAd" -> SubscribeAppAdApiHandler(this, ApiInfos.SUBSCRIBE_APP_AD)
            "dxppAd" -> DxppAdApiHandler(this, ApiInfos.DXPP_AD)
            "cancelDxppAd" -> CancelDxppAdApiHandler(this, ApiInfos.CANCEL_DXPP_AD)
            "unsubscribeAppAd" -> UnsubscribeAppAdApiHandler(this, ApiInfos.UNSUBSCRIBE_APP_AD)
            "openAdLandPageLinks" -> OpenAdLandPageLinksApiHandler(this, ApiInfos.OPEN_AD_LAND_PAGE_LINKS)

            "sendLogV3" -> SendLogV3ApiHandler(this, ApiInfos.SEND_LOG_V3)
            "sendAdLog" -> SendAdLogApiHandler(this, ApiInfos.SEND_AD_LOG)
            "adTrackUrls" -> AdTrackUrlsApiHandler(this, ApiInfos.AD_TRACK_URLS)

            "checkAppInstall" -> CheckAppInstallApiHandler(this, ApiInfos.CHECK_APP_INSTALL)
            // host
            "launchAppDirectly" -> LaunchAppDirectlyApiHandler(this, ApiInfos.LAUNCH_APP_DIRECTLY)
            "setMenuButtonVisibility" -> SetMenuButtonVisibilityApiHandler(this, ApiInfos.SET_MENU_BUTTON_VISIBILITY)
            "showMorePanel" -> ShowMorePanelApiHandler(this, ApiInfos.SHOW_MORE_PANEL)
            "scanCode" -> ScanCodeApiHandler(this, ApiInfos.SCAN_CODE)
            "requestWXH5Payment" -> RequestWXH5PaymentApiHandler(this, ApiInfos.REQUEST_WX_H5_PAYMENT)
            "hostLogin" -> HostLoginApiHandler(this, ApiInfos.HOST_LOGIN)
            // fs
            "access" -> AccessApiHandler(this, ApiInfos.ACCESS)
            "accessSync" -> AccessApiHandler(this, ApiInfos.ACCESS_SYNC)
            "copyFile" -> CopyFileApiHandler(this, ApiInfos.COPY_FILE)
            "copyFileSync" -> CopyFileApiHandler(this, ApiInfos.COPY_FILE_SYNC)
            "mkdir" -> MkdirApiHandler(this, ApiInfos.MKDIR)
            "mkdirSync" -> MkdirApiHandler(this, ApiInfos.MKDIR_SYNC)
            "readdir" -> ReaddirApiHandler(this, ApiInfos.READDIR)
            "readdirSync" -> ReaddirApiHandler(this, ApiInfos.READDIR_SYNC)
            "rename" -> RenameApiHandler(this, ApiInfos.RENAME)
            "renameSync" -> RenameApiHandler(this, ApiInfos.RENAME_SYNC)
            "rmdir" -> RmdirApiHandler(this, ApiInfos.RMDIR)
            "rmdirSync" -> RmdirApiHandler(this, ApiInfos.RMDIR_SYNC)
            "saveFile" -> SaveFileApiHandler(this, ApiInfos.SAVE_FILE)
            "saveFileSync" -> SaveFileApiHandler(this, ApiInfos.SAVE_FILE_SYNC)
            "stat" -> StatApiHandler(this, ApiInfos.STAT)
            "statSync" -> StatApiHandler(this, ApiInfos.STAT_SYNC)
            "unlink" -> UnlinkApiHandler(this, ApiInfos.UNLINK)
            "unlinkSync" -> UnlinkApiHandler(this, ApiInfos.UNLINK_SYNC)
            "readFile" -> ReadFileApiHandler(this, ApiInfos.READ_FILE)
            "readFileSync" -> ReadFileApiHandler(this, ApiInfos.READ_FILE_SYNC)
            "writeFile" -> WriteFileApiHandler(this, ApiInfos.WRITE_FILE)
            "writeFileSync" -> WriteFileApiHandler(this, ApiInfos.WRITE_FILE_SYNC)
            "unzip" -> UnzipApiHandler(this, ApiInfos.UNZIP)
            "protocolPathToAbsPath" -> ProtocolPathToAbsPathApiHandler(this, ApiInfos.PROTOCOL_PATH_TO_ABS_PATH)
            // network
            "createRequestTask" -> CreateRequestTaskApiHandler(this, ApiInfos.CREATE_REQUEST_TASK)
            "operateRequestTask" -> OperateRequestTaskApiHandler(this, ApiInfos.OPERATE_REQUEST_TASK)
            "createInnerRequestTask" -> CreateRequestTaskApiHandler(this, ApiInfos.CREATE_INNER_REQUEST_TASK)
            "operateInnerRequestTask" -> OperateRequestTaskApiHandler(this, ApiInfos.OPERATE_INNER_REQUEST_TASK)

            "createDownloadTask" -> CreateDownloadTaskApiHandler(this, ApiInfos.CREATE_DOWNLOAD_TASK)
            "operateDownloadTask" -> OperateDownloadTaskApiHandler(this, ApiInfos.OPERATE_DOWNLOAD_TASK)
            "createInnerDownloadTask" -> CreateDownloadTaskApiHandler(this, ApiInfos.CREATE_INNER_DOWNLOAD_TASK)
            "operateInnerDownloadTask" -> OperateDownloadTaskApiHandler(this, ApiInfos.OPERATE_INNER_DOWNLOAD_TASK)

            "createUploadTask" -> CreateUploadTaskApiHandler(this, ApiInfos.CREATE_UPLOAD_TASK)
            "operateUploadTask" -> OperateUploadTaskApiHandler(this, ApiInfos.OPERATE_UPLOAD_TASK)
            "createInnerUploadTask" -> CreateUploadTaskApiHandler(this, ApiInfos.CREATE_INNER_UPLOAD_TASK)
            "operateInnerUploadTask" -> OperateUploadTaskApiHandler(this, ApiInfos.OPERATE_INNER_UPLOAD_TASK)

            "createSocketTask" -> CreateSocketTaskApiHandler(this, ApiInfos.CREATE_SOCKET_TASK)
            "operateSocketTask" -> OperateSocketTaskApiHandler(this, ApiInfos.OPERATE_SOCKET_TASK)
            // others
            "getRenderEnvSync" -> GetRenderEnvApiHandler(this, ApiInfos.GET_RENDER_ENV_SYNC)
            "getHostInfoSync" -> GetHostInfoApiHandler(this, ApiInfos.GET_HOST_INFO_SYNC)
            "getAppInfoSync" -> GetAppInfoApiHandler(this, ApiInfos.GET_APP_INFO_SYNC)

            else -> null
        }
        return if (apiHandler != null) {
            AppLogger.i(logTag, "handleApiInvoke apiName:", apiInvokeInfo.apiName)
            // The invoke info is attached before the handler reaches either the pre-handler chain
            // or handleApi, since both receive this handler.
            apiHandler.attachApiInvokeInfo(apiInvokeInfo)
            // A non-null result from the chain is taken as the answer and handleApi is never
            // called; a null result, or a null customPreHandler, falls through to the handler.
            val myRet = customPreHandler?.preHandleApi(apiInvokeInfo, apiHandler)
            if (myRet != null) {
                AppLogger.i(logTag, "被预处理的 apiName:", apiInvokeInfo.apiName)
            }
            val result = myRet ?: apiHandler.handleApi(apiInvokeInfo)
            // Failure reporting covers results from pre-handlers as well as from the handler;
            // results that are not handled, or whose callback data is null or not a failure, are
            // returned without any log or monitor event.
            if (result.isHandled()) {
                val callbackData = result.apiCallbackData
                if (callbackData != null && callbackData.isFail()) {
                    val eventName = apiInvokeInfo.apiName
                    val errorStr = callbackData.toString()
                    AppLogger.e(logTag, "monitorInvokeApiFailed eventName:", eventName, "errorMsg:", errorStr)
                    // the context is required to be a BaseAppContext
                    // run makes the running app's appInfo the receiver, passed as the first monitor
                    // argument; the event carries the API name and the callback data's string
                    // form.
                    (appContext as BaseAppContext).appInfo.run {
                        AppMonitor.monitor(
                            this,
                            "mp_invoke_api_failed",
                            7000,
                            JsonBuilder().apply {
                                put("eventName", eventName)
                                put("errorMessage", errorStr)
                            }.build()
                        )
                    }
                }
            }
            result
        } else {
            // Unknown names return here before any logging, pre-handling or monitoring.
            ApiInvokeResult.NOT_HANDLED
        }

    }

    override fun getContext(): AppContext {
        return appContext
    }
}
